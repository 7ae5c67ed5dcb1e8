package com.selvelix.trafficmove.bean;

import java.util.List;

/**
 * One page of remote photos with the total count; sysTime is epoch seconds.
 */
public class PhotographBean {
    private int total;
    private List<ImgList> list;

    public int getTotal() {
        return total;
    }

    public List<ImgList> getList() {
        return list;
    }

    public static class ImgList {
        private int viewId;
        private String url;
        private long sysTime;

        public int getViewId() {
            return viewId;
        }

        public String getUrl() {
            return url;
        }

        public long getSysTime() {
            return sysTime;
        }
    }
}
