/*
 * Turns the card adapter's set-default and delete callbacks into confirmation dialogs hosted by
 * the owning BindCardListActivity. Each callback builds a CustomDialog with a notice title, a gray
 * cancel button and an orange OK button. The chosen card goes to the positive-button listener, so
 * nothing reaches the activity's presenter until the user presses OK. Each negative-button
 * listener gets only this object.
 */
package com.selvelix.trafficmove.ui.activity;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.adapter.CardAdapter;
import com.selvelix.trafficmove.bean.CardDetailsBean;

import org.android.dialog.fragment.CustomDialog;

class BindCardCardActionListener implements CardAdapter.CardActionListener {
    /**
     * Activity shared with the dialog listeners created here; they reach its fields, such as
     * presenter and progressDialog, through this reference.
     */
    final  BindCardListActivity activity;

    BindCardCardActionListener(BindCardListActivity bindCardListActivity) {
        this.activity = bindCardListActivity;
    }

    @Override
    public void onSetDefault(CardDetailsBean card) {
        CustomDialog.createBuilder(activity, activity.getSupportFragmentManager())
                .setTitle(activity.getString(R.string.notice))
                .setMessage(activity.getString(R.string.set_as_default))
                .setNegativeButtonText(activity.getString(R.string.dialog_cancel))
                .setPositiveButtonText(activity.getString(R.string.dialog_ok))
                .setNegativeTextColor(activity.getResources().getColor(R.color.gray))
                .setPositiveTextColor(activity.getResources().getColor(R.color.oranger))
                .setPositiveButtonListener(new BindCardDefaultListener(this, card))
                .setNegativeButtonListener(new DismissDialogListener(this))
                .showAllowingStateLoss();
    }

    @Override
    public void onDelete(CardDetailsBean card) {
        CustomDialog.createBuilder(activity, activity.getSupportFragmentManager())
                .setTitle(activity.getString(R.string.notice))
                .setMessage(activity.getString(R.string.ask_delete))
                .setNegativeButtonText(activity.getString(R.string.dialog_cancel))
                .setPositiveButtonText(activity.getString(R.string.dialog_ok))
                .setNegativeTextColor(activity.getResources().getColor(R.color.gray))
                .setPositiveTextColor(activity.getResources().getColor(R.color.oranger))
                .setPositiveButtonListener(new BindCardDefaultConfirmListener(this, card))
                .setNegativeButtonListener(new ConfirmDialogDismissListener(this))
                .showAllowingStateLoss();
    }
}
