package com.selvelix.trafficmove.ui.activity;

/**
 * Pull-to-refresh for card info. It refreshes the adapter, then reloads the data through the
 * presenter.
 */
class CardInfoRefreshListener implements c.c.a.b.g_2 {
    final  CardInfoActivity activity;

    CardInfoRefreshListener(CardInfoActivity cardInfoActivity) {
        this.activity = cardInfoActivity;
    }

    @Override
    public void onRefresh() {
        activity.refreshAdapter();
        activity.presenter.loadCardInfo();
        activity.mRecyclerView.a(100);
    }
}
