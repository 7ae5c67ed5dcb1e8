/*
 * Declares model, view and presenter roles for navigation. The model returns an untyped Root,
 * while the view's success callback takes a directions String and its error callback a message.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestNavigationBean;

import rx.Observable;

public interface NavigationContract {

    interface NavigationModel {
        Observable<Root> fetchNavigation(RequestNavigationBean requestNavigationBean);
    }

    interface NavigationView {
        void showNavigation(String directions);
        void showError(String msg);
    }

    interface NavigationPresenter {
        void requestNavigation(RequestNavigationBean requestNavigationBean);
    }
}
