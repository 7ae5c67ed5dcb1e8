/*
 * Wires feedback submission into the app's presenter and view layer. FeedbackPresenter builds a
 * TrafficApi client from the shared RetrofitHolder when it is constructed. submitFeedback sends a
 * FeedbackBean and hands the Root response to ResultSubscriber, which looks up this presenter's
 * current view to report the outcome.
 */
package com.selvelix.trafficmove.contract;

import android.content.Context;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.base.BasePresenter;
import com.selvelix.trafficmove.base.MvpView;
import com.selvelix.trafficmove.bean.request.FeedbackBean;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackContract {
    public interface FeedbackView extends MvpView {
        void showFeedbackMessage(String msg);
    }

    public static class FeedbackPresenter extends BasePresenter<FeedbackView> {

        public ApiDefinitions.TrafficApi api;

        public FeedbackPresenter() {
            // Reads the static RetrofitHolder.retrofit at construction, so that instance must
            // already exist when a presenter is created.
            this.api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);
        }

        public void submitFeedback(Context context, FeedbackBean bean) {
            // The request fails after 30 seconds. It runs on a new thread and its result is
            // delivered on the Android main thread, which lets ResultSubscriber call view methods
            // directly.
            api.feedback(bean)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultSubscriber(this, context));
        }
    }
}
