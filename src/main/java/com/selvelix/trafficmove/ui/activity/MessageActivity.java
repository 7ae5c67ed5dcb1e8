/*
 * Shows a paged list of alarm messages for the logged-in device, with pull-to-refresh, load-more,
 * a multi-select edit mode and batch deletion. requestPage builds a paged request for the
 * AlarmContract presenter. The presenter's callbacks showAlarms and error post messages to
 * MessageHandler, which appends the page and tells LRecyclerView how many items arrived. The item,
 * refresh, load-more and dialog listeners are separate classes that receive this activity.
 * Deletion results come back in onDeleteResult, which leaves edit mode and rebuilds the adapter's
 * items from messageList.
 */
package com.selvelix.trafficmove.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.SwipeMenuAdapter;
import com.selvelix.trafficmove.base.BaseActivity;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.bean.PageData;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestMessageBean;
import com.selvelix.trafficmove.contract.AlarmContract;
import com.selvelix.trafficmove.presenter.AlarmPresenter;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.NetworkUtils;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;
import com.selvelix.trafficmove.utils.ToastUtils;
import com.selvelix.trafficmove.view.TitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.android.dialog.fragment.CustomDialog;

public class MessageActivity extends BaseActivity implements AlarmContract.AlarmView {

    @BindView(R.id.titleView)
    TitleView titleView;

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;

    @BindView(R.id.deletelayout)
    ViewGroup deleteVG;

    @BindView(R.id.select_status)
    TextView selectStatusTV;

    @BindView(R.id.empty_view)
    View empty_view;

    TextView editTV;

    ProgressDialog progressDialog;

    /**
     * Also the item count passed to refreshComplete when a request fails.
     */
    private static final int PAGE_SIZE = 10; //默认一页10条数据

    int pageNum = 1;

    int sortType = -1;
    /**
     * These counters are static, so every instance shares them and they keep their values across
     * activity instances. loadedCount only grows, by each appended page's size, and this class
     * never resets it.
     */
    static int loadedCount, totalCount;

    /**
     * -1 means no single item is selected. It is reset to -1 whenever edit mode is left.
     */
    int selectedPosition = -1;
    SwipeMenuAdapter adapter = null;

    /**
     * The handler holds the activity only through a weak reference, so queued messages do not keep
     * it alive. handleMessage returns early when the activity is gone or finishing.
     */
    private MessageHandler mHandler = new MessageHandler(this);

    private static class MessageHandler extends Handler {

        private WeakReference<MessageActivity> activityRef;

        MessageHandler(MessageActivity messageActivity) {
            activityRef = new WeakReference<>(messageActivity);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            MessageActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // The what codes are: -1 carries a page of messages in obj, -3 marks a failed request,
            // and -2 only refreshes the list. Any other code returns without refreshing.
            switch (msg.what) {
                case -1: //append messages
                    List<MessageBean.MessageList> messages = (List<MessageBean.MessageList>) msg.obj;
                    activity.appendMessages(messages);
                    // refreshComplete gets the number of items actually received. For example, a
                    // last page of 4 items reports 4, not PAGE_SIZE.
                    activity.mRecyclerView.refreshComplete(messages.size());
                    break;
                case -3:
                    // No messages arrived to count, so a full page size is reported instead.
                    activity.mRecyclerView.refreshComplete(PAGE_SIZE);
                    break;
                case -2:
                    break;
                default:
                    return;
            }
            // Reached only for -1, -3 and -2, because the default case returns first.
            activity.refreshList();
        }
    }

    com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter wrapperAdapter = null;
    boolean editMode = false;

