/*
 * Serves the video-live contract: requestVideoLive forwards its RequestVideoLiveBean to
 * streamSwitch and returns an untyped Root. HomeRepository.fetchRoomId sends the same bean type to
 * videoLive instead and gets a RoomIdBean back.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.contract.VideoLiveContract;

import rx.Observable;

public class VideoLiveRepository implements VideoLiveContract.VideoLiveApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);

    @Override
    public Observable<Root> requestVideoLive(RequestVideoLiveBean requestVideoLiveBean) {
        return api.streamSwitch(requestVideoLiveBean);
    }
}
