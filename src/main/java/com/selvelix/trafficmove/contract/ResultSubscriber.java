/*
 * Receives the single Root emitted by a feedback submission and reports it to the view of the
 * FeedbackPresenter it was built with. A code of 0 goes to showFeedbackMessage with the server's
 * msg, and any other code goes to the inherited showMessage. An error, including the 30-second
 * timeout set in submitFeedback, shows a string resource. Each callback looks up the view again
 * and skips it when getView returns null.
 */
package com.selvelix.trafficmove.contract;

import android.content.Context;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.Root;

import rx.Subscriber;

class ResultSubscriber extends Subscriber<Root> {

    /**
     * Holds the presenter rather than the view, so a view detached before the response arrives is
     * seen as null at callback time.
     */
    final FeedbackContract.FeedbackPresenter presenter;

    /**
     * Used only to resolve the string resource in onError.
     */
    final Context context;

    ResultSubscriber(FeedbackContract.FeedbackPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        FeedbackContract.FeedbackView view = presenter.getView();
        if (view != null) view.showMessage(context.getString(R.string.start_relogin));
    }

    @Override
    public void onNext(Root root) {
        // Only code 0 counts as success; for example, code 1 sends the server's msg through
        // showMessage instead of showFeedbackMessage.
        if (root.getCode() == 0) {
            FeedbackContract.FeedbackView view = presenter.getView();
            if (view != null) view.showFeedbackMessage(root.getMsg());
        } else {
            FeedbackContract.FeedbackView view = presenter.getView();
            if (view != null) view.showMessage(root.getMsg());
        }
    }
}
