/*
 * Sends four server requests for video playback, live rooms and commands, each through the same
 * chain. The chain is a 30-second timeout, work on a new thread, and delivery on the Android main
 * thread to a dedicated subscriber that receives this presenter. The constructor accepts any
 * object and stores it as the video view, the status view, both, or neither, depending on which
 * interfaces it implements.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.api2.HomeRepository;
import com.selvelix.trafficmove.bean.request.RequestIssueCmdBean;
import com.selvelix.trafficmove.bean.request.RequestRebuildBean;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.contract.VideoContract;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 请求视频直播逻辑处理
 */

public class CommandPresenter implements VideoContract.VideoLivePresenter
        , VideoContract.VideoCommandPresenter {

    VideoContract.VideoView view;
    /**
     * The two models are separate HomeRepository instances. Fetch calls go through model and
     * command sends go through commandModel.
     */
    private VideoContract.VideoApi model = new HomeRepository();
    private VideoContract.VideoCommandApi commandModel = new HomeRepository();
    VideoContract.VideoStatusView liveView;

    /**
     * A view implementing neither interface leaves both fields null, and one implementing both is
     * stored in each.
     */
    public CommandPresenter(Object view) {
        if (view instanceof VideoContract.VideoView) {
            this.view = (VideoContract.VideoView) view;
        }
        if (view instanceof VideoContract.VideoStatusView) {
            liveView = (VideoContract.VideoStatusView) view;
        }
    }

    @Override public void startPlayback() {
        // timeout signals a TimeoutException to the subscriber's onError if no reply arrives
        // within 30 seconds. subscribeOn moves the request off the main thread, and observeOn
        // brings the callbacks back to it so the subscriber can touch the view.
        model.fetchIndex().timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndexSubscriber(this));
    }

    // 消息指令
    @Override public void issueCommand(RequestIssueCmdBean msg) {
        commandModel.sendCommand(msg).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommandResultSubscriber(this));
    }

    @Override public void stopPlayback() {
        // Every call sends the same RequestRebuildBean built from 1, and the reply goes to
        // ReconnectRyTokenSubscriber.
        model.fetchRongToken(new RequestRebuildBean(1)).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReconnectRyTokenSubscriber(this));
    }

    @Override public void startLiveRequest(RequestVideoLiveBean msg) {
        // The request bean is handed to VideoLiveRoomSubscriber together with this presenter, so
        // the subscriber holds it when the reply arrives.
        model.fetchRoomId(msg).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoLiveRoomSubscriber(this, msg));
    }
}
