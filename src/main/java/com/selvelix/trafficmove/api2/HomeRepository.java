/*
 * Serves the video and video-command contracts plus the home index. fetchIndex is the only method
 * that builds its own request: it reads the serial number saved under the "SERIAL_NO" preference
 * through the application instance and wraps it in a RequestCarSerNoBean. The other three methods
 * forward the caller's bean to issueCmd, getRyToken and videoLive.
 */
package com.selvelix.trafficmove.api2;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.api.ApiDefinitions.TrafficApi;
import com.selvelix.trafficmove.api.RetrofitHolder;
import com.selvelix.trafficmove.bean.IndexBean;
import com.selvelix.trafficmove.bean.RoomIdBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.bean.request.RequestIssueCmdBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.contract.VideoContract;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import rx.Observable;

public class HomeRepository implements VideoContract.VideoApi, VideoContract.VideoCommandApi {
    public static final TrafficApi api = RetrofitHolder.retrofit.create(TrafficApi.class);



    @Override
    public Observable<Root<IndexBean>> fetchIndex() {
        // The serial has to be stored under this key before the call, or the request carries the
        // default value given here. The cast requires the stored value to be a String.
        String serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        return api.getIndex(new RequestCarSerNoBean(serialNo));
    }

    @Override
    public Observable<Root> sendCommand(RequestIssueCmdBean requestIssueCmdBean) {
        return api.issueCmd(requestIssueCmdBean);
    }

    @Override
    public Observable<Root<RyTokenBean>> fetchRongToken(RequestRebuildBean requestRebuildBean) {
        return api.getRyToken(requestRebuildBean);
    }

    @Override
    public Observable<Root<RoomIdBean>> fetchRoomId(RequestVideoLiveBean requestVideoLiveBean) {
        return api.videoLive(requestVideoLiveBean);
    }
}
