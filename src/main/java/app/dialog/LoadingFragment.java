/*
 * Shows the loading layout inside a DialogFragment with an optional message. setMessage before the
 * view exists only stores the text, which onCreateView then applies; later calls update the view
 * directly.
 */
package app.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.common.ui.R;

public class LoadingFragment extends DialogFragment {


    private TextView messageView;
    private String message;

    public LoadingFragment() {
        // Uses no title frame and takes the custom dialog theme.
        setStyle( STYLE_NO_TITLE, R.style.CustomerDialogTheme );
    }

    public void setMessage( String message ) {
        this.message = message;
        if( messageView != null ) {
            if( !TextUtils.isEmpty( message ) ) {
                messageView.setText( message );
            }
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        View view = inflater.inflate( R.layout.dialog_loading_layout, null );
        messageView = (TextView) view.findViewById( R.id.tv_msg );
        // Null or empty text keeps the layout's own text.
        if( !TextUtils.isEmpty( message ) ) {
            messageView.setText( message );
        }
        return view;
    }
}
