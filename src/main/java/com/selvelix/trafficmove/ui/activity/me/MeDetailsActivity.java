/*
 * Profile screen that shows the saved phone number and avatar and lets the user replace the
 * avatar. Clicking ll_avatar shows a BottomPopWindow. openGallery and openCamera start activities
 * with request codes 1 and 2, and onActivityResult hands either result to the system crop action,
 * which writes a square image to cutcamera.png and returns with code 3. That result is shown with
 * Glide and, when online, uploaded through the presenter behind a progress dialog. showResult
 * stores the returned value as the "icon" preference and showInfoMessage reports failures; most of
 * the other SettingsView callbacks have empty bodies.
 */
package com.selvelix.trafficmove.ui.activity.me;

import android.support.annotation.Nullable;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.makeramen.roundedimageview.RoundedImageView;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.CollisionLevelBean;
import com.selvelix.trafficmove.bean.MonitorTimeBean;
import com.selvelix.trafficmove.bean.request.RequestModifyUserBean;
import com.selvelix.trafficmove.contract.SettingsContract;
import com.selvelix.trafficmove.presenter.CarPresenter;
import com.selvelix.trafficmove.ui.activity.LoginActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.BottomPopWindow;
import com.selvelix.trafficmove.view.TitleView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class MeDetailsActivity extends BaseActivity implements SettingsContract.SettingsView {

    /**
     * CarPresenter created in onCreate with this activity as its SettingsView; it handles
     * uploadAvatar and modifyUser.
     */
    private SettingsContract.SettingsPresenter profilePresenter;
    private String tempValue = "";

    /**
     * Created in onCreate after initViews; showPopWindow needs it to exist, and setHeadClick
     * checks it for null before dismissing.
     */
    BottomPopWindow popWindow;
    /**
     * Camera output file /test/cutphoto.jpg under external storage; onActivityResult rebuilds the
     * same path for the code-2 result instead of reading this field.
     */
    private File photoFile;
    /**
     * File URI of the crop output, passed to the crop action as its "output" extra.
     */
    Uri cameraUri;
    /**
     * Crop output set by cropImage or cropImageFile before request 3 starts; the code-3 result
     * reads it for display and upload.
     */
    private File cropFile;
    /**
     * Shown before an avatar upload; showInfoMessage, showSettingsMessage and showResult each
     * dismiss it when present.
     */
    private ProgressDialog progressDialog;

    @BindView(R.id.tv_nickname_info)
    TextView nameTV;
    @BindView(R.id.tv_gender)
    TextView sexTV;
    @BindView(R.id.tv_phone_info)
    TextView phoneTV;
    @BindView(R.id.iv_avatar)
    RoundedImageView headIV;
    @BindView(R.id.titleView)
    TitleView titleView;

    private View.OnClickListener popClickListener = new PopupMenuClickListener(this);

    /**
     * Both ids route here: a click on head_main dismisses any open popup, and a click on ll_avatar
     * shows it.
     */
    @OnClick({R.id.ll_avatar, R.id.head_main})
    public void setHeadClick(View view) {
        switch (view.getId()) {
            case R.id.head_main:
                if (popWindow != null) {
                    popWindow.dismiss();
                }
                break;
            case R.id.ll_avatar:
                showPopWindow();
                break;
        }
    }

    /**
     * 读取图片文件并转换为 base64 的 data URI
     */
    public static String encodeImageAsDataUri(String imgPath) {
        // Sizes the array with available() and fills it with a single read call, then
        // Base64-encodes it with Android's DEFAULT flags and adds a JPEG data-URI header whatever
        // the real file format is. For example, a 3-byte file yields 4 Base64 characters after
        // "data:image/jpeg;base64,".
        byte[] data = null;
        try {
            FileInputStream inputFile = new FileInputStream(imgPath);
            //创建存放文件内容的数组
            data = new byte[inputFile.available()];
            //读取文件内容
            inputFile.read(data);
            //关闭输入流
            inputFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //对字节数组Base64编码
        String base64Str = Base64.encodeToString(data, Base64.DEFAULT);
        //设置文件头
        String fileHeader = "data:image/jpeg;base64,";
        return fileHeader + base64Str;
    }

    /**
     * Deletes and recreates an empty cutcamera.png at the external storage root as the crop
     * target. It then starts the system crop action on the picked URI with a 1:1 aspect, 1000x1000
     * output and JPEG format, under request code 3. If file creation throws, the exception is
     * printed and no crop starts.
     */
    private void cropImage(Uri uri) {//4 动作裁切照片实现
        Intent intent;
        try {
            intent = new Intent("com.android.camera.action.CROP");
            cropFile = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();
            cameraUri = Uri.fromFile(cropFile);
            Logger.warn(" mCameraUri: " + cameraUri);
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 1000);
            intent.putExtra("outputY", 1000);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (cameraUri != null) {
                intent.putExtra("output", cameraUri);
            }
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 3);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same crop setup as cropImage, but the input is the file dir/fileName rather than a URI
     * handed back by another app.
     */
    private void cropImageFile(String dir, String fileName) {//4 动作裁切照片实现
        Intent intent;
        Uri uri;
        try {
            cropFile = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (cropFile.exists()) {
                cropFile.delete();
            }
            cropFile.createNewFile();

            intent = new Intent("com.android.camera.action.CROP");
            File file = new File(dir, fileName);
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(this, "com.selvelix.trafficmove.fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            cameraUri = Uri.fromFile(cropFile);
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 1000);
            intent.putExtra("outputY", 1000);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            if (cameraUri != null) {
                intent.putExtra("output", cameraUri);
            }
            intent.putExtra("noFaceDetection", true); // no face detection
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            startActivityForResult(intent, 3);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Phone and avatar URL come from the "phone" and "icon" preferences. Glide skips both disk and
     * memory cache, so the avatar is fetched again each time and a new image behind the same URL
     * still appears.
     */
    private void initViews() {
        titleView.setTitle(getString(R.string.medetails_str));//设置标题
        titleView.setLeftButton(getString(R.string.back), new FinishClickListener(this));
        String phoneValue = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "phone", "");
        String headUrl = (String) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "icon", "");
        phoneTV.setText(phoneValue);


        RequestOptions options = new RequestOptions().
                //缓存类型
                        diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        Glide.with(this)
                .load(headUrl)
                .apply(options)
                .into(headIV);
    }

    /**
     * Creates the /test directory first so the camera can write there. The FileProvider URI and
     * write grant let the camera app save the photo to photoFile, and the result returns with
     * request code 2.
     */
    final void openCamera() {//2 动作拍照
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoFile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/test/cutphoto.jpg");
        photoFile.getParentFile().mkdirs();
        Uri photoUri = FileProvider.getUriForFile(MeDetailsActivity.this, "com.selvelix.trafficmove.fileProvider", photoFile);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 2);
    }

    /**
     * The picked image's URI comes back in the result data under request code 1.
     */
    final void openGallery() {//1拿到照片
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);//打开相册

        startActivityForResult(intent, 1);//startActivityForResult为指定请求码，有时会启动多个相同intent,requestCode用以区别

    }


    private void showPopWindow() {
        // Anchored to the head_main view at bottom centre with no offset.
        popWindow.showAtLocation((View) findViewById(R.id.head_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * This screen ignores name-error events; the body is empty, as are the file-error, result-code
     * and status callbacks below.
     */
    @Override
    public void showNameError(String message) {
    }

    @Override
    public void showFileError(String message) {

    }

    @Override
    public void showResultCode(int dialog_msg_code, String resultCode) {
    }

    @Override
    public void showStatusMessage(String message) {
    }

    /**
     * Failure path for the avatar upload. Always dismisses the dialog first. not_admin_str shows a
     * relogin toast and opens LoginActivity, "timeOut" shows the time-out string, and any other
     * text is shown as it is.
     */
    @Override
    public void showInfoMessage(String message) {
        Logger.warn("modifyUserError->" + message);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (message.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.start_relogin));
            ActivityUtils.launchActivity(this, LoginActivity.class);
        } else if (message.equals("timeOut")) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.time_out));
        } else {
            ToastUtils.showToast(getApplicationContext(), message);
        }

    }

    @Override
    public void showWarningMessage(String message) {

    }

    @Override
    public void onCodeResult(int code) {

    }

    @Override
    public void onLevelSelected(int pos) {

    }

    @Override
    public void showHint(String message) {

    }

    @Override
    public void showNotice(String message) {

    }

    @Override
    public void showCollisionLevel(CollisionLevelBean bean) {

    }

    @Override
    public void showCheckedState(boolean isChecked) {

    }

    @Override
    public void showMonitorTime(MonitorTimeBean bean) {

    }

    @Override
    public void showSelectedIndex(int position) {

    }

    /**
     * Dismisses the dialog and shows the response only when it is non-null.
     */
    @Override
    public void showSettingsMessage(String response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (response != null) {
            ToastUtils.showToast(getApplicationContext(), response);
        }
    }

    /**
     * Passes the value both inside a RequestModifyUserBean and as the second argument to
     * modifyUser.
     */
    @Override
    public void showPlainText(String modiffyValue) {
        profilePresenter.modifyUser(new RequestModifyUserBean(modiffyValue), modiffyValue);
    }

    /**
     * Success path for the avatar upload: the returned value is saved as "icon", so the next
     * initViews loads it as the avatar URL.
     */
    @Override
    public void showResult(String resultCode) {
        Logger.warn("modifyUserSuccess->" + resultCode);
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), "icon", resultCode);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSettingsDone() {
    }

    //四 动作——设置头像信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {//相册
            Uri mUri = data.getData();
            cropImage(mUri);
        }
        // No data check here, because the camera wrote to the EXTRA_OUTPUT file rather than
        // returning data.
        if (requestCode == 2 && resultCode == RESULT_OK) {//拍照的相册
            String dir = Environment.getExternalStorageDirectory().getAbsoluteFile() + "/test/";
            cropImageFile(dir, "cutphoto.jpg");
        }
        if (requestCode == 3 && resultCode == RESULT_OK) {//裁切后设置头像
            try {
                BitmapFactory.decodeFile(cropFile.getPath());

                // cutcamera.png always has the same path, so a fresh timestamp signature makes
                // Glide treat each crop as a new image instead of reusing a cached one.
                String key = String.valueOf(System.currentTimeMillis());
                RequestOptions options = new RequestOptions().
                        error(R.mipmap.default_head_img)
                        .signature(new ObjectKey(key));
                Glide.with(this)
                        .load(cropFile)
                        .apply(options)
                        .into(headIV);
                // The cropped avatar is already shown locally; when offline only the upload is
                // skipped, with a toast and no dialog.
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.showToast(getApplicationContext(), getString(R.string.check_network));
                    return;
                }
                progressDialog = ProgressDialog.show(this, "", getString(R.string.upload_file), true);
                profilePresenter.uploadAvatar(cropFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters: views are bound before initViews uses them, and the presenter exists before
     * any callback. popWindow is created last, with the listener field built at construction.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medetails_layout_main);
        ButterKnife.bind(this);
        profilePresenter = new CarPresenter(this);
        initViews();
        popWindow = new BottomPopWindow(this, popClickListener);

    }

}
