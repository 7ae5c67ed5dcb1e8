package com.github.jdsjlzx.interfaces;

import android.view.View;

/** Replacement for the jdsjlzx LRecyclerViewAdapter row click callback (position in the inner adapter). */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
