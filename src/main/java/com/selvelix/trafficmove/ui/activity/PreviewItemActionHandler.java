/*
 * Handles the play, info and download actions for one drive-video item, with the item's bean,
 * position and tap time captured when the item was tapped. Play passes the position and time back
 * to the preview activity. Info and download both look up the stored download record by the
 * activity's serial number and the video URL, treating a missing record as state 0. They then show
 * either a file-info list or a download dialog whose buttons depend on that state.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.DriveVideoAdapter;
import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.android.dialog.fragment.CustomDialog;

class PreviewItemActionHandler implements DriveVideoAdapter.OnItemActionListener {

  final PreviewItemClickListener owner;

  final DriveVideoBean videoBean;

  final int position;

  /**
   * Time of the list tap, passed unchanged to onItemClick when play is chosen.
   */
  final long clickTime;

  PreviewItemActionHandler(PreviewItemClickListener owner, DriveVideoBean videoBean, int position,
      long clickTime) {
    this.owner = owner;
    this.videoBean = videoBean;
    this.position = position;
    this.clickTime = clickTime;
  }

  @Override
  public void onPlayClick() {
    owner.previewActivity.onItemClick(position, clickTime);
  }

  @Override
  public void onInfoClick() {
    // The state stays 0 when no record exists, so a non-zero state below implies dao is non-null.
    int downloadState = 0;
    DriveVideoDao dao = DatabaseProvider.getRouteDao()
        .queryBySerNoAndUrl(owner.previewActivity.serialNo, videoBean.getUrl());
    if (dao != null) {
      downloadState = dao.getDownloadState();
      Logger.warn("PreviewListActivity onItemDownloadInfoBtnClick" + "  driveVideo-->"
          + dao.toString());
    }
    Logger.warn("PreviewListActivity onItemDownloadInfoBtnClick" + "   driveVideoState =  "
        + downloadState + " curFileUrl = " + videoBean.getUrl());

    if (downloadState == 0) {
      ToastUtils
          .showShort(CardApplication.getInstance(), owner.previewActivity.getString(R.string.no_download_info));
    } else {
      String localPath = dao.getLocalPath();
      long downloadIndex = dao.getDownloadIndex();
      DecimalFormat decimalFormat = new DecimalFormat("#0.00");
      // Divides the stored index by 1024 twice and keeps two decimals: 5,242,880 becomes 5.00M.
      String fileSize = decimalFormat.format((double) downloadIndex / 1024 / 1024) + "M";
      long downloadTime = dao.getDownloadTime();
      SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
      // The stored download time is read as epoch milliseconds and formatted in the device's
      // default time zone.
      String downloadDate = mSimpleDateFormat.format(new Date(downloadTime));
      final String[] items = {
          owner.previewActivity.getString(R.string.file_path) + " ：\n" + localPath,
          owner.previewActivity.getString(R.string.file_size) + " ：\n" + fileSize,
          owner.previewActivity.getString(R.string.download_date) + " ：\n" + downloadDate
      };
      AlertDialog.Builder builder = new AlertDialog.Builder(owner.previewActivity);
      builder.setItems(items, new DialogClickListener(this));
      builder.setTitle(R.string.file_info);
      builder.create().show();

    }
  }

  @Override
  public void onDownloadClick() {
    try {
      int downloadState = 0;
      DriveVideoDao dao = DatabaseProvider.getRouteDao()
          .queryBySerNoAndUrl(owner.previewActivity.serialNo, videoBean.getUrl());
      if (dao != null) {
        downloadState = dao.getDownloadState();
        Logger.warn("PreviewListActivity onItemDownloadBtnClick" + "  driveVideo-->" + dao.toString());
      }
      Logger.warn("PreviewListActivity onItemDownloadBtnClick" + "   driveVideoState =  "
          + downloadState + " curFileUrl = " + videoBean.getUrl());

      // With an empty serial number no dialog is shown at all.
      if (!TextUtils.isEmpty(owner.previewActivity.serialNo)) {
        // The positive label follows the state: 1 shows pause, 2 shows resume, and anything else,
        // including 0, shows start. The delete button is gray for state 0 and orange otherwise.
        // Both listeners receive the state and dao, and dao may be null when the state is 0.
        // showAllowingStateLoss lets the dialog appear even after the activity's state has been
        // saved.
        CustomDialog.createBuilder(owner.previewActivity, owner.previewActivity.getSupportFragmentManager())
            .setTitle(owner.previewActivity.getString(R.string.download)).setMessage(
            owner.previewActivity.getString(R.string.preview_list_str)).setNegativeButtonText(
            owner.previewActivity.getString(R.string.white_board_delete)).setPositiveButtonText(
            downloadState == 1
                ? owner.previewActivity.getString(R.string.pause)
                : (downloadState == 2
                    ? owner.previewActivity.getString(R.string.resume)
                    : owner.previewActivity.getString(R.string.start)))
            .setNegativeTextColor(
                downloadState == 0 ? owner.previewActivity
                    .getResources()
                    .getColor(R.color.gray) : owner.previewActivity
                    .getResources()

                    .getColor(R.color.oranger)).setPositiveTextColor(
            owner.previewActivity.getResources().getColor(R.color.blue)).setPositiveButtonListener(
            new PreviewListDownloadClickListener(this, downloadState, dao)).setNegativeButtonListener(
            new PreviewListLocalDeleteClickListener(this, downloadState, dao)).showAllowingStateLoss();

      }
    } catch (Exception e) {
      // Any exception from the lookup or the dialog building is printed, and the tap then has no
      // effect.
      e.printStackTrace();
    }
  }
}
