/*
 * Screen with two warning rows, low voltage and a message row for collisions, each with an
 * unread-count badge. onCreate binds the layout with ButterKnife. initViews then fetches the name,
 * detail and red-dot views from inside each row and registers warnReceiver for the
 * wwc2.warn_message broadcast, which onDestroy unregisters. onResume calls refreshBadges, which
 * reads the unread counts from AppPrefs and writes them into the detail views. Tapping a row opens
 * LowVoltageActivity or MessageActivity.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.utils.ActivityUtils;
import com.selvelix.trafficmove.view.TitleView;

/**
 * 报警信息
 */
public class WarnMessageActivity extends BaseActivity {


    private Context context;
    /**
     * Created with the activity, registered in initViews and unregistered in onDestroy, so those
     * two calls must stay paired.
     */
    BroadcastReceiver warnReceiver = new WarnMessageReceiver(this);

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.warn_collision)
    ViewGroup collisionVG;
    @BindView(R.id.warn_lowVoltage)
    ViewGroup lowVoltageVG;

    /**
     * These views are not bound by ButterKnife; initViews looks them up inside the row groups, so
     * they are null until onCreate has run.
     */
    TextView lowVoltageNameView;
    TextView collisionNameView;
    TextView lowVoltageDetailView;
    TextView collisionDetailView;

    ImageView lowVoltageRedDot;
    ImageView collisionRedDot;

    private void initViews() {
        titleView.setTitle(getString(R.string.warn_message));
        titleView.setLeftButton(R.mipmap.ic_back, new WarnMessageFinishListener(this));

        // Both rows use the same child ids, so each lookup must go through its own ViewGroup
        // rather than the activity.
        lowVoltageNameView = (TextView)lowVoltageVG.findViewById(R.id.me_item_name);
        collisionNameView = (TextView) collisionVG.findViewById(R.id.me_item_name);
        lowVoltageDetailView = (TextView) lowVoltageVG.findViewById(R.id.me_item_details);
        collisionDetailView = (TextView) collisionVG.findViewById(R.id.me_item_details);

        lowVoltageRedDot = (ImageView) lowVoltageVG.findViewById(R.id.me_item_red);
        collisionRedDot = (ImageView) collisionVG.findViewById(R.id.me_item_red);

        // The detail views start visible; refreshBadges hides a detail view when its count is
        // zero.
        lowVoltageDetailView.setVisibility(View.VISIBLE);
        collisionDetailView.setVisibility(View.VISIBLE);

        lowVoltageNameView.setText(R.string.low_voltage_warn);
        collisionNameView.setText(R.string.message_str);


        lowVoltageVG.findViewById(R.id.me_item_img).setVisibility(View.GONE);
        collisionVG.findViewById(R.id.me_item_img).setVisibility(View.GONE);

        // initViews runs once from onCreate, which matches the single unregister in onDestroy.
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("wwc2.warn_message");
        registerReceiver(warnReceiver, mIntentFilter);
    }

    /**
     * Reads the unread counts for both warnings and shows each as badge text, hiding a badge whose
     * count is not positive.
     */
    final void refreshBadges() {
        /** 获取 低压预警未读的数据点个数 */
        int unReadNumLowVoltage = AppPrefs.getPointLowVoltage();

        /** 获取 碰撞预警未读的数据点个数 */
        int unReadNumCollision = AppPrefs.getPointCollision();

        // Counts above 999 are capped: 1000 becomes "999+", while 42 stays "42".
        String lowVoltageString = unReadNumLowVoltage > 999 ? "999+" : String.valueOf(unReadNumLowVoltage);
        String collisionString = unReadNumCollision > 999 ? "999+" : String.valueOf(unReadNumCollision);

        // A count of 0 hides the detail view; its text is still set afterwards.
        lowVoltageDetailView.setVisibility(unReadNumLowVoltage > 0 ? View.VISIBLE : View.GONE);
        collisionDetailView.setVisibility(unReadNumCollision > 0 ? View.VISIBLE : View.GONE);

        lowVoltageDetailView.setText(lowVoltageString);
        collisionDetailView.setText(collisionString);
    }

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_message);
        // bind must come before initViews, because initViews dereferences titleView and the row
        // groups that bind fills in.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (warnReceiver != null) {
            unregisterReceiver(warnReceiver);
        }
    }

    /**
     * Both rows pass a bundle with type set to the string "false"; an unknown view id returns
     * without starting anything.
     */
    @OnClick({R.id.warn_lowVoltage, R.id.warn_collision})
    public void setItemClick(View view) {
        Class<?> clazz;
        Bundle bundle = new Bundle();
        bundle.putString("type", "false");
        switch (view.getId()) {
            case R.id.warn_lowVoltage:
                clazz = LowVoltageActivity.class;
                break;
            case R.id.warn_collision:
                clazz = MessageActivity.class;
                break;
            default:
                return;
        }
        ActivityUtils.startActivity(this, clazz, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here updates the counts each time the screen comes back to the foreground,
        // for example after returning from a warning list.
        refreshBadges();

    }
}
