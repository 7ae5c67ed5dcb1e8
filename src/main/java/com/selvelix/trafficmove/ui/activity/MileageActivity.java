/*
 * Shows the mileage list under a header that holds the total miles and total time. onCreate binds
 * the views, creates OneDayTripPresenter and sets up the list. The presenter reports back through
 * showMileage, which replaces the adapter's items and fills the header, or through showError.
 * Refresh, load-more and item clicks are handled by separate listener classes that receive this
 * activity, and tapping the empty view requests the data again.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.MileageAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.MileageBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.contract.OneDayTripContract;
import com.selvelix.trafficmove.presenter.OneDayTripPresenter;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.FaultItemDecoration;
import com.selvelix.trafficmove.view.TitleView;

import java.util.List;

public class MileageActivity extends BaseActivity implements OneDayTripContract.MileageView {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;

    MileageAdapter adapter;
    private TextView totalMilesTV, totalTimeTV;

    private OneDayTripContract.MileagePresenter presenter;
    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter wrapperAdapter;

    @BindView(R.id.empty_view)
    View empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mileage_layout_main);
        ButterKnife.bind(this);
        presenter = new OneDayTripPresenter(this);
        initViews();
    }


    protected void initViews(){
        titleView.setTitle(getString(R.string.mileage));
        titleView.setLeftButton(getString(R.string.back), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Here the list is given empty_view to manage; MessageActivity instead toggles its empty
        // view by hand.
        mRecyclerView.setEmptyView(empty_view);
        adapter = new MileageAdapter(this);
        wrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint(getString(R.string.recyclerview_boom_tips),
                getString(R.string.recyclerview_boom_complete),
                getString(R.string.recyclerview_not_network));
        mRecyclerView.addItemDecoration(new FaultItemDecoration(this));
        mRecyclerView.setHasFixedSize(true);
        // The header is inflated without a parent, so its text views are looked up in the header
        // itself and not in the activity.
        View header = LayoutInflater.from(this).inflate(R.layout.head_mileage,null);
        wrapperAdapter.addHeaderView(header);
        totalMilesTV = (TextView) header.findViewById(R.id.item_mileage_total);
        totalTimeTV = (TextView) header.findViewById(R.id.item_mileage_time);

        mRecyclerView.setOnRefreshListener(new MileageRefreshListener(this));
        mRecyclerView.setOnLoadMoreListener(new MileageLoadMoreListener(this));
        // The data is requested directly, before the list's own refresh starts.
        presenter.requestMileage();
        mRecyclerView.refresh();

        wrapperAdapter.setOnItemClickListener(new MileageItemClickListener(this));
    }

    @OnClick(R.id.empty_view)
    public void getData(View v) {

        presenter.requestMileage();
    }

    final void refreshList() {
        wrapperAdapter.notifyDataSetChanged();
    }

    private void setItems(List<MileageBean.ItemData> data) {
        adapter.replaceItems(data);
    }


    @Override
    public void showMileage(Root<MileageBean> eventData) {
        // An empty list still goes through setItems and the header update, so old rows are
        // replaced. The only extra step is the toast.
        if (eventData.getData().getList().size() == 0) {
            ToastUtils.show(getApplicationContext(), getString(R.string.not_data_str));
        }
        setItems(eventData.getData().getList());
        totalMilesTV.setText(eventData.getData().getTotalMiles());
        totalTimeTV.setText(eventData.getData().getTotalTime());
    }

    @Override
    public void showError(String string) {

        // The message is compared with the not_admin string. On a match a relogin prompt is shown
        // instead; otherwise the message itself is shown. A null message would throw here.
        if (string.equals(getString(R.string.not_admin_str))) {
            ToastUtils.show(getApplicationContext(), getString(R.string.start_relogin));
        } else {
            ToastUtils.show(getApplicationContext(), string);
        }
    }
}
