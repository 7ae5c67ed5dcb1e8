/*
 * Activity that only inflates the audio layout and binds its ButterKnife views. All other
 * behaviour comes from BaseActivity.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;

/**
 * 音频Activity
 */
public class AudioActivity extends BaseActivity  {


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_layout_main);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

    }



}
