/*
 * Handles a ConfirmDialog's ok button: it calls the callback's onConfirm when one is set, then
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    OkClickListener( final ConfirmDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v){
        if( dialog.callback != null ) {
            dialog.callback.onConfirm();
        }
        dialog.dismiss();
    }
}
