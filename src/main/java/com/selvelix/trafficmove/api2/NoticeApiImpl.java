/*
 * Unfinished-notice model for UnfinishedNoticeContract. Each page request bean goes unchanged to
 * the shared TrafficApi proxy, and the typed Observable is returned for the presenter to subscribe
 * to.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.UnfinishedNoticeBean;
import com.selvelix.trafficmove.bean.request.RequestPageBean;
import com.selvelix.trafficmove.contract.UnfinishedNoticeContract;

import rx.Observable;

public class NoticeApiImpl implements UnfinishedNoticeContract.UnfinishedNoticeModel {
    public static final ApiDefinitions.TrafficApi api = RetrofitHolder.retrofit.create(ApiDefinitions.TrafficApi.class);

    @Override
    public Observable<Root<UnfinishedNoticeBean>> fetchUnfinishedNotice(RequestPageBean request) {
        // The page and size values travel inside the request bean; the response Root is typed with
        // UnfinishedNoticeBean.
        return api.queryUnfinishedNoticePage(request);
    }
}
