/*
 * Shows added header views first, shifts the inner adapter's positions and change notices by the
 * header count, and reports clicks with inner positions.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.jdsjlzx.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Replacement for jdsjlzx LRecyclerViewAdapter: wraps an adapter, puts header views above its rows and reports row clicks. */
public class LRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private OnItemClickListener clickListener;

    public LRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        inner = innerAdapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notifyDataSetChanged(); }
            @Override public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + headers.size(), count); }
            @Override public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + headers.size(), count); }
            @Override public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + headers.size(), count); }
            // A move is passed on as a full data change.
            @Override public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() { return inner; }

    public void addHeaderView(View view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) { clickListener = listener; }

    @Override
    public int getItemCount() { return headers.size() + inner.getItemCount(); }

    @Override
    public int getItemViewType(int position) {
        // Header types are HEADER_TYPE plus the header's index, so onCreateViewHolder can recover
        // the header view from the type.
        return position < headers.size() ? HEADER_TYPE + position : inner.getItemViewType(position - headers.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            View header = headers.get(viewType - HEADER_TYPE);
            ViewGroup.LayoutParams given = header.getLayoutParams();
            // A header inflated without a parent spans the list's width, as the rows do.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    given == null ? ViewGroup.LayoutParams.WRAP_CONTENT : given.height));
            return new RecyclerView.ViewHolder(header) {};
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (position < headers.size()) return;
        inner.onBindViewHolder(holder, position - headers.size(), payloads);
        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> clickListener.onItemClick(v, holder.getAdapterPosition() - headers.size()));
        }
    }
}
