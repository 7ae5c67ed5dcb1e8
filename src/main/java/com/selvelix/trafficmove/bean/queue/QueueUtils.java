/*
 * Keeps one shared QueueUtils, created on the first getInstance call, whose public queue holds
 * NoticeBean items for any caller to add or take.
 */
package com.selvelix.trafficmove.bean.queue;

import com.selvelix.trafficmove.bean.NoticeBean;

import java.util.concurrent.LinkedBlockingQueue;

public class QueueUtils {
  public LinkedBlockingQueue<NoticeBean> unfinishedNoticeQueue = new LinkedBlockingQueue<>();

  private static QueueUtils queueUtils = null;

  public static QueueUtils getInstance(){
    // Every call locks on the class object, so two threads racing on first use still get the same
    // instance.
    synchronized (QueueUtils.class) {
      if (queueUtils == null) {
        queueUtils = new QueueUtils();
      }
    }
    return queueUtils;
  }

}
