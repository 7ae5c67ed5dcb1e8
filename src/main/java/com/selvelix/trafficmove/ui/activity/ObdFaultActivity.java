/*
 * Lists OBD fault codes for the stored device serial number. onCreate binds views, creates an
 * ObdPresenter with this activity as its view, and calls initView. initView sets up the recycler
 * view and its pull-to-refresh listener, then calls refresh on it. Results arrive through
 * showObdInfo: the comma-separated P11 field is split, each code is looked up as a string resource
 * of the same name, and the matches are handed to ObdFaultAdapter. The other view callbacks do
 * nothing here.
 */
package com.selvelix.trafficmove.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.ObdFaultAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.CardInfoBean;
import com.selvelix.trafficmove.bean.ObdInfoBean;
import com.selvelix.trafficmove.bean.request.RequestCarSerNoBean;
import com.selvelix.trafficmove.contract.ObdContract;
import com.selvelix.trafficmove.presenter.ObdPresenter;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.FaultItemDecoration;
import com.selvelix.trafficmove.view.TitleView;

import java.util.ArrayList;
import java.util.List;

//OBD错误代码
public class ObdFaultActivity extends BaseActivity implements ObdContract.ObdView {

    private static final String TAG = "ObdFaultActivity";

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.recyclerView)
    LRecyclerView mRecyclerView;// 列表

    @BindView(R.id.empty_view)
    View empty_view;
    private ObdFaultAdapter faultAdapter;
    /**
     * The recycler view is given this wrapper instead of faultAdapter directly, so refreshAdapter
     * notifies the wrapper.
     */
    private com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter recyclerAdapter;
    /**
     * 设备的sn号
     */
    private String serialNo = "";
    private ObdContract.ObdPresenter presenter;

    private void showFaultList(List<CardInfoBean> list) {
        // Replaces the whole list instead of appending, so each query result shows only its own
        // codes.
        faultAdapter.replaceItems(list);
    }

    private void initView() {
        titleView.setTitle(getString(R.string.fault_code));
        titleView.setLeftButton(R.mipmap.ic_back, new FinishClickListener(this));
        // Uses the empty default when no serial number is stored; requestData sends this value.
        serialNo = (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
        // The empty view shows while the adapter holds no items.
        mRecyclerView.setEmptyView(empty_view);
        faultAdapter = new ObdFaultAdapter(this);
        recyclerAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(faultAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint(getString(R.string.recyclerview_boom_tips), getString(R.string.recyclerview_boom_complete), getString(R.string.recyclerview_not_network));
        mRecyclerView.addItemDecoration(new FaultItemDecoration(ObdFaultActivity.this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnRefreshListener(new ObdFaultRefreshListener(this));// 设置顶部刷新监听
        // Called last, after the adapter, layout manager and refresh listener are all attached.
        mRecyclerView.refresh();
    }

    final void refreshAdapter(){
        recyclerAdapter.notifyDataSetChanged();
    }

    final void requestData() {
        Logger.warn("ObdFaultActivity requestData");
        // Same rule as the OBD screen: it queries only when the network is up and the user is
        // logged in, and shows a toast only when there is no network.
        if(NetworkUtils.isConnected(getApplicationContext())){
            if((boolean)SharedPrefsUtils.getPreference(this, "isLogin",false)) {
                RequestCarSerNoBean requestCarSerNoBean = new RequestCarSerNoBean(serialNo);
                presenter.requestObdInfo(requestCarSerNoBean);
            }
        }else{
            ToastUtils.showToast(getApplicationContext(), getString(R.string.check_network));
        }
    }

    //通过code反射字符id
    public int getStringResourceId (String name){
        // Looks up a string resource in this package whose name equals the given text.
        // getIdentifier returns 0 when there is none, and 0 is also returned when resources are
        // null, so callers treat only positive ids as found.
        Resources resources = CardApplication.getInstance().getResources();
        if (resources != null){
            return resources.getIdentifier(name, "string", getPackageName());
        }

        return 0;
    }

    @Override// ObdView
    public void showEmpty() {

    }

    @Override// ObdView
    public void showIntervalError(int code, String message) {

    }

    @Override// ObdView
    public void showObdInfo(ObdInfoBean bean) {
        if (bean != null) {
            Logger.warn("ObdFaultActivity queryObdSuccess bean = "+bean.toString());
            String faultCodeStr = bean.getP11();
            if(!TextUtils.isEmpty(faultCodeStr)) {
                Logger.warn("ObdFaultActivity faultCode = "+faultCodeStr);
                // Example: P11 " p0101_x, P0300 " is trimmed and split on commas into "p0101_x"
                // and " P0300". Each piece is then trimmed and upper-cased, giving "P0101_X" and
                // "P0300".
                String[] strings = faultCodeStr.trim().split(",");
                List< CardInfoBean> faultList = new ArrayList< CardInfoBean>();
                for (String text: strings) {
                    text = text.trim().toUpperCase();
                    // The displayed code is the text before the first underscore, so "P0101_X"
                    // gives "P0101" and text with no underscore is used whole.
                    String code = text.split("_")[0];
                    // The lookup uses the full upper-cased text, underscore part included, and any
                    // entry without a matching string resource is dropped.
                    int resId = getStringResourceId(text);
                    if(resId>0) {
                        faultList.add(new CardInfoBean(code, getString(resId)));
                    }
                }
                // Runs even if no entry matched, which empties the list. A null bean or an empty
                // P11 never reaches this line and leaves the old list in place.
                showFaultList(faultList);
            }
        }
    }

    @Override// ObdView
    public void showQueryError(int code, String message) {

    }

    @Override// BaseActivity
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardinfo_layout_main);
        ButterKnife.bind(this);
        presenter = new ObdPresenter(this);
        initView();
    }

}
