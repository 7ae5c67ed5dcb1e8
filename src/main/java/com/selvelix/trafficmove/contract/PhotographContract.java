/*
 * Declares photo roles for requesting a photograph, listing photos and deleting them.
 * fetchPhotograph and deletePhotos return an untyped Root, and the list call returns
 * Root<PhotographBean>, which the view receives whole. requestPhotograph takes a serial and a
 * channel count where the model takes a bean. The delete trigger takes the request bean plus a
 * List<Integer> of message ids, the same type that showDeletedPhotos receives.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestDeleteImgs;
import com.selvelix.trafficmove.bean.request.RequestPhotoListBean;
import com.selvelix.trafficmove.bean.request.RequestPhotographBean;

import java.util.List;

import rx.Observable;

public interface PhotographContract {

    interface PhotographModel {
        Observable<Root> fetchPhotograph(RequestPhotographBean requestPhotographBean);
        Observable<Root<PhotographBean>> fetchPhotoList(RequestPhotoListBean requestPhotoListBean);
        Observable<Root> deletePhotos(RequestDeleteImgs requestDeleteImgs);
    }

    interface PhotographView {
        void showPhotoList(Root<PhotographBean> root);
        void showVideoLiveError(String msg);
        void showDeletedPhotos(List<Integer> msgIds);
    }

    interface PhotographPresenter {
        void requestPhotograph(String SerialNo, int channels);
        void requestPhotoList(RequestPhotoListBean requestPhotoListBean);
        void requestDeletePhotos(RequestDeleteImgs requestDeleteImgs, List<Integer> msgIds);
    }
}
