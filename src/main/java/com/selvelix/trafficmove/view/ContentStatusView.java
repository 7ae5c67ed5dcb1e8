/*
 * Custom frame that builds its own content from the view_content_status layout in its one
 * constructor, so it is created from XML with a Context and AttributeSet.
 */
package com.selvelix.trafficmove.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvelix.trafficmove.R;

/**
 * Overlay for a list's loading / empty / failed states; all hidden until one is shown.
 */
public class ContentStatusView extends FrameLayout {

    /**
     * Package-private and not final, so code in this package such as ContentStatusView_ViewBinding
     * can assign these widgets.
     */
    ProgressBar v_progress;
    TextView tv_empty;
    ViewGroup vg_failed;
    TextView tv_failed;
    TextView v_failed;

    public ContentStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating comes first, so the layout's children already belong to this frame when
        // ContentStatusView_ViewBinding receives it.
        View.inflate(context, R.layout.view_content_status, this);
        new ContentStatusView_ViewBinding(this);
    }
}
