/*
 * Back handler for CardInfoActivity: a click finishes the activity and returns to the screen that
 * launched it.
 */
package com.selvelix.trafficmove.ui.activity;

import android.view.View;

class CardInfoBackClickListener implements View.OnClickListener {
    final  CardInfoActivity activity;

    CardInfoBackClickListener(CardInfoActivity cardInfoActivity) {
        this.activity = cardInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
