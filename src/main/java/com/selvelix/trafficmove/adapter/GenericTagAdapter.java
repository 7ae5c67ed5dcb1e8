/*
 * Supplies image tags to a flow tag layout through the BaseAdapter contract. setData replaces the
 * item list and refreshes the layout. getView inflates one feedback_item per position and loads an
 * image when the item is a non-empty String path. Selectability depends on position parity, not on
 * item content.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.view.flowtaglayout.FlowTagSource;

import java.util.ArrayList;
import java.util.List;

public class GenericTagAdapter<T> extends BaseAdapter implements FlowTagSource {

   /**
    * Never null; setData copies into this list instead of keeping the caller's list, so later
    * changes to that list do not show here.
    */
   private List<T> items = new ArrayList<>();
   private Context context;
   private TagStatusListener statusListener;

    public GenericTagAdapter(Context context) {
        this.context = context;

    }
    public void setData(List<T> data) {
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectable(int position) {
        // Even positions are selectable and odd ones are not: positions 0, 2 and 4 return true,
        // and 1 and 3 return false.
        if (position % 2 == 0) {
            return true;
        }
        return false;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change meaning after
        // setData.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call rather than reusing convertView.
        View view = LayoutInflater.from(context).inflate(R.layout.feedback_item, null);
        ImageView iv_comment_image= (ImageView)view.findViewById(R.id.iv_comment_image);
        T item = items.get(position);
        // Non-String items and empty paths leave the image view as inflated; any other path goes
        // to the image loader unchanged as its URI.
        if(item instanceof String){
            String path = (String)item;
            if(!path.equals("")){
                ImageLoader.getInstance().displayImage(item.toString(),iv_comment_image);
            }
        }
        return view;
    }


    public interface TagStatusListener {
        void onReset();

        void onItemSelected(int posititon);
    }

    public void setOnStatusListener(TagStatusListener listener) {
        this.statusListener = listener;
    }
}
