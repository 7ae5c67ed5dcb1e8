/*
 * Shows a screen with a back button in its title bar and a text view listing four stored
 * preference values: the camera value, the version, the login data and the dvr type. onCreate sets
 * the layout, binds the two view fields, and then fills them.
 */
package com.selvelix.trafficmove.ui;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.view.TitleView;

public class DemoActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.demo_test)
    TextView demo_test;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_layout_main);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout, and showDebugInfo uses the bound fields.
        ButterKnife.bind(this);

        showDebugInfo();
    }
    private void showDebugInfo(){
        titleView.setTitle("数据页面");
        titleView.setLeftButton(R.mipmap.ic_back, new DemoActivityFinishListener(this));
        // The (int) cast unboxes the returned value, so whatever is stored under this key must be
        // an Integer.
        int camera = (int) SharedPrefsUtils.getPreference(this, "CAMERA", 1000);
        String actual = (String) SharedPrefsUtils.getPreference(this, "PROJECTVERSION", "009");
        String product = (String) SharedPrefsUtils.getPreference(this, "dvrType", "two_front");
        String login = (String) SharedPrefsUtils.getPreference(this, "login_success_data", "009");
        // Each value goes on its own line through the "\n" separators.
        demo_test.setText("当前摄像头值为:"+camera+"\n当前车机版本为:"+actual+"\n当前登录数据为:"+login+"\ndvrtype:"+product);
    }
}
