/*
 * Shows a themed confirm dialog with a logo, a message, and ok and cancel buttons from a fixed
 * layout. The views are built in the constructor, so the setters take effect at once. Each
 * button's listener reads the callback field at click time, calls onConfirm or cancel when a
 * callback is set, and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.common.ui.R;

/**
 * A dialog with a logo, a message and ok / cancel buttons.
 */
public class ConfirmDialog extends Dialog {

    private ImageView logoView;
    private TextView messageView;
    /**
     * Package-private so the two click listeners can read it; when it is null, the buttons only
     * dismiss.
     */
    Callback callback;

    public interface Callback {
        void onConfirm();
        void cancel();
    }

    public ConfirmDialog( Context context ) {
        super( context, R.style.CustomerDialogTheme );
        // Must be set before initViews, which inflates with it.
        this.context = context;
        initViews();
    }

    private Context context;

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        View view = inflater.inflate( R.layout.dialog_confirm_layout, null );
        setContentView( view );
        View ok = view.findViewById( R.id.btn_ok );
        View cancel = view.findViewById( R.id.btn_cancel );
        logoView = (ImageView) view.findViewById( R.id.img_logo );
        messageView = (TextView) view.findViewById( R.id.tv_msg );

        ok.setOnClickListener( new OkClickListener( this ) );
        cancel.setOnClickListener( new CancelClickListener( this ) );

    }

    public ConfirmDialog setLogo( int resId ) {
        if( logoView == null ) return this;
        // Set visible on every call, so the logo shows whatever visibility the layout gave it.
        this.logoView.setVisibility( View.VISIBLE );
        this.logoView.setImageDrawable( context.getResources().getDrawable( resId ) );
        return this;
    }

    public ConfirmDialog setMessage( String message ) {
        if( messageView == null ) return this;
        messageView.setVisibility( View.VISIBLE );
        messageView.setText( message );
        return this;
    }

    /**
     * Can be called any time before a click, since the listeners look the callback up when
     * clicked.
     */
    public void setClickListener( final Callback callback ) {
        this.callback = callback;
    }


}
