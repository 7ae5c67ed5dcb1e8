/*
 * Shows a vehicle's status readings as rows of a label and a value. Setup configures the list and
 * starts a refresh. The presenter later delivers a DataCanBean to showCarSerNo, which turns each
 * non-null reading into one or more rows. Door and mirror bit fields are decoded into open or
 * closed states, and the result replaces the adapter's contents. error only logs.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.CardInfoAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.CardInfoBean;
import com.selvelix.trafficmove.bean.DataCanBean;
import com.selvelix.trafficmove.contract.CarSerNoContract;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.presenter.CarInfoPresenter;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.view.FaultItemDecoration;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class CardInfoActivity extends BaseActivity implements CarSerNoContract.CarSerNoResultView {

    private CardInfoAdapter cardInfoAdapter;

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter wrapperAdapter;

    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Created in onCreate with this activity as its view. Results come back through showCarSerNo
     * or error.
     */
    CarSerNoContract.CarSerNoRefreshView presenter;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardinfo_layout_main);
        ButterKnife.bind(this);
        presenter = new CarInfoPresenter(this);
        initRecyclerView();
    }

    private void showCardInfo(List<CardInfoBean> list) {
        // Replaces the whole row set, so rows from an earlier result do not carry over.
        cardInfoAdapter.replaceItems(list);
    }


    private void initRecyclerView() {
        titleView.setTitle(getString(R.string.cardinfo_str));
        titleView.setLeftButton(R.mipmap.ic_back, new CardInfoBackClickListener(this));
        // Lets the list show empty_view while the adapter has no rows.
        mRecyclerView.setEmptyView(empty_view);
        cardInfoAdapter = new CardInfoAdapter(this);
        wrapperAdapter = new LRecyclerViewAdapter(cardInfoAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint(getString(R.string.recyclerview_boom_tips),
                getString(R.string.recyclerview_boom_complete),
                getString(R.string.recyclerview_not_network));
        mRecyclerView.addItemDecoration(new FaultItemDecoration(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnRefreshListener(new CardInfoRefreshListener(this));
        // Called last, so the adapter, decorations and refresh listener are all in place before
        // the first load starts.
        mRecyclerView.refresh();
    }


    /**
     * Notifies wrapperAdapter, because that is the adapter attached to the list.
     */
    final void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCarSerNo(DataCanBean dataCanBean) {
        // Rows are added in a fixed order, and each reading appears only when its getter returns
        // non-null. A bean with only speed and voltage set yields exactly two rows.
        List<CardInfoBean> list = new ArrayList<>();
        Logger.warn("CardInfo success----->" + JsonUtils.toJson(dataCanBean));
        if (dataCanBean.getSpeed() != null) {
            // A unit suffix is appended to the raw value. For example, a speed of 60 displays as
            // "60KM/H".
            list.add(new CardInfoBean(getString(R.string.carinfo_speed), dataCanBean.getSpeed() + "KM/H"));
        }
        if (dataCanBean.getEngine() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_engine), dataCanBean.getEngine() + "rpm"));
        }
        if (dataCanBean.getMileage() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_mileage), dataCanBean.getMileage() + "KM"));
        }
        if (dataCanBean.getMileageEndurance() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_mileage_endurance), dataCanBean.getMileageEndurance() + "KM"));
        }
        if (dataCanBean.getOil() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_oil), dataCanBean.getOil() + "L/100KM"));
        }
        if (dataCanBean.getVoltage() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_voltage), dataCanBean.getVoltage() + "V"));
        }
        if (dataCanBean.getTireLeftFront() != null) {
            // Tire readings take their unit from the bean's getTireUnit rather than a fixed
            // suffix.
            list.add(new CardInfoBean(getString(R.string.cardinfo_tire_left_front), dataCanBean.getTireLeftFront() + dataCanBean.getTireUnit()));
        }
        if (dataCanBean.getTireLeftRear() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_tire_left_rear), dataCanBean.getTireLeftRear() + dataCanBean.getTireUnit()));
        }

        if (dataCanBean.getTireRightFront() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_tire_right_front), dataCanBean.getTireRightFront() + dataCanBean.getTireUnit()));
        }

        if (dataCanBean.getTireRightRear() != null) {
            list.add(new CardInfoBean(getString(R.string.cardinfo_tire_right_rear), dataCanBean.getTireRightRear() + dataCanBean.getTireUnit()));
        }

        // Bit 1 gives the left side and bit 0 the right, where 0 means closed. A value of 2
        // (binary 10) shows left open and right closed.
        if (dataCanBean.getDoorMirStatus() != null) {
            int doorMirStatus = dataCanBean.getDoorMirStatus();
            String leftStatus = ((doorMirStatus >> 1) & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_doormirstatus1), leftStatus));

            String rightStatus = (doorMirStatus & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_doormirstatus2), rightStatus));
        }

        // Bits 5 to 0 map to hood, tailbox, left front door, right front door, left rear door and
        // right rear door, where a set bit means open. A value of 33 (binary 100001) shows the
        // hood and the right rear door open and everything else closed.
        if (dataCanBean.getDoorStatus() != null) {
            int doorStatus = dataCanBean.getDoorStatus();
            String hoodStatus = ((doorStatus >> 5) & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_hood), hoodStatus));
            String tailboxStatus = ((doorStatus >> 4) & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_tailbox), tailboxStatus));
            String leftFrontDoorStatus = ((doorStatus >> 3) & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_left_front_door), leftFrontDoorStatus));
            String rightFrontDoorStatus = ((doorStatus >> 2) & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_right_front_door), rightFrontDoorStatus));

            String leftRearDoorStatus = ((doorStatus >> 1) & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_left_rear_door), leftRearDoorStatus));

            String rightRearDoorStatus = (doorStatus & 0x01) == 0 ? getString(R.string.cardinfo_close) : getString(R.string.cardinfo_open);
            list.add(new CardInfoBean(getString(R.string.cardinfo_right_rear_door), rightRearDoorStatus));
        }

        if (dataCanBean.getVersion() != null) {
            // The version is shown as it is, with no unit.
            list.add(new CardInfoBean(getString(R.string.cardinfo_box_version), dataCanBean.getVersion()));
        }

        // An empty list also replaces the old rows, which lets the empty view appear.
        showCardInfo(list);
    }

    @Override
    public void error() {
        // Only logs. The rows from the last successful result stay on screen.
        Logger.warn("cardinfo error");
    }
}
