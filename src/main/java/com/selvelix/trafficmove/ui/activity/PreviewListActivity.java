package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.rtc.RongRTCEngine;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.reflect.TypeToken;
import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CallActivity;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.DriveVideoAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.DelVideoBean;
import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.bean.IndexBean;
import com.selvelix.trafficmove.bean.PageData;
import com.selvelix.trafficmove.bean.request.RequestFileUploadBean;
import com.selvelix.trafficmove.bean.request.RequestVideoLiveBean;
import com.selvelix.trafficmove.bean.request.RequestVideoPageBean;
import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.contract.FileUploadContract;
import com.selvelix.trafficmove.contract.VideoContract;
import com.selvelix.trafficmove.contract.VideoPageContract;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.presenter.CommandPresenter;
import com.selvelix.trafficmove.presenter.FileUploadPresenter;
import com.selvelix.trafficmove.presenter.VideoPagePresenterImpl;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.android.dialog.fragment.CustomDialog;

/**
 * Recorded videos of one camera (extra "data" "0".."4"). app/videoPage only starts the request: the
 * page itself comes from the device over IM (type 2). A tap plays the video in a room (app/videoLive
 * with its url), edit mode deletes videos (app/delVideo, confirmed over IM type 25), and the
 * download dialog has the device upload the file (app/remoteFileUpload, app/queryFileUploadResult)
 * before it is downloaded, resumable.
 */