    /**
     * The activity's own copy of every appended message, kept in the same order as the adapter's
     * data. The indices in checkedItems refer to positions in this list.
     */
    List<MessageBean.MessageList> messageList = new ArrayList<>();
    private boolean allSelected = false;
    AlarmContract.AlarmPresenter presenter;
    /**
     * Upper bound for select-all. Items that are already checked count toward it.
     */
    int maxSelectCount = 50;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_layout_main);
        ButterKnife.bind(this);
        titleView.setTitle(getString(R.string.message_str));

        titleView.setLeftButton(R.mipmap.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        presenter = new AlarmPresenter(this);
        initViews();

    }

    private void initViews() {
        editTV = titleView.getRightView();
        editTV.setVisibility(View.VISIBLE);
        editTV.setText(getString(R.string.edit_str));
        editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title button does nothing until the adapter has been created further down in
                // initViews.
                if (adapter == null) {
                    return;
                }
                if (editMode) {
                    if (editTV != null) {
                        editTV.setText(getString(R.string.edit_str));
                    }
                    deleteVG.setVisibility(View.GONE);
                    adapter.setSelectMode(false);
                    // Leaving edit mode resets selectedPosition but leaves adapter.checkedItems as
                    // it is.
                    selectedPosition = -1;
                } else {
                    if (editTV != null) {
                        editTV.setText(getString(R.string.cancel_str));
                    }
                    deleteVG.setVisibility(View.VISIBLE);
                    adapter.setSelectMode(true);
                }
                editMode = !editMode;
                refreshList();
            }
        });
        adapter = new SwipeMenuAdapter(this);
        adapter.setListener(new MessageItemListener(this));

        wrapperAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint(getString(R.string.recyclerview_boom_tips),
                getString(R.string.recyclerview_boom_complete),
                getString(R.string.recyclerview_not_network));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnRefreshListener(new MessageRefreshListener(this));
        mRecyclerView.setOnLoadMoreListener(new MessageLoadMoreListener(this));
        // Starts an initial refresh as soon as the adapter, layout manager and listeners are in
        // place.
        mRecyclerView.refresh();
    }

    /**
     * Toggles between clearing all and selecting all. Clearing sets every index of messageList to
     * false. Selecting first counts the items already checked, then checks unchecked indices from
     * the front until the count reaches maxSelectCount. For example, with 120 messages and 5
     * already checked, 45 more are checked, giving 50.
     */
    @OnClick(R.id.select_status)
    public void selectStatusClick() {

        if (allSelected) {
            if (adapter != null) {
                for (int i = 0; i < messageList.size(); i++) {
                    adapter.checkedItems.put(i, false);
                }
                showSelectedCount(0);
                adapter.notifyDataSetChanged();
            }
            selectStatusTV.setText(getString(R.string.select_all_str));
            allSelected = false;
        } else {
            if (adapter != null) {
                int count = 0;
                int size = messageList.size();
                for (Map.Entry<Integer, Boolean> entry : adapter.checkedItems.entrySet()) {
                    if (entry.getValue())
                        count++;
                }
                for (int i = 0; i < size; i++) {
                    if (count >= maxSelectCount)
                        break;
                    // A missing entry means the index was never touched, and it is treated as
                    // unchecked.
                    if (adapter.checkedItems.get(i) != null && adapter.checkedItems.get(i))
                        continue;
                    adapter.checkedItems.put(i, true);
                    count++;
                }
                showSelectedCount(count);
                adapter.notifyDataSetChanged();
            }
            selectStatusTV.setText(getString(R.string.not_select_str));
            allSelected = true;
        }


    }

    final void refreshList() {

        wrapperAdapter.notifyDataSetChanged();

    }



    final void showSelectedCount(int count) {
        ToastUtils.show(CardApplication.getInstance(), getString(R.string.clipimg_selection) + ":" + count);
    }


    private void appendMessages(List<MessageBean.MessageList> msgList) {

        // The page goes into both messageList and the adapter, so the two stay in step for the
        // position-based removal in onDeleteResult.
        messageList.addAll(msgList);
        adapter.addItems(msgList);
        loadedCount += msgList.size();
    }

    /**
     * Only shows the confirmation dialog. The positive button is handled by
     * MessageDeleteConfirmListener and the negative one by MessageDialogDismissListener.
     * showAllowingStateLoss lets the dialog appear even after the activity's state has been saved.
     */
    @OnClick(R.id.deletebtn)
    public void deleteMessags() {

        CustomDialog.createBuilder(this, getSupportFragmentManager())
            .setTitle(getString(R.string.notice))
            .setMessage(getString(R.string.ask_delete))
            .setNegativeButtonText(getString(R.string.dialog_cancel))
            .setPositiveButtonText(getString(R.string.dialog_ok))
            .setNegativeTextColor(
                getResources().getColor(R.color.gray))
            .setPositiveTextColor(
                getResources().getColor(R.color.oranger))
            .setPositiveButtonListener(new MessageDeleteConfirmListener(this))
            .setNegativeButtonListener(new MessageDialogDismissListener(this)).showAllowingStateLoss();

    }

    /**
     * When offline, it shows a toast and sends no request. When not logged in, it returns
     * silently. In both cases no presenter callback follows, so nothing calls refreshComplete
     * through this path.
     */
    final void requestPage(int page) {

        Logger.warn("requestData");
        final Context context = getApplicationContext();
        if (!NetworkUtils.isConnected(context)) {
            ToastUtils.show(context, getString(R.string.check_network));
            return;
        }
        boolean loginned = (boolean) SharedPrefsUtils.getPreference(this, "isLogin", false);
        if (loginned) {
            Logger.warn("主页-进入消息列表");
            // SERIAL_NO falls back to an empty string when it is absent, and that value is sent
            // unchanged.
            String series = (String) SharedPrefsUtils.getPreference(this, "SERIAL_NO", "");
            RequestMessageBean messageBean = new RequestMessageBean();
            PageData data = new PageData();
            data.setPageSize(PAGE_SIZE);
            data.setPageNum(page);
            messageBean.setSerNo(series);
            messageBean.setPage(data);
            presenter.fetchAlarms(messageBean);
        }
    }

    @Override
    public void showAlarms(Root<MessageBean> root) {

        totalCount = root.getData().getTotal();

        // Whether the empty view shows depends on the server's reported total, not on how many
        // items are loaded.
        empty_view.setVisibility(totalCount == 0 ? View.VISIBLE : View.GONE);
        Message msg = new Message();
        List<MessageBean.MessageList> messages = root.getData().getList();
        msg.obj = messages;
        msg.what = -1;
        mHandler.sendMessage(msg);

    }


    @Override
    public void error() {
        Logger.warn("< ---messageActivity error 系统错误--->");
        // The list is told a request finished even though it failed.
        mHandler.sendEmptyMessage(-3);
    }


    @Override
    public void onNoAlarms() {

        // Only dismisses the progress dialog and logs a message. The list and the selection stay
        // unchanged.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Logger.warn("删除失败，稍后再试");

    }

    @Override
    public void onDeleteResult(List<Integer> positionList) {

        ToastUtils.show(this, getString(R.string.delete_success));
        // Checked state is cleared before the list shrinks, so no old index stays checked against
        // items that have moved.
        if(adapter != null && adapter.checkedItems != null) {
            adapter.checkedItems.clear();
        }
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();

        }
        // Leaves edit mode the same way the title button does, and also resets allSelected and the
        // select toggle text.
        if(editMode){
            allSelected = false;
            selectStatusTV.setText(getString(R.string.select_all_str));
            deleteVG.setVisibility(View.GONE);
            adapter.setSelectMode(false);
            editTV.setText(getString(R.string.edit_str));
            editMode = false;
            selectedPosition = -1;
        }

        // positionList must hold at least one entry, because the single-item branch calls get(0).
        if(positionList.size() > 1){
            // Positions index adapter.getData(), which is read before replaceItems below.
            // Removing by element means earlier removals do not shift the later positions.
            for(Integer position : positionList){
                messageList.remove(adapter.getData().get(position));
            }
        }else {
            // A single position is removed by index from messageList directly. This relies on
            // messageList and the adapter data having the same order.
            messageList.remove((int) positionList.get(0));
        }

       // The adapter is handed the trimmed messageList, so afterwards it holds the same items.
       adapter.replaceItems(messageList);
    }


    @Override
    protected void onResume() {
        // Every time the screen comes to the foreground, the point_collision preference is set
        // back to 0.
        super.onResume();
        SharedPrefsUtils.putPreference(CardApplication.getInstance(),
            "point_collision", 0);
    }

}
