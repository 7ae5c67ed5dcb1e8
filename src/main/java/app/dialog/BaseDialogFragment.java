/*
 * Builds a dialog fragment's content view from settings that a subclass gives to a Builder, with
 * colors taken from the theme's dialog style. onCreateDialog makes the window with the style's
 * background. onCreateView then hands a new Builder to the subclass's configure and turns the
 * result into views with create. create stacks the message, custom view, list and button panel, in
 * that order, inside the title layout's content area. The button getters only work once that view
 * exists, because they search the fragment's view for the ids the Builder assigns.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import app.common.ui.R;

/**
 * Base dialog fragment whose view is built by a {@link Builder} and styled from the dialog theme.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Returns null before the view exists or when no negative button was configured, since the
     * Builder only adds a button whose text was set.
     */
    protected Button getNegativeButton() {
        return getView() != null ? (Button)getView().findViewById( R.id.sdl__negative_button ) : null;
    }

    /**
     * Same lookup as the negative button; it is null when no neutral text was given.
     */
    protected Button getNeutralButton() {
        return getView() != null ? (Button)getView().findViewById( R.id.sdl__neutral_button ) : null;
    }

    /**
     * Same lookup again; it is null when no positive text was given.
     */
    protected Button getPositiveButton() {
        return getView() != null ? (Button)getView().findViewById( R.id.sdl__positive_button ) : null;
    }

    @Override
    public Dialog onCreateDialog( Bundle savedInstanceState ) {

        // The window takes the fixed style, while its background comes from whatever style the
        // theme's sdlDialogStyle attribute points at.
        Dialog dialog = new Dialog( getActivity(), R.style.SDL_Dialog );
        TypedArray ta = getActivity().getTheme().obtainStyledAttributes( null, R.styleable.DialogStyle, R.attr.sdlDialogStyle, 0 );

        Drawable background = ta.getDrawable( R.styleable.DialogStyle_dialogBackground );

        // The drawable has already been read, so recycling here is safe, but the TypedArray must
        // not be used after this point.
        ta.recycle();
        dialog.getWindow().setBackgroundDrawable( background );

        Bundle args = getArguments();
        // A missing "cancelable_oto" key reads as false, so touches outside only cancel when the
        // caller stored true; with no arguments at all the dialog keeps its default.
        if (args != null) {
            dialog.setCanceledOnTouchOutside( args.getBoolean( "cancelable_oto" ) );
        }
        return dialog;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        // configure may return the same builder or another one; create is called on whatever it
        // returns, so it must not be null.
        Builder builder = configure( new Builder( this, getActivity(), inflater, container ) );

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        // A retained dialog drops its dismiss message before the view is destroyed
        if( getDialog() != null && getRetainInstance() )
            getDialog().setDismissMessage( null );

        super.onDestroyView();
    }

    /**
     * Subclasses set the title, message, buttons, list or custom view here and return the builder
     * to build from.
     */
    protected abstract Builder configure( Builder builder );

    /**
     * Commits with state loss allowed, so the dialog can be added even after the activity's state
     * was saved, at the cost that this add may not be restored later.
     */
    public void showAllowingStateLoss( final FragmentManager manager, final String tag ) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add( this, tag );
        ft.commitAllowingStateLoss();
    }

    /**
     * Collects dialog content through chained setters, each overwriting any earlier value, and
     * create turns it into one view tree. Callers do not set colors; create fills them from the
     * theme just before building.
     */
    protected static class Builder {

        /**
         * A null title hides both the title text and its divider.
         */
        private CharSequence title = null;
        private int titleTextColor;
        private int titleSeparatorColor;
        private Drawable titleIcon;
        private CharSequence message;
        private int messageTextColor;
        private CharSequence negativeText;
        private View.OnClickListener negativeListener;
        private CharSequence neutralText;
        private View.OnClickListener neutralListener;
        private CharSequence positiveText;
        private View.OnClickListener positiveListener;
        private ColorStateList buttonTextColor;
        private int buttonSeparatorColor;
        private int buttonNormalColor;
        private int buttonPressedColor;
        private int buttonFocusedColor;
        private final DialogFragment fragment;
        private final Context context;
        private final LayoutInflater inflater;
        private final ViewGroup container;
        private int listItemSeparatorColor;
        private int listItemNormalColor;
        private int listItemFocusedColor;
        private int listItemPressedColor;
        private ListAdapter listAdapter;
        private AdapterView.OnItemClickListener itemClickListener;
        private int listSelection;

        /**
         * State sets for the state-list backgrounds; the order in which they are added decides
         * priority, because the first matching set wins.
         */
        private static final int[] statePressed  = new int[]{ android.R.attr.state_pressed };
        private static final int[] stateFocused = new int[]{ android.R.attr.state_focused };
        private static final int[] stateEnabled = new int[]{ android.R.attr.state_enabled };
        private View customView;
        private boolean hasCustomPadding;
        private int paddingLeft;
        private int paddingTop;
        private int paddingRight;
        private int paddingBottom;

        public Builder( DialogFragment fragment, Context context, LayoutInflater inflater, ViewGroup container ) {
            this.fragment = fragment;
            this.context = context;
            this.container = container;
            this.inflater = inflater;
        }

        private void addButtonSeparator( ViewGroup buttonPanel ) {
            // Inflated without attaching, so the panel's layout params are used, then added by
            // hand.
            View view = inflater.inflate( R.layout.dialog_part_button_separator, buttonPanel, false );
            view.findViewById( R.id.dialog_button_separator )
                  .setBackgroundDrawable( new ColorDrawable( buttonSeparatorColor ) );
            buttonPanel.addView(view);
        }

        private void addButtonPanel( LinearLayout content ) {

            // With no button text at all, neither the panel nor its horizontal separator is added.
            if( negativeText != null || neutralText != null || positiveText != null ) {

                View buttonPanelView = inflater.inflate( R.layout.dialog_part_button_panel, content, false );
                LinearLayout buttonPanel = (LinearLayout)buttonPanelView.findViewById( R.id.dialog_button_panel );

                buttonPanelView.findViewById( R.id.dialog_horizontal_separator )
                         .setBackgroundDrawable( new ColorDrawable( buttonSeparatorColor ) );

                // Button order depends on the platform version: positive first below API 14, negative first otherwise
                boolean didAdd = Build.VERSION.SDK_INT < 14 ? addPositiveButton( buttonPanel, false )
                                              : addNegativeButton( buttonPanel, false );

                // didAdd records whether a button already sits in the panel, so a separator goes
                // only between buttons. Example on API 14 or later with negative and positive set:
                // negative is added and returns true, neutral is skipped and returns true
                // unchanged, then positive adds a separator and itself, giving negative |
                // positive.
                didAdd = addNeutralButton( buttonPanel, didAdd );

                if( Build.VERSION.SDK_INT < 14 ) {
                    addNegativeButton( buttonPanel, didAdd );
                } else {
                    addPositiveButton( buttonPanel, didAdd );
                }
                content.addView( buttonPanelView );
            }
        }

        private boolean addNegativeButton( ViewGroup buttonPanel, boolean didAdd ) {

            if( negativeText != null ) {
                if( didAdd ) {
                    addButtonSeparator( buttonPanel );
                }
                Button button = (Button)inflater.inflate( R.layout.dialog_part_button, buttonPanel, false );

                // This id is what getNegativeButton searches for.
                button.setId( R.id.sdl__negative_button );

                button.setText(negativeText);
                button.setTextColor( buttonTextColor );

                // Each button gets its own background instance from createButtonBackground.
                button.setBackgroundDrawable( createButtonBackground() );
                button.setOnClickListener( negativeListener );

                buttonPanel.addView( button );
                return true;
            }
            // When skipped, it returns the incoming flag unchanged, so an earlier button still
            // triggers a separator later.
            return didAdd;
        }

        private boolean addNeutralButton( ViewGroup buttonPanel, boolean didAdd ) {
            if( neutralText != null ) {
                if( didAdd ) {
                    addButtonSeparator( buttonPanel );
                }
                Button button = (Button)inflater.inflate( R.layout.dialog_part_button, buttonPanel, false );
                button.setId(R.id.sdl__neutral_button);
                button.setText(neutralText);
                button.setTextColor(buttonTextColor);
                button.setBackgroundDrawable( createButtonBackground() );
                button.setOnClickListener(neutralListener);
                buttonPanel.addView( button );
                return true;
            }
            return didAdd;
        }

        /**
         * Builds a new drawable on each call, since a StateListDrawable tracks its current state
         * and one instance cannot serve several buttons. Pressed is checked before focused, and
         * enabled serves as the normal fallback.
         */
        private StateListDrawable createButtonBackground() {
            Drawable bgNormal = new ColorDrawable( buttonNormalColor );
            Drawable bgPressed = new ColorDrawable( buttonPressedColor );
            Drawable bgFocused = new ColorDrawable( buttonFocusedColor );
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState( statePressed, bgPressed );
            stateListDrawable.addState( stateFocused, bgFocused );
            stateListDrawable.addState( stateEnabled, bgNormal );
            return stateListDrawable;
        }

        private boolean addPositiveButton( ViewGroup buttonPanel, boolean didAdd ) {

            if( positiveText != null ) {
                if( didAdd ) {
                    addButtonSeparator( buttonPanel );
                }
                Button button = (Button)inflater.inflate( R.layout.dialog_part_button, buttonPanel, false );
                button.setId(R.id.sdl__positive_button);
                button.setText(positiveText);
                button.setTextColor( buttonTextColor );
                button.setBackgroundDrawable( createButtonBackground() );
                button.setOnClickListener( positiveListener );
                buttonPanel.addView( button );
                return true;
            }
            return didAdd;
        }

        /**
         * Drawn between list rows with a divider height of 1 pixel.
         */
        private ColorDrawable createDivider() {
            return new ColorDrawable( listItemSeparatorColor );
        }

        /**
         * The title layout is always inflated because it also holds the content area that create
         * fills; only its visible title parts depend on the title.
         */
        private View createTitleView() {
            View titleView = inflater.inflate( R.layout.dialog_part_title, container, false );
            TextView textView = (TextView)titleView.findViewById( R.id.sdl__title );
            View dividerView = titleView.findViewById( R.id.sdl__titleDivider );
            if( title != null ) {
                textView.setText( title );
                textView.setTextColor( titleTextColor );
                if( titleIcon != null ) {
                    textView.setCompoundDrawablesWithIntrinsicBounds( titleIcon, null, null, null );
                    // The gap between icon and text is the grid_2 dimension in pixels.
                    textView.setCompoundDrawablePadding( context.getResources().getDimensionPixelSize( R.dimen.grid_2 ) );
                }
                dividerView.setBackgroundDrawable( new ColorDrawable( titleSeparatorColor ) );
            } else {
                // GONE rather than INVISIBLE, so the hidden title takes no space.
                textView.setVisibility( View.GONE );
                dividerView.setVisibility( View.GONE );
            }
            return titleView;
        }

        /**
         * Same priority order as the button background, but with the list item colors that create
         * resolves.
         */
        private StateListDrawable createListSelector() {
            Drawable bgNormal = new ColorDrawable( listItemNormalColor );
            Drawable bgPressed = new ColorDrawable( listItemPressedColor );
            Drawable bgFocused = new ColorDrawable( listItemFocusedColor );
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState( statePressed, bgPressed );
            stateListDrawable.addState( stateFocused, bgFocused );
            stateListDrawable.addState( stateEnabled, bgNormal );
            return stateListDrawable;
        }

        public View create() {
            // Each color starts from a dark resource default and is replaced by the theme style's
            // value when that attribute is present.
            Resources resources = context.getResources();
            int titleTextDefaultColor = resources.getColor( R.color.sdl_title_text_dark );
            int titleSeparatorDefaultColor = resources.getColor( R.color.sdl_title_separator_dark );
            int messageTextDefaultColor = resources.getColor( R.color.sdl_message_text_dark );
            ColorStateList buttonTextDefaultColor = resources.getColorStateList( R.color.sdl_button_text_dark );
            int buttonSeparatorDefaultColor = resources.getColor( R.color.sdl_button_separator_dark );
            int buttonNormalDefaultColor = resources.getColor( R.color.sdl_button_normal_dark );
            int buttonPressedDefaultColor = resources.getColor( R.color.sdl_button_pressed_dark );
            int buttonFocusedDefaultColor = resources.getColor( R.color.sdl_button_focused_dark );
            TypedArray ta = context.getTheme().obtainStyledAttributes( null, R.styleable.DialogStyle, R.attr.sdlDialogStyle, 0 );
            titleTextColor = ta.getColor( R.styleable.DialogStyle_titleTextColors, titleTextDefaultColor );
            titleSeparatorColor = ta.getColor( R.styleable.DialogStyle_titleSeparatorColor, titleSeparatorDefaultColor );
            messageTextColor = ta.getColor( R.styleable.DialogStyle_messageTextColor, messageTextDefaultColor );
            // getColorStateList gives null when the attribute is absent, hence the separate
            // fallback.
            buttonTextColor = ta.getColorStateList( R.styleable.DialogStyle_buttonTextColor );
            if( buttonTextColor == null ) {
                buttonTextColor = buttonTextDefaultColor;
            }
            buttonSeparatorColor = ta.getColor( R.styleable.DialogStyle_buttonSeparatorColor, buttonSeparatorDefaultColor );
            buttonNormalColor = ta.getColor( R.styleable.DialogStyle_buttonBackgroundColorNormal, buttonNormalDefaultColor );
            buttonPressedColor = ta.getColor( R.styleable.DialogStyle_buttonBackgroundColorPressed, buttonPressedDefaultColor );
            buttonFocusedColor = ta.getColor( R.styleable.DialogStyle_buttonBackgroundColorFocused, buttonFocusedDefaultColor );
            // List colors are resolved only when a list will be shown; apart from the separator,
            // their defaults reuse the button colors.
            if( listAdapter != null ) {
                int listItemSeparatorDefaultColor = resources.getColor( R.color.sdl_list_item_separator_dark );
                int listItemNormalDefaultColor = resources.getColor( R.color.sdl_button_normal_dark );
                int listItemFocusedDefaultColor = resources.getColor( R.color.sdl_button_focused_dark );
                int listItemPressedDefaultColor = resources.getColor( R.color.sdl_button_pressed_dark );
                listItemSeparatorColor = ta.getColor( R.styleable.DialogStyle_listItemSeparatorColor, listItemSeparatorDefaultColor );
                listItemNormalColor = ta.getColor( R.styleable.DialogStyle_listItemColorNormal, listItemNormalDefaultColor );
                listItemFocusedColor = ta.getColor( R.styleable.DialogStyle_listItemColorFocused, listItemFocusedDefaultColor );
                listItemPressedColor = ta.getColor( R.styleable.DialogStyle_listItemColorPressed, listItemPressedDefaultColor );
            }
            // Recycled before any views are built; every value needed has already been copied into
            // fields.
            ta.recycle();

            View titleView = createTitleView();
            // Every part is added to this content area inside the title layout, in the order
            // message, custom view, list, buttons.
            LinearLayout content = (LinearLayout)titleView.findViewById( R.id.sdl__content );
            if( message != null ) {
                View messageFrame = inflater.inflate( R.layout.dialog_part_message, content, false );
                TextView messageView = (TextView)messageFrame.findViewById( R.id.sdl__message );
                messageView.setTextColor( messageTextColor );
                messageView.setText( message );
                content.addView( messageFrame );
            }
            if( this.customView != null ) {
                FrameLayout customFrame = (FrameLayout)inflater.inflate( R.layout.dialog_part_custom, content, false );
                FrameLayout customHolder = (FrameLayout)customFrame.findViewById( R.id.sdl__custom );
                // -1 is MATCH_PARENT, so the custom view fills its holder.
                customHolder.addView( customView, new FrameLayout.LayoutParams( -1, -1 ) );
                // Padding applies only when the padded setCustomView overload was the last one
                // called.
                if( hasCustomPadding ) {
                  customHolder.setPadding( paddingLeft, paddingTop, paddingRight, paddingBottom );
                }
                content.addView( customFrame );
            }
            if( listAdapter != null ) {
                ListView list = (ListView)inflater.inflate( R.layout.dialog_part_list, content, false );
                list.setAdapter( listAdapter );
                list.setDivider( createDivider() );
                list.setDividerHeight( 1 );
                list.setSelector( createListSelector() );
                list.setOnItemClickListener( itemClickListener );
                // A selection of -1 from setItems leaves the list's default selection.
                if( listSelection != -1 ) {
                  list.setSelection( listSelection );
                }
                content.addView( list );
            }
            addButtonPanel( content );
            // The title layout is the root of the whole content, so it is what onCreateView
            // returns.
            return titleView;
        }

        /**
         * The drawable is loaded at once from the builder's context.
         */
        public Builder setTitleIcon( int resId ) {
            titleIcon = context.getResources().getDrawable( resId );
            return this;
        }

        public Builder setNegativeButton( int resId, View.OnClickListener listener ) {
            // getText keeps any styling in the string resource.
            negativeText = context.getText( resId );
            this.negativeListener = listener;
            return this;
        }

        public Builder setTitleIcon( Drawable icon ) {
            this.titleIcon = icon;
            return this;
        }

        public Builder setCustomView( View customView ) {
            this.customView = customView;
            // Clears the padding flag, so padding from an earlier padded call is not applied to
            // this view.
            this.hasCustomPadding = false;
            return this;
        }

        public Builder setCustomView( View customView, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom ) {
            this.customView = customView;
            this.hasCustomPadding = true;
            this.paddingLeft = paddingLeft;
            this.paddingTop = paddingTop;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
            return this;
        }

        /**
         * A null adapter means no list is built; selection is the position to select, or -1 for
         * none.
         */
        public Builder setItems( ListAdapter adapter, int selection, AdapterView.OnItemClickListener listener ) {
            listAdapter = adapter;
            itemClickListener = listener;
            listSelection = selection;
            return this;
        }

        public Builder setMessage( CharSequence message ) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton( CharSequence text, View.OnClickListener listener ) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Lets configure inflate a custom view with the same inflater the builder uses.
         */
        public LayoutInflater getInflater() {
            return inflater;
        }

        public Builder setMessage( int resId ) {
            this.message = context.getText( resId );
            return this;
        }

        public Builder setNeutralButton( int resId, View.OnClickListener listener ) {
            this.neutralText = context.getText( resId );
            this.neutralListener = listener;
            return this;
        }

        public Builder setTitle( CharSequence text ) {
            this.title = text;
            return this;
        }

        public Builder setNeutralButton( CharSequence text, View.OnClickListener listener ) {
            this.neutralText = text;
            this.neutralListener = listener;
            return this;
        }

        public Builder setTitle( int resId ) {
            this.title = context.getText( resId );
            return this;
        }

        public Builder setPositiveButton( int resId, View.OnClickListener listener ) {
            positiveText = context.getText( resId );
            positiveListener = listener;

            return this;
        }

        public Builder setPositiveButton( CharSequence text, View.OnClickListener listener ) {
            positiveText = text;
            positiveListener = listener;

            return this;
        }
    }

}
