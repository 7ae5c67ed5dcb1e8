/*
 * Renders a numeric keypad from an XML keyboard definition and turns its key events into character
 * and delete callbacks for a single KeyListener. Styled attributes supply the delete icon and a
 * background colour that onDraw paints over empty and delete keys after the base keyboard drawing.
 * The view registers itself as its own action listener, and onKey is the only event it acts on;
 * press, text and swipe events are ignored.
 */
package com.hb.dialog.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import lib.dialog.res.AppResources;

public class PasswordKeyboardView extends KeyboardView implements KeyboardView.OnKeyboardActionListener {

    /**
     * Key code given the delete background colour in onDraw and dropped by onKey.
     */
    private static final int EMPTY_KEY_CODE = -10;

    private KeyListener keyListener;

    private int deleteBackgroundColor;

    private Drawable deleteDrawable;

    /**
     * Icon rectangle computed on first draw and reused afterwards, so it reflects the first delete
     * key's position and size.
     */
    private Rect deleteBounds;
    public interface KeyListener{
        void onKey(String character);
        void onDelete();
    }
    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        final TypedArray attributes = context.obtainStyledAttributes(
                attrs, AppResources.StyleableRes.PasswordKeyboardView, defStyleAttr, 0);

        deleteDrawable = attributes.getDrawable(AppResources.StyleableRes.PasswordKeyboardView_pkvDeleteDrawable);
        // Defaults to transparent when the attribute is absent, making the painted backgrounds
        // invisible.
        deleteBackgroundColor = attributes.getColor(AppResources.StyleableRes.PasswordKeyboardView_pkvDeleteBackgroundColor, Color.TRANSPARENT);

        // Recycled right after reading, once the drawable and colour have been taken out.
        attributes.recycle();

        final Keyboard keyboard = new Keyboard(context, AppResources.XmlRes.keyboard_number_password);
        setKeyboard(keyboard);
        setEnabled(true);
        // Popup previews are disabled; registering this view as action listener routes taps to
        // onKey below.
        setPreviewEnabled(false);
        setOnKeyboardActionListener(this);
    }
    public void setIOnKeyboardListener(KeyListener keyListener){
        this.keyListener = keyListener;
    }

    private void drawDeleteIcon(final Keyboard.Key key, final Canvas canvas) {

        // Without an icon attribute the delete key shows only its background.
        if (deleteDrawable == null) {
            return;
        }

        // Scale the icon down to fit inside the key, keeping its aspect ratio, and center it
        if (deleteBounds == null || deleteBounds.isEmpty()) {

            final int deleteDrawableWidth = deleteDrawable.getIntrinsicWidth();
            final int deleteDrawableHeight = deleteDrawable.getIntrinsicHeight();

            final int finalDeleteDrawableWidth;
            final int finalDeleteDrawableHeight;

            // Worked example: a 120x60 icon on a 100x80 key is first narrowed to 100 wide and
            // 100*60/120 = 50 high, which already fits, so it is placed at key.x + 0, key.y + 15.
            if (deleteDrawableWidth > key.width) {
                finalDeleteDrawableWidth = key.width;
                finalDeleteDrawableHeight = key.width * deleteDrawableHeight / deleteDrawableWidth;
            }
            else {
                finalDeleteDrawableWidth = deleteDrawableWidth;
                finalDeleteDrawableHeight = deleteDrawableHeight;
            }

            final int finalDeleteDrawableWidth2;
            final int finalDeleteDrawableHeight2;

            // The height pass rescales from the intrinsic size with integer division; a 40x120
            // icon on the same key becomes 40*80/120 = 26 wide and 80 high, centred at key.x + 37.
            if (finalDeleteDrawableHeight > key.height) {
                finalDeleteDrawableWidth2 = deleteDrawableWidth * key.height / deleteDrawableHeight;
                finalDeleteDrawableHeight2 = key.height;
            }
            else {
                finalDeleteDrawableWidth2 = finalDeleteDrawableWidth;
                finalDeleteDrawableHeight2 = finalDeleteDrawableHeight;
            }

            final int left = key.x + ((key.width - finalDeleteDrawableWidth2) / 2);
            final int top = key.y + ((key.height - finalDeleteDrawableHeight2) / 2);

            deleteBounds = new Rect(
                    left,
                    top,
                    left + finalDeleteDrawableWidth2,
                    top + finalDeleteDrawableHeight2
            );
        }

        if (deleteBounds != null && !deleteBounds.isEmpty()) {
            deleteDrawable.setBounds(deleteBounds.left, deleteBounds.top, deleteBounds.right, deleteBounds.bottom);
            deleteDrawable.draw(canvas);
        }
    }

    private void drawKeyBackground(final Keyboard.Key key, final Canvas canvas, final int keycolor) {
        // A fresh ColorDrawable per key fills the key's whole rectangle with the given colour.
        final ColorDrawable keyDrawable = new ColorDrawable(keycolor);

        keyDrawable.setBounds(
                key.x,
                key.y,
                key.x + key.width,
                key.y + key.height
        );

        keyDrawable.draw(canvas);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Custom backgrounds are drawn after super.onDraw, so they cover whatever the base
        // keyboard painted for those keys.
        super.onDraw(canvas);

        for (final Keyboard.Key key : getKeyboard().getKeys()) {

            // Only the first code of each key is checked.
            final int primaryCode = key.codes[0];

            if (primaryCode == EMPTY_KEY_CODE) {
                drawKeyBackground(key, canvas, deleteBackgroundColor);
            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                drawKeyBackground(key, canvas, deleteBackgroundColor);
                drawDeleteIcon(key, canvas);
            }
        }
    }

    @Override
    public void onKey(final int primaryCode, final int[] keyCodes) {
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (keyListener != null) {
                keyListener.onDelete();
            }
        } else if (primaryCode != EMPTY_KEY_CODE) {
            if (keyListener != null) {
                // Any other code is cast to a char and passed on as a one-character string; with
                // no listener set, taps are dropped.
                keyListener.onKey(Character.toString((char) primaryCode));
            }
        }
    }

    @Override
    public void onPress(final int primaryCode) {
    }

    @Override
    public void onRelease(final int primaryCode) {
    }

    @Override
    public void onText(final CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
