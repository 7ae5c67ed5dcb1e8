/*
 * Runnable that empties PreviewListActivity's list and adapter, then requests page 1 for the
 * filter code held in pendingText.
 */
package com.selvelix.trafficmove.ui.activity;

class PreviewListRefreshTask implements Runnable {
    final PreviewListActivity activity;

    PreviewListRefreshTask(PreviewListActivity previewListActivity) {
        activity = previewListActivity;
    }

    @Override
    public void run() {
        // Both the backing list and the adapter are emptied first, so an unmapped filter leaves
        // the list blank.
        activity.videoList.clear();
        activity.adapter.clearItems();
        String str = "-1";
        // Map the selected filter to the request type; "-1" means no request is made.
        String str2 = activity.pendingText.equals("1") ? "1" : activity.pendingText.equals("2") ? "2" : activity.pendingText.equals("11") ? "3" : activity.pendingText.equals("12") ? "4" : activity.pendingText.equals("0") ? "0" : "-1";
        if (!str2.equals(str)) {
            activity.requestVideoPage(str2, 1);
        }
    }
}
