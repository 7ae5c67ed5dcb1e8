/*
 * Declares the video page contract. The API fetches an index without arguments, a token from a
 * RequestRebuildBean and a room id from a RequestVideoLiveBean. A separate command API sends a
 * RequestIssueCmdBean. The presenters start a live request, control playback or issue commands,
 * and the views receive the index, messages, codes or a status int.
 */
package com.selvelix.trafficmove.contract;

import com.selvelix.trafficmove.bean.IndexBean;
import com.selvelix.trafficmove.bean.RoomIdBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.RyTokenBean;
import com.selvelix.trafficmove.bean.request.RequestIssueCmdBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;

import rx.Observable;

/**
 * <br/> Function: 视频页相关合同类
 */
public interface VideoContract {

    /** 视频直播房间号*/
    interface VideoLivePresenter{
        /**
         * Takes the same RequestVideoLiveBean that VideoApi.fetchRoomId receives; the playback
         * methods take no arguments.
         */
        void startLiveRequest(RequestVideoLiveBean requestVideoLiveBean);
        void startPlayback();
        void stopPlayback();
    }

    interface VideoView{
        void showIndex(IndexBean index);
        void showVideoLiveError(String msg);
        void showVideoResult(String msg,int code);
        void showVideoAlert(String msg);
    }

    /**控制*/
    interface VideoCommandPresenter{
        void issueCommand(RequestIssueCmdBean cmdBean);
    }

    interface VideoStatusView{
        /**
         * Code and status arrive through separate int callbacks.
         */
        void onVideoCode(int code);
        void onVideoStatus(int status);
    }

    interface VideoCommandApi{
        Observable<Root> sendCommand(RequestIssueCmdBean requestIssueCmdBean);
    }

    interface VideoApi{
        Observable<Root<IndexBean>> fetchIndex();
        /**
         * Same signature as RongTokenContract.RongTokenApi.requestRongToken.
         */
        Observable<Root<RyTokenBean>> fetchRongToken(RequestRebuildBean rebuild);
        Observable<Root<RoomIdBean>> fetchRoomId(RequestVideoLiveBean live);
    }
}
