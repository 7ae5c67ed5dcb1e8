/*
 * Binds MessageBean.MessageList entries into swipeable message rows that show an icon, a
 * reverse-geocoded address and a timestamp. Row state lives in the adapter: selectMode switches
 * between checkboxes and swiping, and checkedItems keeps a checked flag per position. Delete, row
 * and top taps are wrapped in small handlers that report the bound position to the
 * SwipeItemActionListener. The address text arrives asynchronously from a geocode search started
 * during each bind.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.bumptech.glide.Glide;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.MessageBean;
import com.selvelix.trafficmove.utils.DateUtils;
import com.selvelix.trafficmove.view.SwipeMenuView;

import java.util.HashMap;
import java.util.Map;

public class SwipeMenuAdapter extends BaseRecyclerAdapter<MessageBean.MessageList> {

    /**
     * Keyed by adapter position, not by item, so a flag stays with its index when data is
     * reordered or removed.
     */
    public Map<Integer, Boolean> checkedItems = new HashMap<>();
    /**
     * Package-private so the delete, row and top handlers can read it when clicked; it stays null
     * until setListener is called.
     */
    SwipeItemActionListener listener;
    private boolean selectMode = false;



    public SwipeMenuAdapter (Context context) {
        super(context);
    }

    /**
     * Clears the view and stops when either coordinate is exactly 0. Otherwise it starts an
     * asynchronous reverse lookup, and the wrapped SwipeAddressTextListener writes the result
     * later.
     */
    private void loadAddress (TextView textView, double lat, double lng) {
        // Made before the zero check, so a row without a location also drops its older lookup.
        GeocodeSearch.OnGeocodeSearchListener listener = new LatestLookupListener(textView, new SwipeAddressTextListener(this, textView));
        if (lat == 0 || lng == 0) {
            textView.setText("");
            return;
        }

        // A new search object is made on each bind, so each row's lookup reports to its own
        // listener.
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        LatLonPoint latLonPoint = new LatLonPoint(lat,lng);
        // The radius argument is 200, and the third argument sets the coordinate type of the
        // point.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                "autonavi");

        geocodeSearch.setOnGeocodeSearchListener(listener);
        geocodeSearch.getFromLocationAsyn(query);
    }

    public void setListener (SwipeItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItem (BaseViewHolder holder, final int position) {
        final MessageBean.MessageList messageList = data.get(position);
        View swipeContent = holder.findView(R.id.swipe_content);

        Button btnDelete = (Button) holder.findView(R.id.btnDelete);
        Button btnNoRead = (Button) holder.findView(R.id.btnUnRead);
        Button btnTop = (Button) holder.findView(R.id.btnTop);

        ImageView icon = (ImageView) holder.findView(R.id.icon);
        TextView address = (TextView) holder.findView(R.id.address);

        TextView time = (TextView) holder.findView(R.id.time);

        CheckBox checkBox = (CheckBox) holder.findView(R.id.checkbox);

        SwipeMenuView swipeMenuView = null;

        // In select mode the checkbox is shown and swiping is turned off
        if (selectMode) {
            checkBox.setVisibility(View.VISIBLE);
            // Both branches set swipe enabling explicitly, because holders are recycled and would
            // otherwise keep the mode of their previous bind.
            swipeMenuView = ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(false);
        } else {
            checkBox.setVisibility(View.GONE);
            swipeMenuView = ((SwipeMenuView) holder.itemView).setIos(false).setSwipeEnable(true);
        }

        // Left swipe is switched off in both modes.
        swipeMenuView.setLeftSwipe(false);

        // The handler is replaced before setChecked runs, so any change that call makes is
        // reported for this position rather than for the row this holder showed earlier.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        // Seeding false here keeps the next line from unboxing a null Boolean, which would throw.
        if (checkedItems.get(position) == null) checkedItems.put(position, false);
        checkBox.setChecked(checkedItems.get(position));

        Glide.with(context).load(messageList.getUrl()).into(icon);

        loadAddress(address, messageList.getLat(), messageList.getLng());

        // sysTime is turned into its decimal string before it is formatted.
        time.setText(DateUtils.formatDateTimeSeconds(String.valueOf(messageList.getSysTime())));

        // The unread and top buttons are hidden on every bind.
        btnNoRead.setVisibility(View.GONE);
        btnTop.setVisibility(View.GONE);

        btnDelete.setOnClickListener(new DeleteClickListener(this, position));
        swipeContent.setOnClickListener(new ItemClickListener(this, position));
        btnTop.setOnClickListener(new TopClickListener(this, position));
    }

    /**
     * Only read in onBindItem, so the change shows only after the list is rebound.
     */
    public void setSelectMode (boolean selectMode) {
        this.selectMode = selectMode;
    }

    @Override
    public int getItemLayoutId () {
        return R.layout.list_item_swipe;
    }

    public interface SwipeItemActionListener {
        void onDelete (int position);

        void onItemClick (int position);

        void onTop (int position);
    }
}
