/*
 * Shows a themed dialog with a frame animation and an optional message. The view is built in
 * onCreate, so a message set earlier is kept in a field and applied there, while later calls write
 * to the view directly. The animation starts when the view is built and again on every later show,
 * and it stops on dismiss. dismiss does nothing while the owning Activity is finishing, and it
 * casts the context to Activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.common.ui.R;

/**
 * A Helper class that provide a standard "connecting" dialog.
 */
public class ConnectingDialog extends Dialog {

    private TextView messageView;
    private ImageView animationView;
    private String message;
    private Context context;

    public ConnectingDialog( Context context ) {
        super( context, R.style.CustomerDialogTheme );
        this.context = context;
    }

    private void initViews() {
        View view = View.inflate( context, R.layout.dialog_connecting, null );
        animationView = (ImageView) view.findViewById( R.id.iv_anim );
        messageView = (TextView) view.findViewById( R.id.tv_msg );
        if( !TextUtils.isEmpty( message ) ) {
            messageView.setText( message );
        }
        setContentView( view );
        startAnimation( animationView );
    }

    private void startAnimation( final ImageView imageView ) {
        // The image's drawable must be an AnimationDrawable; the running check keeps a repeated
        // call from restarting it.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if( !animationDrawable.isRunning() ) {
            animationDrawable.start();
        }
    }

    private void stopAnimation( final ImageView imageView ) {
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        if( animationDrawable.isRunning() ) {
            animationDrawable.stop();
        }
    }

    public void setMessage( String message ) {
        this.message = message;
        if( messageView != null ) {
            // Null or empty text is ignored, keeping the previous message.
            if( !TextUtils.isEmpty( message ) ) {
                messageView.setText( message );
            }
        }
    }

    @Override
    public void dismiss() {
        if( context != null && !((Activity) context).isFinishing() ) {
            if( animationView != null ) {
                stopAnimation( animationView );
            }
            super.dismiss();
        }
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        initViews();
    }

    @Override
    public void show() {
        // This is null on the first show, before onCreate has built the view; at that point
        // initViews starts the animation instead.
        if( animationView != null ) {
            startAnimation( animationView );
        }
        super.show();
    }
}
