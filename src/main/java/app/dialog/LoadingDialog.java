/*
 * Shows a themed loading dialog with an optional message. The view is built in onCreate, so
 * setMessage before then only stores the text for initViews, and afterwards it updates the view
 * directly. dismiss is skipped while the owning Activity is finishing, and it casts the context to
 * Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import app.common.ui.R;

/**
 * A dialog showing the loading layout with an optional message.
 */
public class LoadingDialog extends Dialog {


    private TextView messageView;
    private String message;
    private Context context;

    public LoadingDialog( Context context ) {
        super( context, R.style.CustomerDialogTheme );
        this.context = context;

    }

    private void initViews() {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = View.inflate( context, R.layout.dialog_loading_layout, null );
        setContentView( view );
        messageView = (TextView) view.findViewById( R.id.tv_msg );
        if( !TextUtils.isEmpty( message ) ) {
            messageView.setText( message );
        }
    }

    public void setMessage( String message ) {
        this.message = message;
        if( messageView != null ) {
            // Null or empty text leaves the current message unchanged.
            if( !TextUtils.isEmpty( message ) ) {
                messageView.setText( message );
            }
        }
    }

    @Override
    public void dismiss() {
        if( context != null && !((Activity) context).isFinishing() ) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        initViews();
    }

}
