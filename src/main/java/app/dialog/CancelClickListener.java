/*
 * Handles a ConfirmDialog's cancel button: it calls the callback's cancel when one is set, then
 * dismisses the dialog.
 */
package app.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    CancelClickListener( final ConfirmDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void onClick( View v ) {
        if( dialog.callback != null ) {
            dialog.callback.cancel();
        }
        dialog.dismiss();
    }
}
