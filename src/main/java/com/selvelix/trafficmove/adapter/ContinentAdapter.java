/*
 * Feeds a horizontally centring list with continent names, repeating the item list repeatCount
 * times so the first and last real items can still scroll to the centre. Adapter positions map
 * back to data by modulo, and taps broadcast the raw position. The centring view calls
 * onCenterItemChanged to enlarge and recolour whichever row sits in the middle. getCurrentView
 * gives that view the most recently inflated row.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.bean.ContinentModel;
import com.selvelix.trafficmove.view.LocateCenterHorizontalView;

import java.util.List;

public class ContinentAdapter extends RecyclerView.Adapter<ContinentAdapter.ContinentViewHolder> implements LocateCenterHorizontalView.CenterItemListener {
    private List<ContinentModel> items;
    private int repeatCount;
    /**
     * Overwritten on every onCreateViewHolder, so it refers to the last row created, not
     * necessarily the centred or a visible one.
     */
    private View currentView;
    Context context;
    public ContinentAdapter(Context context, List<ContinentModel> items, int repeatCount) {
        this.context = context;
        this.items = items;
        this.repeatCount=repeatCount;
    }


    @Override
    public View getCurrentView() {
        return currentView;
    }

    @Override
    public void onBindViewHolder(ContinentViewHolder holder, int position) {
        // With 5 items, position 12 gives 12 % 5 = 2 and shows item 2, so each repeat shows the
        // same sequence. An empty list would make the modulo divide by zero, but getItemCount is
        // then 0, so no bind happens.
        int realSize = items.size();
        holder.nameView.setText(items.get(position % realSize).getContinentName());
        holder.nameView.setOnClickListener(new BroadcastPositionClickListener(this,position));
    }

    @Override
    public void onCenterItemChanged(boolean isCenter, int positionInDataSource, RecyclerView.ViewHolder viewHolder, int posInContainer) {
        // Both branches set size and colour, so a recycled holder that leaves the centre goes back
        // to the plain size 14 style; the centred style uses size 20.
        if(isCenter){
            ((ContinentViewHolder)viewHolder).nameView.setTextSize(20);
            ((ContinentViewHolder) viewHolder).nameView.setTextColor(Color.parseColor("#FD7422"));
        }else {
            ((ContinentViewHolder)viewHolder).nameView.setTextSize(14);
            ((ContinentViewHolder)viewHolder).nameView.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * A null list gives 0 rows; for example 5 items with repeatCount 3 gives 15 positions.
     */
    @Override
    public int getItemCount() {
        //Set to auto center after select the first and last item,we need to build more dummy items than the really items count.
        return items == null ? 0 : items.size()*repeatCount;
    }

    public List<ContinentModel> getItems() {
        return items;
    }

    @Override
    public ContinentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.center_adapter_item, parent, false);
        return new ContinentViewHolder(currentView);
    }

    static class ContinentViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        ContinentViewHolder(View itemView) {
            super(itemView);
            nameView= (TextView)itemView.findViewById(R.id.name);
        }
    }

}
