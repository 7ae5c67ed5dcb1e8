/*
 * Subclasses supply a row layout and bind each position from data. RecyclerView calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it. Every add, replace and
 * clear call refreshes the whole list.
 */
package com.selvelix.trafficmove.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own copy of the items; each row inflates getItemLayoutId() and is
 * filled by onBindItem.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    /**
     * Public and returned by getData, so code that mutates it directly must call
     * notifyDataSetChanged itself.
     */
    public List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public abstract void onBindItem(BaseViewHolder holder, int position);

    public abstract int getItemLayoutId();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        onBindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<T> getData() {
        return data;
    }

    public void addItems(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void replaceItems(List<T> items) {
        // Clears, then lets addItems notify, so a replace refreshes once.
        data.clear();
        addItems(items);
    }

    public void clearItems() {
        data.clear();
        notifyDataSetChanged();
    }
}
