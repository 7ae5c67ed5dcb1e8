package com.selvelix.trafficmove.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvelix.trafficmove.R;

/**
 * A tab page shown and hidden by its activity: initViews runs once the subclass has bound its
 * views, lazyLoad when the page is first visible, then onVisibleAgain / onHiddenAgain on each
 * show / hide; releaseResources when the view goes.
 */
public abstract class BaseLazyFragment extends Fragment {
    private boolean loaded;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void releaseResources();

    protected void lazyLoad() {
    }

    protected void onVisibleAgain() {
    }

    protected void onHiddenAgain() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        if (!isHidden()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onHiddenAgain();
        } else if (!loaded) {
            loaded = true;
            lazyLoad();
        } else {
            onVisibleAgain();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        releaseResources();
    }

    /**
     * No device is bound: offers to open the bind screen.
     */
    protected void showConfirmDialog() {
        new AlertDialog.Builder(getActivity()).setTitle(R.string.base_no_device_title)
                .setMessage(R.string.base_no_device_msg)
                .setNegativeButton(R.string.base_cancel, null)
                .setPositiveButton(R.string.base_go_bind, new BindDeviceClickListener(getActivity()))
                .show();
    }

    protected void showNoDeviceHint() {
        Toast.makeText(getActivity(), R.string.base_no_device_msg, Toast.LENGTH_SHORT).show();
    }
}
