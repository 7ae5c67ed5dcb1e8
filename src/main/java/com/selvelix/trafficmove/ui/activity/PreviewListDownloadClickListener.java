/*
 * Handles a dialog button in the preview list, choosing its action by the state it was built with.
 * It always dismisses the shared CustomDialog first. States 0 and 2 retry the upload of the
 * handler's current video, and state 3 shows a download-success toast. State 1 saves the given
 * video with download state 2 and refreshes the list.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.request.RequestFileUploadBean;
import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.ToastUtils;

import org.android.dialog.fragment.CustomDialog;

class PreviewListDownloadClickListener implements View.OnClickListener {
    PreviewListDownloadClickListener(PreviewItemActionHandler videoConItemActionHandlerImp, int state, DriveVideoDao videoBean) {
        this.parent = videoConItemActionHandlerImp;
        this.state = state;
        this.video = videoBean;
    }

    public void onClick(View view) {
        CustomDialog.getInstance().dismiss();
        switch (this.state) {
            case 0:
            case 2:
                // The session id comes from the handler's videoBean, not from the video passed to
                // this listener, and is stored on PreviewListActivity before the retry uses it.
                this.parent.owner.previewActivity.sessionId = this.parent.videoBean.getUrl();
                Logger.warn("PreviewListActivity onItemDownloadBtnClick   curRequestFilePath =  " + this.parent.owner.previewActivity.sessionId);
                PreviewListActivity.resetDownloadState();
                this.parent.owner.previewActivity.uploadPresenter.retryUpload(new RequestFileUploadBean(this.parent.owner.previewActivity.serialNo, this.parent.owner.previewActivity.sessionId));
                break;
            case 3:
                ToastUtils.showToast(CardApplication.getInstance(), this.parent.owner.previewActivity.getString(R.string.download_success));
                break;
            default:
                break;
        }
        // The switch does nothing for state 1, so state 1 is handled only here; with a null video,
        // state 1 only closes the dialog.
        if (this.video != null && this.state == 1) {
            this.video.setDownloadState(2);
            DatabaseProvider.getRouteDao().updateEntity(this.video);
            this.parent.owner.previewActivity.refreshAdapter();
        }
    }

    final PreviewItemActionHandler parent;

    final int state;

    final DriveVideoDao video;
}
