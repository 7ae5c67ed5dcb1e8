/*
 * Supplies the card details model by calling getBindCar with no arguments and returning a
 * Root-wrapped list of CardDetailsBean. Because nothing is passed in, callers cannot narrow the
 * query through this method.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.contract.CardDetailsContract;

import java.util.List;

import rx.Observable;

public class CardDetailsRepository implements CardDetailsContract.CardDetailsModel {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root<List<CardDetailsBean>>> fetchCardDetails() {
        return api.getBindCar();
    }
}
