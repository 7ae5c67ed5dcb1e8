/*
 * Maps the resource ids used by dialog and password-keyboard code onto the app's own R class,
 * grouped by resource type in nested classes. Each field copies one R value.
 */
package lib.dialog.res;

import com.selvelix.trafficmove.R;

/**
 * The resources the com.hb.dialog classes use, taken from the app's own R.
 */
public final class AppResources {

    public static final class ColorRes {
        public static final int dialog_gray = R.color.dialog_gray;
    }

    public static final class LayoutRes {
        public static final int toast_view_password_input = R.layout.toast_view_password_input;
        public static final int dialog_input_password = R.layout.dialog_input_password;
    }

    public static final class IdRes {
        public static final int input_manager_password = R.id.input_manager_password;
        public static final int password_key_board = R.id.password_key_board;
        public static final int tv_title = R.id.tv_title;
        public static final int img_close = R.id.img_close;
        public static final int tv_name = R.id.tv_name;
        public static final int input_password = R.id.input_password;
    }

    public static final class StyleRes {
        public static final int ActionSheetDialogStyle = R.style.ActionSheetDialogStyle;
        public static final int CustomerDialogTheme = R.style.CustomerDialogTheme;
    }

    public static final class StyleableRes {
        /**
         * The array lists the declared attribute ids; the two ints below are positions in it, as
         * used to index a TypedArray obtained with this array.
         */
        public static final int[] PasswordKeyboardView = R.styleable.PasswordKeyboardView;
        public static final int PasswordKeyboardView_pkvDeleteDrawable = R.styleable.PasswordKeyboardView_pkvDeleteDrawable;
        public static final int PasswordKeyboardView_pkvDeleteBackgroundColor = R.styleable.PasswordKeyboardView_pkvDeleteBackgroundColor;
    }

    public static final class XmlRes {
        public static final int keyboard_number_password = R.xml.keyboard_number_password;
    }
}
