/*
 * Lists low-voltage alarm records for the serial number stored under "SERIAL_NO".
 * HistoryAlarmPresenter fetches the pages and LRecyclerView handles refresh and load-more.
 * onCreate wires both listeners and triggers an initial refresh. requestData builds the paged
 * request, and the presenter answers through showMessages or onNoMessages, which append rows and
 * tell the list how many arrived. loadedCount and totalCount are static, so every instance shares
 * them and they keep their values after the activity is gone.
 */
package com.selvelix.trafficmove.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.VoltageAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.PageData;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;
import com.selvelix.trafficmove.contract.MessageContract;
import com.selvelix.trafficmove.presenter.HistoryAlarmPresenter;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 低压报警记录: the low-voltage history, 10 rows a page, pull to refresh and load more.
 */
public class LowVoltageActivity extends BaseActivity implements MessageContract.MessageView {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;

    static int loadedCount, totalCount;
    /**
     * Page number for the next request; it starts at 1 and is not changed in this class.
     */
    int pageNum = 1;
    List<MessageBean.MessageList> messages = new ArrayList<>();
    VoltageAdapter messageAdapter;
    LRecyclerViewAdapter recyclerAdapter;
    private MessageContract.MessagePresenter presenter;

    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lowvoltage_layout_main);
        ButterKnife.bind(this);
        titleView.setTitle(getString(R.string.low_voltage_warn));
        titleView.setLeftButton(R.mipmap.ic_back, new LowVoltageFinishListener(this));
        presenter = new HistoryAlarmPresenter(this);
        messageAdapter = new VoltageAdapter(this);
        recyclerAdapter = new LRecyclerViewAdapter(messageAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(new LowVoltageRefreshListener(this));
        mRecyclerView.setOnLoadMoreListener(new LowVoltageLoadMoreListener(this));
        mRecyclerView.refresh();
    }

    final void requestData(int page) {
        PageData data = new PageData();
        data.setPageSize(10);
        data.setPageNum(page);
        RequestMessageBean bean = new RequestMessageBean();
        // An empty string is sent as the serial number when none has been stored.
        bean.setSerNo((String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", ""));
        bean.setPage(data);
        presenter.fetchMessages(bean);
    }

    @Override
    public void showMessages(Root<MessageBean> root) {
        // Requires non-null data and list. Rows are appended to both messages and the adapter, and
        // refreshComplete gets the batch size: for example 10 for a full page and fewer for the
        // last one.
        totalCount = root.getData().getTotal();
        List<MessageBean.MessageList> list = root.getData().getList();
        messages.addAll(list);
        messageAdapter.addItems(list);
        loadedCount += list.size();
        mRecyclerView.refreshComplete(list.size());
    }

    @Override
    public void onNoMessages() {
        // Passes 10, the page size, to refreshComplete when the presenter reports no messages.
        mRecyclerView.refreshComplete(10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening the history marks the low-voltage alarms as read.
        SharedPrefsUtils.putPreference(CardApplication.getInstance(), AppPrefs.POINT_LOW_VOLTAGE, 0);
    }
}
