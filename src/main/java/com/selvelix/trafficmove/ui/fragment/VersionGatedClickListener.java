/*
 * Click handler that calls MeFragment.openInstallSettings only on API level 26 and later; on older
 * versions a click does nothing.
 */
package com.selvelix.trafficmove.ui.fragment;

import android.os.Build;
import android.view.View;

class VersionGatedClickListener implements View.OnClickListener {

    final MeFragment fragment;

    VersionGatedClickListener(MeFragment paramContructor) {
        this.fragment = paramContructor;

    }

    @Override
    public void onClick(View arg0) {
        if (Build.VERSION.SDK_INT >= 26) {
            this.fragment.openInstallSettings();
        }
    }
}
