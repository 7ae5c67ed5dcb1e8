/*
 * Shows the user's bound cards in a pull-to-refresh list and reloads that list each time the
 * screen resumes. A refresh clears the list and the adapter. It then calls requestCards, which
 * asks cardPresenter for card details when the device is online and otherwise posts message -2 to
 * mHandler. Results from showCardDetails are posted as message -1 to CardListHandler, which
 * rebuilds cardList and the adapter, ends the refresh indicator and notifies the wrapper adapter.
 * Bind-status callbacks dismiss the progress dialog, then either request the list again or show a
 * toast.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.CardAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.contract.CarDefaultBindContract;
import com.selvelix.trafficmove.contract.CardDetailsContract;
import com.selvelix.trafficmove.presenter.BindCarPresenter;
import com.selvelix.trafficmove.presenter.CarDefaultBindPresenter;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BindCardListActivity extends BaseActivity implements
        CarDefaultBindContract.CarBindStatusView, CarDefaultBindContract.BindStatusView,
        CardDetailsContract.CardDetailsView, com.github.jdsjlzx.interfaces.OnRefreshListener {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.bindcar_list_recyclerview)
    LRecyclerView mRecyclerView;
    /**
     * Wraps cardAdapter so LRecyclerView can add its header and footer. Change notifications go to
     * this wrapper, because it is the adapter attached to the list.
     */
    private LRecyclerViewAdapter wrapperAdapter;

    public static final long DELAY_MS = 1000;
    TextView addButton;
    /**
     * Each callback dismisses this only after a null check, so callbacks work even when no dialog
     * has been shown.
     */
    ProgressDialog progressDialog;

    CardAdapter cardAdapter;
    CarDefaultBindContract.DefaultBindFailureView secondaryPresenter;
    CarDefaultBindContract.DefaultBindResultView presenter;
    private CardDetailsContract.CardDetailsPresenter cardPresenter;

    /**
     * Created with the field initializer, so it runs messages on the looper of the thread that
     * constructs the activity. Card-list updates are applied there.
     */
    private CardListHandler mHandler = new CardListHandler(this);
    long lastClickTime = 0;

    /**
     * A failed bind still reloads the list, the same as a successful default-car change below.
     */
    @Override
    public void showBindFailure(String error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        requestCards();
    }

    @Override
    public void showDefaultCarSet(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        requestCards();
    }

    /**
     * m must be non-null because equals is called on it. The not-admin message is replaced by the
     * re-login prompt, and any other text is shown as it is.
     */
    @Override
    public void showCarBindMessage(String m) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (m.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.start_relogin));
        } else {
            ToastUtils.showToast(getApplicationContext(), m);
        }
    }

    @Override
    public void showCardDetails(List<CardDetailsBean> list) {
        // Views are not touched here. The list, which may be null, is handed to mHandler as
        // message -1, and the handler decides how to apply it.
        Message message = new Message();
        message.obj = list;
        message.what = -1;
        mHandler.sendMessage(message);
    }

    @Override
    public void showBindToast(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (msg.equals(getString(R.string.not_admin_str))) {
            ToastUtils.showToast(getApplicationContext(), getString(R.string.start_relogin));
        } else {
            ToastUtils.showToast(getApplicationContext(), msg);
        }
    }

    @Override
    public void showEmpty() {

    }


    /**
     * A static nested class holds no implicit reference to the activity. The WeakReference lets a
     * finished activity be collected while messages are still queued.
     */
    private static class CardListHandler extends Handler {
        private WeakReference<BindCardListActivity> activityRef;

        CardListHandler(BindCardListActivity bindCardListActivity) {
            activityRef = new WeakReference<>(bindCardListActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            BindCardListActivity bindCardListActivity = activityRef.get();
            // Messages that arrive after the activity is gone or finishing are dropped, so no
            // views are touched at that point.
            if (bindCardListActivity != null && !bindCardListActivity.isFinishing()) {
                switch (msg.what) {
                    // card list received
                    case -1: {
                        List<CardDetailsBean> list = (List<CardDetailsBean>) msg.obj;
                        // A null result empties both cardList and the adapter, so the screen shows
                        // no cards instead of stale ones.
                        if (list == null) {

                            bindCardListActivity.mRecyclerView.refreshComplete(1);
                            bindCardListActivity.cardList.clear();
                            bindCardListActivity.cardAdapter.clearItems();
                        } else {
                            bindCardListActivity.updateCardList(list);
                            bindCardListActivity.mRecyclerView.refreshComplete(1);
                        }
                        // Runs in both branches so the list redraws after either a clear or a
                        // replace.
                        bindCardListActivity.refreshAdapter();
                        break;
                    }
                    // no network connection
                    case -2: {
                        // Offline only ends the refresh and shows a toast. After onRefresh the
                        // list is already empty, so an offline refresh shows no cards.
                        bindCardListActivity.mRecyclerView.refreshComplete(1);
                        ToastUtils.showToast(bindCardListActivity.getApplicationContext(), bindCardListActivity.getString(R.string.check_network));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Mirrors the adapter's items. updateCardList and every clear path change both together so
     * they stay in step.
     */
    List<CardDetailsBean> cardList = new ArrayList<>();

    /**
     * Replaces rather than appends. If three cards are stored and two arrive, both cardList and
     * the adapter end up holding the two new cards.
     */
    private void updateCardList(List<CardDetailsBean> list) {
        cardList.clear();
        cardList.addAll(list);
        cardAdapter.clearItems();
        cardAdapter.addItems(list);
    }


    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bindcar_list_layout_main);
        ButterKnife.bind(this);
        // presenter and secondaryPresenter are two separate CarDefaultBindPresenter instances.
        // cardPresenter drives the card list fetch.
        secondaryPresenter = new CarDefaultBindPresenter(this);
        presenter = new CarDefaultBindPresenter(this);
        cardPresenter = new BindCarPresenter(this);
        initTitleView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        // A span count of 1 gives a single column. The same count is passed to
        // SpacesItemDecoration below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(layoutManager);

        cardAdapter = new CardAdapter(this);
        cardAdapter.setListener(new BindCardCardActionListener(BindCardListActivity.this));
        wrapperAdapter = new LRecyclerViewAdapter(cardAdapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);

        mRecyclerView.setFooterViewHint(getString(R.string.recyclerview_boom_tips),
                getString(R.string.recyclerview_boom_complete),
                getString(R.string.recyclerview_not_network));

        // The dp_4 dimension, converted to pixels, is used as both the horizontal and the vertical
        // spacing between items.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_4);
        mRecyclerView.addItemDecoration(com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration.newInstance(spacingInPixels, spacingInPixels, layoutManager.getSpanCount(), -1));
        new com.github.jdsjlzx.ItemDecoration.GridItemDecoration.Builder(BindCardListActivity.this)
                .setHorizontal(R.dimen.default_divider_padding)
                .setVertical(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();

        mRecyclerView.setHasFixedSize(true);
        // The activity is its own refresh listener, so pulling down ends in onRefresh.
        mRecyclerView.setOnRefreshListener(this);
        wrapperAdapter.setOnItemClickListener(new BindCardItemClickListener(BindCardListActivity.this));

    }


    private void initTitleView() {
        // The stored "allowCars" flag, with false as the default passed in, decides how the add
        // button's listener behaves.
        boolean isProduction = (boolean) SharedPrefsUtils.getPreference(CardApplication.getInstance(), "allowCars", false);
        titleView.setTitle(getString(R.string.bind_car_list));
        addButton = titleView.getRightView();
        addButton.setVisibility(View.VISIBLE);
        addButton.setBackgroundResource(R.drawable.btn_add);
        addButton.setOnClickListener(new BindCardListAddListener(BindCardListActivity.this, isProduction));
        titleView.setLeftButton(R.mipmap.ic_back, new BindCardListFinishListener(BindCardListActivity.this));
    }

    private void refreshAdapter() {
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * Clearing before the request means a failed or offline request leaves the list empty rather
     * than showing old cards.
     */
    @Override
    public void onRefresh() {
        cardList.clear();
        cardAdapter.clearItems();
        requestCards();
    }

    private void requestCards() {
        if (NetworkUtils.isConnected(this)) {
            cardPresenter.requestCardDetails();
        } else {
            mHandler.sendEmptyMessage(-2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where the view bindings have been cleared. Otherwise,
        // each return to the screen starts a refresh, which reloads the cards through onRefresh.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }
}
