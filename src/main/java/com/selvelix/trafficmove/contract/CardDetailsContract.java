/*
 * Declares three roles for card details. The model returns an Observable of a Root-wrapped
 * CardDetailsBean list, the view shows either that list or an empty state, and the presenter
 * trigger takes no arguments.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.Root;

import java.util.List;

import rx.Observable;

public interface CardDetailsContract {

    public interface CardDetailsModel {
        Observable<Root<List<CardDetailsBean>>> fetchCardDetails();
    }

    public interface CardDetailsView {
        void showCardDetails(List<CardDetailsBean> cardDetailsBeans);
        void showEmpty();
    }

    public interface CardDetailsPresenter {
        void requestCardDetails();
    }

}
