/*
 * Serves both reading and writing of device parameters through one presenter. The constructor
 * accepts any object and keeps it as the set view, the read view, or both, depending on which
 * interfaces it implements. requestParam reports through the read view via QueryParamSubscriber,
 * and requestSetParam reports through the set view via EditParamSubscriber.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.bean.request.RequestParamBean;
import com.selvelix.trafficmove.bean.request.SetParamBean;
import com.selvelix.trafficmove.contract.ParamContract.ReadParamModel;
import com.selvelix.trafficmove.contract.ParamContract.ReadParamPresenter;
import com.selvelix.trafficmove.contract.ParamContract.ReadParamView;
import com.selvelix.trafficmove.contract.ParamContract.SetParamModel;
import com.selvelix.trafficmove.contract.ParamContract.SetParamPresenter;
import com.selvelix.trafficmove.contract.ParamContract.SetParamView;
import com.selvelix.trafficmove.api2.ParamApiImpl;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ParamPresenter implements SetParamPresenter, ReadParamPresenter {

    private static final String TAG = "ParamPresenter";
    /**
     * These fields stay null when the constructor's object does not implement the matching
     * interface. Precondition: call requestParam only after construction with a ReadParamView, and
     * requestSetParam only with a SetParamView, because the subscribers use these fields without
     * null checks.
     */
    SetParamView view;
    ReadParamView queryView;

    private SetParamModel setModel;
    private ReadParamModel queryModel;

    public ParamPresenter(Object view) {
        // Two separate ParamApiImpl instances, one per contract, so the read and write paths share
        // no model object.
        setModel = new ParamApiImpl();
        queryModel = new ParamApiImpl();

        if (view instanceof SetParamView) {
            this.view = (SetParamView) view;
        }
        if (view instanceof ReadParamView) {
            this.queryView = (ReadParamView) view;
        }
    }

    @Override
    public void requestParam(RequestParamBean bean) {
        queryModel.fetchParam(bean).timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QueryParamSubscriber(this));
    }

    @Override
    public void requestSetParam(SetParamBean bean) {
        // The bean is also handed to the subscriber so that a successful write can copy its
        // non-null fields into AppPrefs.
        setModel.setParam(bean).timeout(30L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditParamSubscriber(this, bean));
    }
}
