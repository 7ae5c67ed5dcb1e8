/*
 * Binds the views of a CarEyeFragment layout into that fragment's fields and sends clicks on
 * twelve image buttons to its onClickBtn method, using ButterKnife's lookup helpers. The
 * constructor does every lookup once against the given root view and also keeps each button in
 * this object's own fields. unbind() undoes this: it clears the fragment's view fields, removes
 * each button's click listener and forgets the fragment. It may run only once per instance.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.utils.ViewCarDoor;
import com.selvelix.trafficmove.view.PullScrollView;
import com.selvelix.trafficmove.view.TitleView;

/**
 * Holds the fragment only between construction and unbind(); a null target marks the bindings as
 * already cleared.
 */
public class CarEyeFragment_ViewBinding implements Unbinder {
    private CarEyeFragment target;

    // Views that carry a click listener, kept so unbind() can detach them
    private View btnCameraFront;
    private View btnCameraRear;
    private View btnCameraLeft;
    private View btnCameraRight;
    private View btnCameraPanoramic;
    private View btnCameraRefresh;
    private View btnCameraPhoto;
    private View btnCameraPhotoList;
    private View btnCameraVideo;
    private View btnCameraVideoList;
    private View btnCancel;
    private View btnCameraPhotoAgain;

    /**
     * Needs a source view whose hierarchy contains every id listed below; if any one is missing,
     * binding stops partway and fields assigned before the failure stay set on the fragment.
     */
    @UiThread
    public CarEyeFragment_ViewBinding(CarEyeFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException with the quoted description if the id
        // is absent or the view found is not of the given class.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullScrollView.class);
        target.ivBgHead = Utils.findRequiredViewAsType(source, R.id.iv_bg_head, "field 'ivBgHead'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", TitleView.class);
        target.clCameraCarbody = Utils.findRequiredViewAsType(source, R.id.cl_camera_carbody, "field 'clCameraCarbody'", RelativeLayout.class);
        target.ivCarBody = Utils.findRequiredViewAsType(source, R.id.iv_carbody, "field 'ivCarBody'", ViewCarDoor.class);
        // One scratch variable is reused for each clickable view: it is looked up untyped, cast
        // into the fragment's field, then kept here so unbind() can reach the same instance.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_camera_front, "field 'btnCameraFront' and method 'onClickBtn'");
        target.btnCameraFront = Utils.castView(view, R.id.btn_camera_front, "field 'btnCameraFront'", ImageButton.class);
        btnCameraFront = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable step has run on
        // the main thread. Every button forwards to the same onClickBtn with the clicked view, so
        // that method has to tell the buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_rear, "field 'btnCameraRear' and method 'onClickBtn'");
        target.btnCameraRear = Utils.castView(view, R.id.btn_camera_rear, "field 'btnCameraRear'", ImageButton.class);
        btnCameraRear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_left, "field 'btnCameraLeft' and method 'onClickBtn'");
        target.btnCameraLeft = Utils.castView(view, R.id.btn_camera_left, "field 'btnCameraLeft'", ImageButton.class);
        btnCameraLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_right, "field 'btnCameraRight' and method 'onClickBtn'");
        target.btnCameraRight = Utils.castView(view, R.id.btn_camera_right, "field 'btnCameraRight'", ImageButton.class);
        btnCameraRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_panoramic, "field 'btnCameraPanoramic' and method 'onClickBtn'");
        target.btnCameraPanoramic = Utils.castView(view, R.id.btn_camera_panoramic, "field 'btnCameraPanoramic'", ImageButton.class);
        btnCameraPanoramic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_refresh, "field 'btnCameraRefresh' and method 'onClickBtn'");
        target.btnCameraRefresh = Utils.castView(view, R.id.btn_camera_refresh, "field 'btnCameraRefresh'", ImageButton.class);
        btnCameraRefresh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        // Plain views are looked up between the buttons; each lookup is independent, so the order
        // only decides which missing id is reported first.
        target.clCameraItem = Utils.findRequiredViewAsType(source, R.id.cl_camera_item, "field 'clCameraItem'", RelativeLayout.class);
        target.ivCameraDirection = Utils.findRequiredViewAsType(source, R.id.iv_camera_direction, "field 'ivCameraDirection'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_camera_photo, "field 'btnCameraPhoto' and method 'onClickBtn'");
        target.btnCameraPhoto = Utils.castView(view, R.id.btn_camera_photo, "field 'btnCameraPhoto'", ImageButton.class);
        btnCameraPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_photo_list, "field 'btnCameraPhotoList' and method 'onClickBtn'");
        target.btnCameraPhotoList = Utils.castView(view, R.id.btn_camera_photo_list, "field 'btnCameraPhotoList'", ImageButton.class);
        btnCameraPhotoList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_video, "field 'btnCameraVideo' and method 'onClickBtn'");
        target.btnCameraVideo = Utils.castView(view, R.id.btn_camera_video, "field 'btnCameraVideo'", ImageButton.class);
        btnCameraVideo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_camera_video_list, "field 'btnCameraVideoList' and method 'onClickBtn'");
        target.btnCameraVideoList = Utils.castView(view, R.id.btn_camera_video_list, "field 'btnCameraVideoList'", ImageButton.class);
        btnCameraVideoList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        target.flCameraPhoto = Utils.findRequiredViewAsType(source, R.id.fl_camera_photo, "field 'flCameraPhoto'", ConstraintLayout.class);
        target.ivCameraDirectionPhoto = Utils.findRequiredViewAsType(source, R.id.iv_camera_direction_photo, "field 'ivCameraDirectionPhoto'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClickBtn'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", ImageButton.class);
        btnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
        // Typed as ViewGroup, so the layout may use any container class for this id.
        target.photoProgresLayout = Utils.findRequiredViewAsType(source, R.id.photo_progres_layout, "field 'photoProgresLayout'", ViewGroup.class);
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_camera_photo_again, "field 'btnCameraPhotoAgain' and method 'onClickBtn'");
        target.btnCameraPhotoAgain = Utils.castView(view, R.id.btn_camera_photo_again, "field 'btnCameraPhotoAgain'", ImageButton.class);
        btnCameraPhotoAgain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBtn(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarEyeFragment target = this.target;
        // A second call finds target already null and throws, instead of nulling fields and
        // detaching listeners a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown so the guard above rejects any later call, even
        // one made while this call is still running.
        this.target = null;

        // Nulling the view fields lets the views be collected while the fragment object itself
        // lives on, and later access to a view fails with NullPointerException rather than
        // touching a stale view.
        target.scrollView = null;
        target.ivBgHead = null;
        target.titleView = null;
        target.clCameraCarbody = null;
        target.ivCarBody = null;
        target.btnCameraFront = null;
        target.btnCameraRear = null;
        target.btnCameraLeft = null;
        target.btnCameraRight = null;
        target.btnCameraPanoramic = null;
        target.btnCameraRefresh = null;
        target.clCameraItem = null;
        target.ivCameraDirection = null;
        target.btnCameraPhoto = null;
        target.btnCameraPhotoList = null;
        target.btnCameraVideo = null;
        target.btnCameraVideoList = null;
        target.flCameraPhoto = null;
        target.ivCameraDirectionPhoto = null;
        target.btnCancel = null;
        target.photoProgresLayout = null;
        target.photoImg = null;
        target.btnCameraPhotoAgain = null;

        // Each anonymous listener captured the fragment, so removing it stops the views from
        // keeping the fragment reachable. These fields are never null here: the constructor either
        // set all twelve or threw, and the guard blocks a repeat call.
        btnCameraFront.setOnClickListener(null);
        btnCameraFront = null;
        btnCameraRear.setOnClickListener(null);
        btnCameraRear = null;
        btnCameraLeft.setOnClickListener(null);
        btnCameraLeft = null;
        btnCameraRight.setOnClickListener(null);
        btnCameraRight = null;
        btnCameraPanoramic.setOnClickListener(null);
        btnCameraPanoramic = null;
        btnCameraRefresh.setOnClickListener(null);
        btnCameraRefresh = null;
        btnCameraPhoto.setOnClickListener(null);
        btnCameraPhoto = null;
        btnCameraPhotoList.setOnClickListener(null);
        btnCameraPhotoList = null;
        btnCameraVideo.setOnClickListener(null);
        btnCameraVideo = null;
        btnCameraVideoList.setOnClickListener(null);
        btnCameraVideoList = null;
        btnCancel.setOnClickListener(null);
        btnCancel = null;
        btnCameraPhotoAgain.setOnClickListener(null);
        btnCameraPhotoAgain = null;
    }
}
