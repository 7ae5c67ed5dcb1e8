/*
 * Builds a title bar entirely in code: a FrameLayout in the primary colour, at least 48 dp tall,
 * holding three white TextViews placed by layout gravity. Each setter fills a view's text or icon
 * and then goes through show, which attaches the click listener and makes the view visible. The
 * centred title is visible from the start, while the side views stay gone until a setter runs.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selvelix.trafficmove.R;

/**
 * Screen title bar: a centred title, a left (back) button and a right action, each shown once set.
 */
public class TitleView extends FrameLayout {

    private final TextView titleText;
    private final TextView leftView;
    private final TextView rightView;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // 48 dp converted to pixels, for example 144 px at density 3.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));
        titleText = addText(Gravity.CENTER, 18);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, 15);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, 15);
    }

    private TextView addText(int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        // This centres the text inside each view; where the view sits in the bar comes from the
        // gravity in its LayoutParams.
        view.setGravity(Gravity.CENTER);
        // 12 dp of side padding in pixels, truncated: 36 px at density 3.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        // Of the three calls, only the title's uses CENTER, so only the title starts visible.
        if (gravity != Gravity.CENTER) {
            view.setVisibility(GONE);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setLeftButton(String text, View.OnClickListener listener) {
        leftView.setText(text);
        show(leftView, listener);
    }

    public void setLeftButton(int iconRes, View.OnClickListener listener) {
        leftView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        show(leftView, listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        rightView.setText(text);
        show(rightView, listener);
    }

    public void setRightIcon(int iconRes, View.OnClickListener listener) {
        // The icon becomes the view's background and fills its bounds, unlike setLeftButton's
        // icon, which is drawn beside the text.
        rightView.setBackgroundResource(iconRes);
        show(rightView, listener);
    }

    /** The right action view, hidden until made visible. */
    public TextView getRightView() {
        return rightView;
    }

    private void show(TextView view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
        view.setVisibility(VISIBLE);
    }
}
