/*
 * Shows a device's photos in a two-column pull-to-refresh grid and lets the user select and delete
 * them. Photos are loaded ten per page through the presenter. The "type" intent extra picks both
 * the title and the camera code sent with each request. Presenter results arrive in showPhotoList
 * and are posted to ActivityHandler, which appends them to photoList and the adapter and ends the
 * refresh; a missing network goes through the same handler with what = -2. The select-all toggle
 * and the delete result share the adapter's checkedStates map, keyed by position.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.PhotographAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.PageData;
import com.selvelix.trafficmove.bean.PhotographBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestPhotoListBean;
import com.selvelix.trafficmove.contract.PhotographContract.PhotographPresenter;
import com.selvelix.trafficmove.contract.PhotographContract.PhotographView;
import com.selvelix.trafficmove.presenter.PhotoPresenter;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.android.dialog.fragment.CustomDialog;

public class PhotographMainListActivity
        extends BaseActivity
        implements PhotographView, com.github.jdsjlzx.interfaces.OnRefreshListener {
  /**
   * Created in onCreate; it takes list requests and reports back through the PhotographView
   * callbacks below.
   */
  PhotographPresenter presenter;
  @BindView(R.id.titleView)
  TitleView titleView;
  @BindView(R.id.phpto_list_recyclerview)
  LRecyclerView mRecyclerView;
  @BindView(R.id.deletelayout)
  ViewGroup deleteVG;
  @BindView(R.id.select_status)
  TextView selectStatusTV;
  private LRecyclerViewAdapter wrapperAdapter;
  int selectedIndex = -1;
  int currentPage = 1;
  /**
   * Static, so it is shared by every instance of this activity; addPhotos grows it by each page's
   * size and nothing shown here lowers it.
   */
  static int loadedCount;
  /**
   * Total count reported by the server with the latest page; set in showPhotoList.
   */
  int total = 0;
  ProgressDialog progressDialog;
  /**
   * Built as a field during construction of the activity on the main thread, so its messages are
   * handled there; it holds the activity only weakly.
   */
  private ActivityHandler mHandler = new ActivityHandler(this);
  PhotographAdapter photoAdapter;
  /**
   * Holds the "type" extra read in onCreate; it selects both the title and the camera code sent
   * with requests.
   */
  private String type = "";
  TextView editBtnTV;
  boolean editMode = false;
  /**
   * Photos loaded so far, kept in step with the adapter by addPhotos and used for the select-all
   * range and for deletion.
   */
  List<PhotographBean.ImgList> photoList = new ArrayList<>();
  /**
   * Tracks the select-all toggle; it flips on every tap and is reset to false after a delete.
   */
  private boolean allSelected = false;
  /**
   * Upper bound on how many items select-all leaves checked, counting items that were already
   * checked.
   */
  int maxSelect = 50;

  @Override
  protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.photograph_list_layout_main);
    ButterKnife.bind(this);
    presenter = new PhotoPresenter(this);
    // Must be read before initTitleView, which chooses the title from it.
    type = (String) getIntent().getExtras().get("type");
    Logger.warn("type ----->" + type);
    initTitleView();
    initRecyclerView();
  }

  /**
   * Appends one page to both photoList and the adapter so positions in the two stay aligned, and
   * adds the page size to loadedCount.
   */
  private void addPhotos(List<PhotographBean.ImgList> list) {
    photoList.addAll(list);
    photoAdapter.addItems(list);
    loadedCount += list.size();
  }

  /**
   * Builds a request for one page of ten photos for the serial number stored under "SERIAL_NO".
   * With no network it sends what = -2 instead, which ends the refresh with zero items and shows a
   * connection toast.
   */
  final void requestPhotoList(int pageNum) {
    if (NetworkUtils.isConnected(this)) {
      RequestPhotoListBean bean = new RequestPhotoListBean();
      PageData data = new PageData();
      // the list type selects the camera whose photos are requested
      int mirrorType;
      // Example: type "3" sends mirror type 11 and "4" sends 12; any type other than "1" to "4",
      // such as "0", sends 0.
      if (type.equals("1")) {
        mirrorType = 1;
      } else if (type.equals("2")) {
        mirrorType = 2;
      } else if (type.equals("3")) {
        mirrorType = 11;
      } else if (type.equals("4")) {
        mirrorType = 12;
      } else {
        mirrorType = 0;
      }
      bean.setMirrorType(mirrorType);
      // Falls back to an empty string when no serial number has been stored.
      String serialNumber =
              (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
      data.setPageNum(pageNum);
      data.setPageSize(10);
      bean.setSerNo(serialNumber);
      bean.setPage(data);
      presenter.requestPhotoList(bean);
    } else {
      mHandler.sendEmptyMessage(-2);
    }
  }

  /**
   * Toasts the selection label followed by the count, for example "<label>:50".
   */
  final void showSelectedCount(int count) {
    ToastUtils.show(
            CardApplication.getInstance(),
            getString(R.string.clipimg_selection) + ":" + count);
  }

  private void initRecyclerView() {
    // Two columns; the span count is also passed to the spacing decoration below.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    mRecyclerView.setLayoutManager(gridLayoutManager);
    photoAdapter = new PhotographAdapter(this);
    wrapperAdapter = new LRecyclerViewAdapter(photoAdapter);
    mRecyclerView.setAdapter(wrapperAdapter);
    mRecyclerView.setHeaderViewColor(
            R.color.colorAccent, R.color.dark, android.R.color.white);
    mRecyclerView.setFooterViewColor(
            R.color.colorAccent, R.color.dark, android.R.color.white);
    mRecyclerView.setFooterViewHint(
            getString(R.string.recyclerview_boom_tips),
            getString(R.string.recyclerview_boom_complete),
            getString(R.string.recyclerview_not_network));
    int spacing = getResources().getDimensionPixelSize(R.dimen.dp_4);
    // Adds dp_4 spacing on both axes between grid cells.
    mRecyclerView.addItemDecoration(com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration.newInstance(spacing, spacing, gridLayoutManager.getSpanCount(), -1));
    new com.github.jdsjlzx.ItemDecoration.GridItemDecoration.Builder(this).setHorizontal(R.dimen.default_divider_padding)
            .setVertical(R.dimen.default_divider_padding).setColorResource(R.color.split)
            .build();
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setOnRefreshListener(new PhotographRefreshListener(this));
    mRecyclerView.setOnLoadMoreListener(new PhotographLoadMoreListener(this));
    // Runs after both listeners are attached, so the refresh started here can reach the refresh
    // listener set above.
    mRecyclerView.refresh();
    wrapperAdapter.setOnItemClickListener(
            new PhotographItemClickListener(this));
  }

  /**
   * "1", "2" and "3" have fixed titles. "0" picks by the stored DVR type: "two_stream" and
   * "dual_stream" share one title, "one_stream" has its own, and any other value gets the
   * four-stream title. Every other type gets the right-side list title.
   */
  private void initTitleView() {
    int id;
    if (type.equals("1")) {
      id = R.string.photo_main_list;
      titleView.setTitle(getString(id));
    } else if (type.equals("2")) {
      id = R.string.photo_sub_list;
      titleView.setTitle(getString(id));
    } else if (type.equals("3")) {
      id = R.string.str_photograph_left_take_list;
      titleView.setTitle(getString(id));
    } else {
      if (type.equals("0")) {
        if ("two_stream".equals(AppPrefs.getDvrType()) || "dual_stream".equals(AppPrefs.getDvrType())) {
          id = R.string.two_take_photo_list;
          titleView.setTitle(getString(id));
        } else if ("one_stream".equals(AppPrefs.getDvrType())) {
          id = R.string.one_take_photo_list;
          titleView.setTitle(getString(id));
        } else {
          id = R.string.four_take_photo_list;
          titleView.setTitle(getString(id));
        }
      } else {
        id = R.string.str_photograph_right_take_list;
        titleView.setTitle(getString(id));
      }
    }
    // The title's right view becomes the edit toggle and starts with the edit label;
    // showDeletedPhotos resets it to that label.
    editBtnTV = titleView.getRightView();
    editBtnTV.setVisibility(View.VISIBLE);
    editBtnTV.setText(getString(R.string.edit_str));
    editBtnTV.setOnClickListener(
            new PhotographMainEditToggleListener(this));
    titleView.setLeftButton(
            R.mipmap.ic_back, new PhotographMainListCloseListener(this));
  }

  /**
   * Called by the handler after each page has been added.
   */
  final void refreshAdapter() {
    wrapperAdapter.notifyDataSetChanged();
  }

  @Override
  public void onRefresh() {
  }

  /**
   * Records the server total, then posts the page's list as what = -1 so ActivityHandler adds it
   * on the handler's thread.
   */
  @Override
  public void showPhotoList(Root<PhotographBean> photos) {
    total = photos.getData().getTotal();
    Message message = new Message();
    message.obj = photos.getData().getList();
    message.what = -1;
    mHandler.sendMessage(message);
  }

  /**
   * Dismisses any progress dialog first. The not-admin message is replaced by a prompt to log in
   * again; any other message is shown as given.
   */
  @Override
  public void showVideoLiveError(String msg) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (msg.equals(getString(R.string.not_admin_str))) {
      ToastUtils.show(
              getApplicationContext(),
              getString(R.string.start_relogin));
    } else {
      ToastUtils.show(getApplicationContext(), msg);
    }
  }

  /**
   * photos holds adapter positions; each one is looked up in the adapter's data, and the matching
   * object, not the index, is removed from photoList. Afterwards the selection is cleared, the
   * select-all label reset, the delete bar hidden, edit mode left and the adapter refilled from
   * photoList.
   */
  @Override
  public void showDeletedPhotos(List<Integer> photos) {
    if (photoAdapter != null && photoAdapter.checkedStates != null) {
      // Clears every checked position so the next selection starts empty.
      photoAdapter.checkedStates.clear();
    }
    Logger.warn(
            "mlist.size1111----------->"
                    + photoList.size());
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    if (photos.size() > 1) {
      for (Integer i : photos) {
        photoList.remove(photoAdapter.getData().get(i));
      }
    } else {
      photoList.remove(photoAdapter.getData().get(photos.get(0)));
    }
    allSelected = false;
    selectStatusTV.setText(getString(R.string.select_all_str));
    deleteVG.setVisibility(View.GONE);
    photoAdapter.setEditMode(false);
    editBtnTV.setText(getString(R.string.edit_str));
    editMode = false;
    photoAdapter.replaceItems(photoList);
    Logger.warn(
            "mlist.size-222---------->"
                    + photoList.size());
  }

  /**
   * Asks for confirmation with a two-button dialog; showAllowingStateLoss lets it appear even
   * after the activity state has been saved.
   */
  @OnClick({R.id.deletebtn})
  public void setDeleteBtn() {
    CustomDialog.createBuilder(
            this, getSupportFragmentManager())
            .setTitle(this.getString(R.string.notice))
            .setMessage(this.getString(R.string.ask_delete))
            .setNegativeButtonText(this.getString(R.string.dialog_cancel))
            .setPositiveButtonText(this.getString(R.string.dialog_ok))
            .setNegativeTextColor(this.getResources().getColor(R.color.gray))
            .setPositiveTextColor(this.getResources().getColor(R.color.oranger))
            .setPositiveButtonListener(
                    new PhotographDeleteConfirmListener(this))
            .setNegativeButtonListener(new PhotographDismissDialogListener(this))
            .showAllowingStateLoss();
  }

  /**
   * Toggles between checking up to maxSelect photos and unchecking all of them, then toasts the
   * new count and flips the label.
   */
  @OnClick({R.id.select_status})
  public void selectStatusClick() {
    if (allSelected) {
      if (photoAdapter != null) {
        // Unchecks by putting false at every index of photoList rather than removing entries.
        for (int i = 0; i < photoList.size(); i++) {
          photoAdapter.checkedStates.put(i, false);
        }
        showSelectedCount(0);
        photoAdapter.notifyDataSetChanged();
      }
      this.selectStatusTV.setText(getString(R.string.select_all_str));
      this.allSelected = false;
    } else {
      try {
        if (photoAdapter != null) {
          int i, j, selectNum, totalSize;
          j = 0;
          totalSize = photoList.size();
          // Counts entries already set to true, so earlier manual picks count toward maxSelect.
          Iterator<Map.Entry<Integer, Boolean>> iter =
                  photoAdapter.checkedStates.entrySet().iterator();
          while (iter.hasNext()) {
            Map.Entry map = iter.next();
            if ((Boolean) map.getValue()) {
              j++;
            }
          }
          selectNum = j;
          // check unchecked items until maxSelect items are checked
          i = 0;
          // Walks from position 0 and checks unchecked items until 50 are checked. Example: 120
          // photos with 10 checked stops after 40 more and reports 50; 30 photos with none checked
          // marks all 30 and reports 30.
          while (i < totalSize && selectNum < maxSelect) {
            if (photoAdapter.checkedStates.get(i) == null
                    || !photoAdapter.checkedStates.get(i)) {
              photoAdapter.checkedStates.put(i, true);
              selectNum++;
            }
            i++;
          }
          showSelectedCount(selectNum);
          photoAdapter.notifyDataSetChanged();
        }
      } catch (Exception e) {
        Logger.warn(
                "selectStatusClickselectStatusClick e="
                        + e.getMessage());
      }
      this.selectStatusTV.setText(getString(R.string.not_select_str));
      this.allSelected = true;
    }
  }

  /**
   * Static and holding a WeakReference, so a queued message does not keep a closed activity alive;
   * messages for a collected or finishing activity are dropped.
   */
  private static class ActivityHandler extends Handler {
    private WeakReference<PhotographMainListActivity> activityRef;

    ActivityHandler(PhotographMainListActivity activity) {
      activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      PhotographMainListActivity activity = activityRef.get();
      if (activity != null && !activity.isFinishing()) {
        switch (msg.what) {
          case -2:
            activity.mRecyclerView.refreshComplete(0);
            ToastUtils.show(
                    activity.getApplicationContext(),
                    activity.getString(R.string.check_network));
            break;
          case -1:
            List<PhotographBean.ImgList> data = (List) msg.obj;
            activity.addPhotos(data);
            // Passes the page size to refreshComplete, so an empty page ends the refresh with zero
            // items.
            activity.mRecyclerView.refreshComplete(data.size());
            activity.refreshAdapter();
            break;
          default:
            break;
        }
      }
    }
  }
}