public class PreviewListActivity extends BaseActivity implements VideoPageContract.VideoView, VideoContract.VideoView,
        FileUploadContract.FileUploadView {
  /** Videos loaded so far, over every page. */
  static int currentCounter;
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.recyclerview)
  LRecyclerView mRecyclerView;
  @BindView(R.id.deletelayout)
  ViewGroup deleteVG;
  @BindView(R.id.select_status)
  TextView selectStatusTV;
  TextView editTV;
  DriveVideoAdapter adapter;
  private LRecyclerViewAdapter wrapperAdapter;
  ProgressDialog progressDialog;
  int selectedIndex = -1;
  /** Page size, and the most videos deleted at once. */
  int pageSize = 10;
  int total;
  int pageNum = 1;
  int pushCount;
  String dataExtra;
  String serialNo;
  /** The device path of the video being uploaded and downloaded. */
  String sessionId;
  String videoListJson;
  String pendingText;
  boolean isDeleting;
  private long lastClickTime;
  VideoPageContract.VideoPresenter pageListPresenter;
  FileUploadContract.FileUploadPresenter uploadPresenter;
  VideoContract.VideoLivePresenter videoLivePresenter;
  List<DriveVideoBean> videoList = new ArrayList<>();
  Handler handler = new Handler();
  Runnable timeoutRunnable = () -> {
    mRecyclerView.refreshComplete(0);
    ToastUtils.show(this, getString(R.string.time_out));
  };
  Runnable setPreviewRunnable = new PreviewListRefreshTask(this);
  private BroadcastReceiver receiver = new PreviewListReceiver(this);

  /** Downloads left running when the app or another download stopped them become paused, so they resume. */
  public static void resetDownloadState() {
    for (DriveVideoDao video : DatabaseProvider.getRouteDao().loadAll()) {
      if (video.getDownloadState() == 1) {
        video.setDownloadState(2);
        DatabaseProvider.getRouteDao().updateEntity(video);
      }
    }
  }

  @Override
  protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.preview_list_layout_main);
    ButterKnife.bind(this);
    dataExtra = getIntent().getExtras().getString("data");
    serialNo = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
    pageListPresenter = new VideoPagePresenterImpl(this);
    uploadPresenter = new FileUploadPresenter(this);
    videoLivePresenter = new CommandPresenter(this);
    titleView.setTitle(getString(R.string.preview_str));
    titleView.setLeftButton(R.mipmap.ic_back, new PreviewListFinishListener(this));
    editTV = titleView.getRightView();
    editTV.setVisibility(View.VISIBLE);
    editTV.setText(getString(R.string.edit_str));
    editTV.setOnClickListener(new PreviewListEditClickListener(this));
    adapter = new DriveVideoAdapter(this);
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(wrapperAdapter);
    mRecyclerView.setOnRefreshListener(new PreviewListRefreshListener(this));
    mRecyclerView.setOnLoadMoreListener(new PreviewListLoadMoreListener(this));
    wrapperAdapter.setOnItemClickListener(new PreviewItemClickListener(this));
    IntentFilter filter = new IntentFilter(AppPrefs.ACTION_RONGYUNDATA_VIDEOLIST);
    filter.addAction(AppPrefs.ACTION_RONGYUNDATA_DELETE_ANSWER);
    filter.addAction(AppPrefs.ACTION_RONGYUNDATA_DELETE_ISOK);
    registerReceiver(receiver, filter);
    mRecyclerView.refresh();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    unregisterReceiver(receiver);
    handler.removeCallbacksAndMessages(null);
  }

  final void refreshAdapter() {
    wrapperAdapter.notifyDataSetChanged();
  }

  /** Without a network nothing is sent. */
  final void requestVideoPage(String type, int page) {
    if (!NetworkUtils.isConnected(this)) {
      mRecyclerView.refreshComplete(0);
      ToastUtils.show(this, getString(R.string.check_network));
      return;
    }
    PageData data = new PageData();
    data.setPageNum(page);
    data.setPageSize(pageSize);
    pageListPresenter.requestVideoPage(new RequestVideoPageBean(serialNo, type, data));
  }

  /** A page arrived over IM: its videos, newest first, go to the end of the list. */
  final void checkPreviewUrl() {
    List<DriveVideoBean> page = JsonUtils.fromJson(videoListJson, new TypeToken<List<DriveVideoBean>>() {
    }.getType());
    if (page == null) {
      page = new ArrayList<>();
    }
    Collections.sort(page, new DriveVideoNameComparator(this));
    pushCount++;
    currentCounter += page.size();
    // The device sends no total: a full page means another may follow.
    total = page.size() < pageSize ? currentCounter : currentCounter + 1;
    videoList.addAll(page);
    adapter.addItems(page);
    for (int i = 0; i < videoList.size(); i++) {
      adapter.progressVisible.put(i, false);
    }
    mRecyclerView.refreshComplete(page.size());
    refreshAdapter();
  }

  /** Camera of this list as the device numbers it: 0, 1, 2, 11 (left), 12 (right). */
  private int mirrorType() {
    return "3".equals(dataExtra) ? 11 : "4".equals(dataExtra) ? 12 : Integer.parseInt(dataExtra);
  }

  /** Plays the video in a room; taps within a second of the last are ignored. */
  final void onItemClick(int position, long clickTime) {
    if (clickTime - lastClickTime <= 1000) {
      return;
    }
    lastClickTime = clickTime;
    progressDialog = ProgressDialog.show(this, "", getString(R.string.loading) + "\n" + getString(R.string.make_sure_network_conn), true);
    videoLivePresenter.startLiveRequest(new RequestVideoLiveBean(serialNo, mirrorType(), adapter.getData().get(position).getUrl()));
  }

  final void startCallActivity(boolean camera, boolean observer, String roomId) {
    String userId = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "ryUserId", "");
    Intent intent = new Intent(this, CallActivity.class);
    intent.putExtra("blinktalk.io.ROOMID", roomId);
    intent.putExtra("blinktalk.io.USER_NAME", "app");
    intent.putExtra("blinktalk.io.EXTRA_CAMERA", camera);
    intent.putExtra("blinktalk.io.EXTRA_OBSERVER", observer);
    intent.putExtra("CMD_PARS", "videoHeart,3," + userId + "," + roomId + ",10");
    intent.putExtra("mirrorType", mirrorType());
    intent.putExtra("HEAD_DEFAULT_TIME", 10);
    startActivity(intent);
  }

  final void showSelectedCount(int count) {
    ToastUtils.show(CardApplication.getInstance(), getString(R.string.clipimg_selection) + ":" + count);
  }

  @OnClick({R.id.deletebtn})
  public void setDeleteBtnClick() {
    CustomDialog.createBuilder(this, getSupportFragmentManager())
            .setTitle(getString(R.string.notice))
            .setMessage(getString(R.string.ask_delete))
            .setNegativeButtonText(getString(R.string.dialog_cancel))
            .setPositiveButtonText(getString(R.string.dialog_ok))
            .setNegativeTextColor(getResources().getColor(R.color.gray))
            .setPositiveTextColor(getResources().getColor(R.color.oranger))
            .setPositiveButtonListener(new PreviewListDeleteClickListener(this))
            .setNegativeButtonListener(new PreviewListDismissListener(this))
            .showAllowingStateLoss();
  }

  /** Checks the first pageSize videos, or clears every check; the label shows the next action. */
  @OnClick({R.id.select_status})
  public void selectStatusClick() {
    boolean select = selectStatusTV.getText().toString().equals(getString(R.string.select_all_str));
    int count = 0;
    for (int i = 0; i < adapter.getData().size(); i++) {
      boolean checked = select && count < pageSize;
      adapter.checkedStates.put(i, checked);
      count += checked ? 1 : 0;
    }
    selectStatusTV.setText(getString(select ? R.string.not_select_str : R.string.select_all_str));
    showSelectedCount(count);
    refreshAdapter();
  }

  /**
   * app/videoPage answers "true" (the list follows over IM), app/videoLive answers the room id of
   * the video to play.
   */
  @Override
  public void showVideoResult(String msg, int code) {
    if ("true".equals(msg)) {
      handler.removeCallbacks(timeoutRunnable);
      handler.postDelayed(timeoutRunnable, 20000);
      return;
    }
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    RongRTCEngine.getInstance().joinRoom(msg, new PreviewJoinRoomCallback(this, msg));
  }

  @Override
  public void showVideoLiveError(String msg) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    mRecyclerView.refreshComplete(0);
    ToastUtils.show(CardApplication.getInstance(), msg.equals(getString(R.string.not_admin_str)) ? getString(R.string.start_relogin) : msg);
  }

  /** The server took the request; the videos stay marked until the device confirms (IM type 25). */
  @Override
  public void showDeletedVideos(List<DelVideoBean> delVideoBeans) {
    for (DelVideoBean deleted : delVideoBeans) {
      for (DriveVideoBean video : videoList) {
        if (video.getUrl().equals(deleted.getName())) {
          video.setDeleted(true);
        }
      }
    }
    if (isDeleting) {
      editTV.performClick();
    }
  }

  @Override
  public void showIndex(IndexBean index) {
  }

  @Override
  public void showVideoAlert(String msg) {
  }

  /** The device accepted the upload request: ask where the uploaded file is. */
  @Override
  public void showUploadMessage(String message) {
    uploadPresenter.uploadFile(new RequestFileUploadBean(serialNo, sessionId));
  }

  /** The file is on the server at fileUrl: download it under the video's name. */
  @Override
  public void showUploadSuccess(String fileUrl) {
    ToastUtils.show(this, getString(R.string.downloading));
    uploadPresenter.uploadMedia(fileUrl, sessionId.substring(sessionId.lastIndexOf('/') + 1), sessionId);
  }

  @Override
  public void showUploadFailure(String message) {
    ToastUtils.show(this, message);
  }

  /** Download progress, from the download thread. */
  @Override
  public void onUploadDone() {
    runOnUiThread(this::refreshAdapter);
  }

  @Override
  public void showUploadResultCode(int code, String message) {
    ToastUtils.show(this, message);
  }
}
