/*
 * Sends bind, unbind and default-car requests through BindCardRepository and routes each result to
 * a subscriber given this presenter. The constructor picks models by which view interfaces its
 * argument implements, and each request needs its matching model. Every call runs on a new thread,
 * times out after 30 seconds and reports on the Android main thread.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.api2.BindCardRepository;
import com.selvelix.trafficmove.bean.request.RequestBindCarDefaultBean;
import com.selvelix.trafficmove.bean.request.RequestBindcardBean;
import com.selvelix.trafficmove.bean.request.UnBindcardBean;
import com.selvelix.trafficmove.contract.CarDefaultBindContract;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarDefaultBindPresenter implements CarDefaultBindContract.BindCardResultView,
        CarDefaultBindContract.DefaultBindResultView, CarDefaultBindContract.DefaultBindFailureView {
    /**
     * Package-visible so the subscribers given this presenter can reach the views.
     */
    CarDefaultBindContract.BindCardStatusView view;
    private CarDefaultBindContract.BindCardApi model;
    CarDefaultBindContract.BindStatusView unbindView;
    private CarDefaultBindContract.DefaultBindApi defaultBindModel;
    CarDefaultBindContract.CarBindStatusView defaultView;
    private CarDefaultBindContract.CarBindApi defaultModel;

    /**
     * The three checks are independent ifs, so an argument implementing several views gets several
     * models; one implementing none leaves every model null.
     */
    public CarDefaultBindPresenter(Object object) {
        // A BindCardStatusView sets model, used by both onBindCardSuccess and onUnbindCardSuccess.
        if (object instanceof CarDefaultBindContract.BindCardStatusView) {
            this.view = (CarDefaultBindContract.BindCardStatusView) object;
            model = new BindCardRepository();
        }
        // A CarBindStatusView sets defaultModel, used only by onDefaultBindFailed.
        if (object instanceof CarDefaultBindContract.CarBindStatusView) {
            this.defaultView = (CarDefaultBindContract.CarBindStatusView) object;
            defaultModel = new BindCardRepository();
        }
        // A BindStatusView sets defaultBindModel, used only by onDefaultBindSuccess.
        if (object instanceof CarDefaultBindContract.BindStatusView) {
            this.unbindView = (CarDefaultBindContract.BindStatusView) object;
            defaultBindModel = new BindCardRepository();
        }
    }

    @Override
    public void onDefaultBindSuccess(RequestBindCarDefaultBean bean) {
        // If no item arrives within 30 seconds, timeout sends a TimeoutException to the
        // subscriber's onError.
        defaultBindModel.bindDefaultCar(bean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindCarDefaultSubscriber(this));
    }

    @Override
    public void onBindCardSuccess(RequestBindcardBean bean) {
        model.bindCard(bean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BindCardSubscriber(this));
    }

    @Override
    public void onUnbindCardSuccess(UnBindcardBean bean) {
        // Uses model, so it needs a BindCardStatusView, as bindCard does.
        model.unbindCard(bean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UnbindCardSubscriber(this));
    }

    @Override
    public void onDefaultBindFailed(RequestBindCarDefaultBean bean) {
        // Calls bindCar on defaultModel, not defaultBindModel, with the same bean type
        // onDefaultBindSuccess sends.
        defaultModel.bindCar(bean)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetDefaultCarSubscriber(this));
    }
}
