/*
 * DialogFragment built on BaseDialogFragment whose settings are gathered by CustomDialogBuilder
 * and applied in configure and onViewCreated. showAllowingStateLoss hands the builder to the
 * dialog directly and also copies its texts and colours into the fragment arguments. When the
 * system recreates the fragment, onCreate rebuilds a builder from those arguments. Listeners are
 * not in the arguments, so both buttons of a rebuilt dialog just dismiss it. The static instance
 * tracks the latest shown or rebuilt dialog and is cleared in onDestroy only while it still points
 * to that dialog.
 */
package org.android.dialog.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;

import app.dialog.BaseDialogFragment;

/**
 * Title / message / two-button dialog on BaseDialogFragment. The one on screen is getInstance(); a
 * button without a listener just closes it.
 */
public class CustomDialog extends BaseDialogFragment {

    private static CustomDialog instance;
    private CustomDialogBuilder params;

    /**
     * Only returns a builder; nothing is shown until its showAllowingStateLoss is called.
     */
    public static CustomDialogBuilder createBuilder(Context context, FragmentManager fragmentManager) {
        return new CustomDialogBuilder(fragmentManager);
    }

    public static CustomDialog getInstance() {
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // params is null when this fragment did not come from showAllowingStateLoss in this
        // process, as when the system recreates it. It then rebuilds params from getArguments and
        // becomes the instance.
        if (params == null) {
            params = restore(getFragmentManager(), getArguments());
            instance = this;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing only a matching pointer means destroying an older dialog does not drop a newer
        // one shown since.
        if (instance == this) {
            instance = null;
        }
    }

    private static CustomDialogBuilder restore(FragmentManager fragmentManager, Bundle args) {
        CustomDialogBuilder builder = new CustomDialogBuilder(fragmentManager);
        builder.title = args.getCharSequence("title");
        builder.message = args.getCharSequence("message");
        builder.negativeText = args.getCharSequence("negativeText");
        builder.positiveText = args.getCharSequence("positiveText");
        // Colours are stored only when they were set, so containsKey tells an unset colour (null,
        // the button keeps its default) from any int, including 0.
        if (args.containsKey("negativeColor")) {
            builder.negativeColor = args.getInt("negativeColor");
        }
        if (args.containsKey("positiveColor")) {
            builder.positiveColor = args.getInt("positiveColor");
        }
        return builder;
    }

    @Override
    protected Builder configure(Builder builder) {
        return builder.setTitle(params.title).setMessage(params.message)
                .setNegativeButton(params.negativeText, click(params.negativeListener))
                .setPositiveButton(params.positiveText, click(params.positiveListener));
    }

    private View.OnClickListener click(final View.OnClickListener listener) {
        return listener != null ? listener : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Colours are applied once the view exists; color skips a null button or an unset colour.
        color(getNegativeButton(), params.negativeColor);
        color(getPositiveButton(), params.positiveColor);
    }

    private static void color(Button button, Integer color) {
        if (button != null && color != null) {
            button.setTextColor(color);
        }
    }

    public static class CustomDialogBuilder {
        private final FragmentManager fragmentManager;
        private CharSequence title, message, negativeText, positiveText;
        private Integer negativeColor, positiveColor;
        private View.OnClickListener negativeListener, positiveListener;
        /**
         * Defaults to true and is passed to the fragment's setCancelable when the dialog is shown.
         */
        private boolean cancelable = true;

        CustomDialogBuilder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public CustomDialogBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public CustomDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public CustomDialogBuilder setNegativeButtonText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public CustomDialogBuilder setPositiveButtonText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public CustomDialogBuilder setNegativeTextColor(int color) {
            negativeColor = color;
            return this;
        }

        public CustomDialogBuilder setPositiveTextColor(int color) {
            positiveColor = color;
            return this;
        }

        public CustomDialogBuilder setNegativeButtonListener(View.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        public CustomDialogBuilder setPositiveButtonListener(View.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public CustomDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CustomDialog showAllowingStateLoss() {
            CustomDialog dialog = new CustomDialog();
            // The builder is handed over directly so the listeners, which are not put in the
            // Bundle, reach this dialog; the Bundle holds the rest for recreation.
            dialog.params = this;
            Bundle args = new Bundle();
            args.putCharSequence("title", title);
            args.putCharSequence("message", message);
            args.putCharSequence("negativeText", negativeText);
            args.putCharSequence("positiveText", positiveText);
            if (negativeColor != null) {
                args.putInt("negativeColor", negativeColor);
            }
            if (positiveColor != null) {
                args.putInt("positiveColor", positiveColor);
            }
            dialog.setArguments(args);
            dialog.setCancelable(cancelable);
            // Set before showing, so getInstance returns this dialog at once; onCreate does not
            // overwrite it because params is already set.
            instance = dialog;
            // Every dialog from this builder is added under the same tag, "CustomDialog".
            dialog.showAllowingStateLoss(fragmentManager, "CustomDialog");
            return dialog;
        }
    }
}
