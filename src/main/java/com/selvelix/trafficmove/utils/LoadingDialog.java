/*
 * Shows a non-cancelable dialog with a message and a spinning image. show starts the rotate
 * animation after the dialog appears, and dismiss clears it. Every constructor chains to the
 * Context-only one, which inflates the layout and sets the default loading text; the others
 * replace the text or attach an AsyncTask. When the dialog is canceled,
 * LoadingDialogCancelListener cancels that task with interruption.
 */
package com.selvelix.trafficmove.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selvelix.trafficmove.R;

public class LoadingDialog extends Dialog {

	private final DialogInterface.OnCancelListener cancelListener = new LoadingDialogCancelListener(this);

	public LoadingDialog(final Context context) {
		super(context, R.style.Theme_Light_CustomDialog_Blue);
		// With setCancelable(false), back presses and outside touches do not cancel the dialog;
		// the cancel listener runs only when cancel() is called directly.
		setCancelable(false);
		setContentView(R.layout.loading_diloag);
		this.messageView = (TextView) findViewById(R.id.textview);
		this.messageView.setText(R.string.loading_press);
		this.imageView = findViewById(R.id.imageview);
		this.setOnCancelListener(cancelListener);
	}

	public LoadingDialog(final Context context, final AsyncTask asyncTask) {
		this(context);
		// The "= null" field initializer runs inside the Context-only constructor, before this
		// assignment, so the task set here is kept.
		this.asyncTask = asyncTask;
	}

	public LoadingDialog(final Context context, final CharSequence message) {
		this(context);
		this.messageView.setText(message);
	}

	public LoadingDialog(final Context context, final CharSequence message, final AsyncTask asyncTask) {
		this(context, message);
		this.asyncTask = asyncTask;
	}

	public LoadingDialog(final Context context, final String message) {
		this(context);
		this.messageView.setText(message);
	}

	/**
	 * Sets a description of the task to show to users.
	 *
	 * @param message
	 *            message to be displayed during execution of the task.
	 */
	public final void setMessage(final CharSequence message) {
		this.messageView.setText(message);
	}

	/**
	 * The optional {@link AsyncTask} task which is canceled when the dialog is canceled.
	 */
	AsyncTask asyncTask = null;
	private View imageView;
	private TextView messageView;

	@Override
	public final void dismiss() {
		super.dismiss();
		this.imageView.clearAnimation();
	}

	@Override
	public final void show() {
		super.show();
		final Animation rotateAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.loading);
		this.imageView.startAnimation(rotateAnimation);
	}

}
