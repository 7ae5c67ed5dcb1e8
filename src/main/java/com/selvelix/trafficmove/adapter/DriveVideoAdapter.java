/*
 * Binds each drive video item to a recycler row: its name, a lock icon, a background chosen by the
 * deleted flag, and a checkbox or play icon chosen by edit mode. When downloads are enabled, it
 * also shows the download status from a database record keyed by the device serial and the item
 * URL. Checkbox states live in checkedStates, keyed by position and written back by
 * DriveVideoCheckListener. The three download buttons reach one OnItemActionListener through small
 * listener classes that read the listener field at click time.
 */
package com.selvelix.trafficmove.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.DriveVideoBean;
import com.selvelix.trafficmove.bean.user.DriveVideoDao;
import com.selvelix.trafficmove.utils.DatabaseProvider;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class DriveVideoAdapter
        extends BaseRecyclerAdapter<DriveVideoBean> {
    /**
     * Maps row position to checked flag; a position gets false on its first bind and is then
     * updated by DriveVideoCheckListener.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap();
    private boolean editMode = false;
    /**
     * Package-visible so the download click listeners can read it; until setCallback runs it is
     * null and taps do nothing.
     */
    OnItemActionListener listener;
    /**
     * Maps row position to whether the download layout shows; a position with no entry leaves that
     * layout's visibility unchanged on bind.
     */
    public Map<Integer, Boolean> progressVisible = new HashMap();
    private Context context3;

    public DriveVideoAdapter(Context context) {
        super(context);
        // context3 用于获取R.**
        this.context3 = context;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onBindItem(BaseViewHolder baseViewHolder, int index) {
        // macId唯一标识, 区分卡
        String macId = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "SERIAL_NO", "");
        DriveVideoBean foo = data.get(index);
        Object itemTextTitle = baseViewHolder.findView(R.id.tv_videoName);
        Object itemImgLock = baseViewHolder.findView(R.id.iv_lock);
        Object videoCheckBox = baseViewHolder.findView(R.id.checkbox);
        CheckBox checkBox2 = (CheckBox) videoCheckBox;
        Object imgBtnItem = baseViewHolder.findView(R.id.videoPlayImg);
        ImageView playBtn = (ImageView) imgBtnItem;
        Object itemBack = baseViewHolder.findView(R.id.parent);
        ViewGroup backView = (ViewGroup) itemBack;
        // 下载布局
        Object ivFileDownload = baseViewHolder.findView(R.id.iv_file_download);
        ImageView ivFileDownload_ = (ImageView) ivFileDownload;
        Object layDownload = baseViewHolder.findView(R.id.lay_download);
        ViewGroup layDownload_ = (ViewGroup) layDownload;
        Object tvDownloadProgress = baseViewHolder.findView(R.id.tv_download_progress);
        TextView tvDownloadProgress_ = (TextView) tvDownloadProgress;
        Object ivDownloadFinish = baseViewHolder.findView(R.id.iv_download_finish);
        ImageView ivDownloadFinish_ = (ImageView) ivDownloadFinish;
        Object ivDownloadButton = baseViewHolder.findView(R.id.btn_download_);
        ImageButton btnDownload_ = (ImageButton) ivDownloadButton;
        Object ivDownloadPlayButton = baseViewHolder.findView(R.id.btn_download_play);
        ImageButton btnDownloadPlay_ = (ImageButton) ivDownloadPlayButton;
        Object ivDownloadInfoButton = baseViewHolder.findView(R.id.btn_download_info);
        ImageButton btnDownloadInfo_ = (ImageButton) ivDownloadInfoButton;
        foo.getName();
        ((TextView) itemTextTitle).setText(foo.getName());
        // INVISIBLE rather than GONE keeps the lock icon's space, so the row layout does not
        // shift.
        if (foo.getLockStatus()) {
            ((ImageView) itemImgLock).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) itemImgLock).setVisibility(View.INVISIBLE);
        }
        // @param 编辑模式标识
        if (editMode) {
            checkBox2.setVisibility(View.VISIBLE);
            playBtn.setVisibility(View.GONE);
        } else {
            checkBox2.setVisibility(View.GONE);
            playBtn.setVisibility(View.VISIBLE);
        }
        if (foo.getDeleted()) {
            backView.setBackground(this.context3.getResources().getDrawable(R.drawable.preview_item_bg));
        } else {
            backView.setBackground(this.context3.getResources().getDrawable(R.drawable.preview_item_bg_default));
        }
        // 复选框监听器
        checkBox2.setOnCheckedChangeListener(new DriveVideoCheckListener(this, index));
        // The listener is attached before setChecked. On a recycled row, the change then fires
        // this index's listener and not one from an earlier bind, which would write this row's
        // state into another position's entry.
        if (checkedStates.get(Integer.valueOf(index)) == null) {
            checkedStates.put(Integer.valueOf(index), Boolean.valueOf(false));
        }
        // 根据 @checkedStates 值设置复选框状态
        checkBox2.setChecked(checkedStates.get(Integer.valueOf(index)).booleanValue());
        // When downloads are disabled, the download views and buttons are left as the layout or an
        // earlier bind set them.
        if (AppPrefs.isVideoFileDownloadEnabled() ) {
            if (progressVisible.get(Integer.valueOf(index)) != null) {
                if (progressVisible.get(Integer.valueOf(index)).booleanValue()) {
                    layDownload_.setVisibility(View.VISIBLE);
                } else {
                    layDownload_.setVisibility(View.GONE);
                }
            }
            // Default with no record: the download and finish icons are hidden and the progress
            // text is shown but empty.
            ivFileDownload_.setVisibility(View.GONE);
            ivDownloadFinish_.setVisibility(View.GONE);
            tvDownloadProgress_.setVisibility(View.VISIBLE);
            tvDownloadProgress_.setText("");
            // 先查询数据库有没有此记录
            DriveVideoDao res = DatabaseProvider.getRouteDao().queryBySerNoAndUrl(macId, foo.getUrl());
            if (res != null) {
                ivFileDownload_.setVisibility(View.VISIBLE);
                // -16777216 is the ARGB int 0xFF000000, opaque black; it resets the red that a
                // recycled row may carry from state 2.
                tvDownloadProgress_.setTextColor(-16777216);
                // State 3 shows the finish icon and hides the text. State 2 shows red text, and
                // state 1 shows black text; both show their label, a full-width colon and the
                // progress, so a progress of 45 shows the pause label, the colon, then 45. Any
                // other state keeps the empty text.
                if (res.getDownloadState() == 3) {
                    ivDownloadFinish_.setVisibility(View.VISIBLE);
                    tvDownloadProgress_.setVisibility(View.GONE);
                } else if (res.getDownloadState() == 2) {
                    // -65536 is the ARGB int 0xFFFF0000, opaque red.
                    tvDownloadProgress_.setTextColor(-65536);
                    tvDownloadProgress_.setText(context3.getString(R.string.pause) + "：" + res.getDownloadProgress());
                } else if (res.getDownloadState() == 1) {
                    tvDownloadProgress_.setText(context3.getString(R.string.downloading) + "：" + res.getDownloadProgress());
                }
            }
            // New listeners are made on every bind, and none carries the position, so the callback
            // cannot tell which row was tapped.
            btnDownload_.setOnClickListener(new DownloadClickListener(this));
            btnDownloadPlay_.setOnClickListener(new DownloadPlayClickListener(this));
            btnDownloadInfo_.setOnClickListener(new DownloadInfoClickListener(this));
        }
    }

    /* setCallback:设置监听器(Download/Play/Info) */
    public void setCallback(OnItemActionListener onItemActionListener) {
        listener = onItemActionListener;
    }
    /* setEditMode:设置编辑模式 */
    public void setEditMode(boolean editMode) {
        // Only stores the flag; rows show the new mode when they are next bound.
        this.editMode = editMode;
    }
    /* getItemLayoutId:获取布局ID */
    @Override
    public int getItemLayoutId() {
        return R.layout.preview_layout_item;
    }

    /**
     * Receives taps on a row's download, info and play buttons, without any row index.
     */
    public interface OnItemActionListener {
        void onDownloadClick();

        void onInfoClick();

        void onPlayClick();
    }
}
