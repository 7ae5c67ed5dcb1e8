/*
 * Declares roles for fetching video pages and deleting videos, and both model calls return an
 * untyped Root. showVideoResult receives the message and the code as separate arguments. The
 * presenter's delete call takes the request bean plus a list of DelVideoBean, the same type that
 * showDeletedVideos receives.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.DelVideoBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestDelVideoBean;
import com.selvelix.trafficmove.bean.request.RequestVideoPageBean;

import java.util.List;

import rx.Observable;

public interface VideoPageContract {

    interface VideoModel {
        Observable<Root> fetchVideoPage(RequestVideoPageBean requestVideoPageBean);
        Observable<Root> deleteVideo(RequestDelVideoBean requestDelVideoBean);
    }

    interface VideoView {
        void showVideoResult(String msg, int code);
        void showVideoLiveError(String msg);
        void showDeletedVideos(List<DelVideoBean> delVideoBeans);
    }

    interface VideoPresenter {
        void requestVideoPage(RequestVideoPageBean requestVideoPageBean);
        void requestDeleteVideo(RequestDelVideoBean requestDelVideoBean, List<DelVideoBean> delVideoBeans);
    }
}
