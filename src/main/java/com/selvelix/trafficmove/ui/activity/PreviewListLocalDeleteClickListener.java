/*
 * Handles a dialog button that deletes a video's local copy. It always dismisses the shared
 * CustomDialog first. State 0 only shows a no-download toast, and a null video only refreshes the
 * list. Otherwise the database row and the matching file under external storage are deleted before
 * the list refreshes.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Environment;
import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import java.io.File;

import org.android.dialog.fragment.CustomDialog;

class PreviewListLocalDeleteClickListener implements View.OnClickListener {
    PreviewListLocalDeleteClickListener(PreviewItemActionHandler previewItemActionHandler, int state, DriveVideoDao videoBean) {
        this.parent = previewItemActionHandler;
        this.state = state;
        this.video = videoBean;
    }

    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        if (this.state == 0) {
            ToastUtils.showToast(CardApplication.getInstance(), this.parent.owner.previewActivity.getString(R.string.no_download_info));
        } else if (this.video != null) {
            if (this.state == 1) {
                // For state 1 the row is first saved with download state 2, then the thread
                // handling the click sleeps one second before the row is deleted.
                this.video.setDownloadState(2);
                DatabaseProvider.getRouteDao().updateEntity(this.video);
                try {
                  Thread.sleep(1000);
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }
            }
            DatabaseProvider.getRouteDao().deleteByKey(video.getId());
            
            // The path is built from the external storage root, a fixed folder, VideoList, the
            // activity's serialNo and the video's name; the file is removed only if it exists
            // there as a regular file.
            String localFilePath = Environment.getExternalStorageDirectory() + "/专车行/VideoList/" + parent.owner.previewActivity.serialNo + "/" + video.getName();
            Logger.warn("PreviewListActivity onItemDownloadBtnClick   deleteFile = " + localFilePath);
            
            File localFile = new File(localFilePath);
            if (localFile.exists() && localFile.isFile()) {
              localFile.delete();
            }
            
            
            parent.owner.previewActivity.refreshAdapter();
        } else {
            parent.owner.previewActivity.refreshAdapter();
        }
    }

    final PreviewItemActionHandler parent;

    final DriveVideoDao video;

    final int state;
}
