/*
 * When run, asks the activity's cardPresenter for unfinished notices for the serial number stored
 * in AppPrefs. It always requests only the first page, with ten items.
 */
package com.selvelix.trafficmove.ui;

import com.selvelix.trafficmove.AppPrefs;
import com.selvelix.trafficmove.bean.request.RequestPageBean;

class MainPageLoader implements Runnable {
    final MainActivity activity;

    MainPageLoader(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RequestPageBean.Page page = new RequestPageBean.Page();
        // Page numbers start at 1 here, so this is the first page and not the second.
        page.setPageNum(1);
        page.setPageSize(10);
        RequestPageBean cardPageBean = new RequestPageBean();
        cardPageBean.setSerNo(AppPrefs.getSerialNo());
        cardPageBean.setPage(page);
        activity.cardPresenter.requestUnfinishedNotice(cardPageBean);
    }
}
