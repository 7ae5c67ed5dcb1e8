/*
 * Turns the result of a photo delete request into view updates for PhotoPresenter. A server code
 * of 0 shows the given ids as deleted, and any other code or a call failure shows the localized
 * service error.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;

import java.util.List;

import rx.Observer;

class DeleteSubscriber implements Observer<Root> {
    final PhotoPresenter presenter;
    /**
     * These are the ids the caller asked to delete, kept so the success callback reports exactly
     * those to the view.
     */
    final List ids;

    DeleteSubscriber(PhotoPresenter presenter, List ids) {
        this.presenter = presenter;
        this.ids = ids;
    }


    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
        presenter.view.showVideoLiveError(CardApplication.instance.getString(R.string.service_error));
    }

    @Override public void onNext(Root root) {
        if (root.getCode() == 0) {
            presenter.view.showDeletedPhotos(ids);
        } else {
            presenter.view.showVideoLiveError(CardApplication.instance.getString(R.string.service_error));
        }
    }
}
