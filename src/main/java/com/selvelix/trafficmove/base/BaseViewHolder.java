/*
 * Row holder whose findView searches itemView on every call, with no caching; it returns null for
 * an absent id.
 */
package com.selvelix.trafficmove.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
