/*
 * Asks the card-details model for the user's card list and sends the reply to a BindCarSubscriber,
 * which updates the stored serial number and the view. The view field is package-private so that
 * subscriber can reach it.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.contract.CardDetailsContract.CardDetailsModel;
import com.selvelix.trafficmove.contract.CardDetailsContract.CardDetailsPresenter;
import com.selvelix.trafficmove.contract.CardDetailsContract.CardDetailsView;
import com.selvelix.trafficmove.api2.CardDetailsRepository;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindCarPresenter implements CardDetailsPresenter {
    CardDetailsView view;
    private CardDetailsModel model;

    public BindCarPresenter(CardDetailsView view) {
        this.view = view;
        model = new CardDetailsRepository();
    }

    @Override
    public void requestCardDetails() {
        // The fetch runs on a new thread and its result arrives on the Android main thread, so the
        // subscriber may touch the view. If nothing arrives within 30 seconds, the timeout sends a
        // TimeoutException to onError.
        model.fetchCardDetails().timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindCarSubscriber(this));
    }

}
