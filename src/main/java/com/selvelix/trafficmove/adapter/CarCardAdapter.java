/*
 * Binds each CardDetailsBean into an item_auto row showing brand, model and plate. The row of the
 * default car gets a grey background, and every row tap goes to the CarCardListener passed to the
 * constructor. The base adapter supplies the data list and the view lookup by id; this class only
 * fills the views.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.CardDetailsBean;

public class CarCardAdapter extends BaseRecyclerAdapter<CardDetailsBean> {

    /**
     * Package-private so AddCardClickListener can reach it; it is set once in the constructor.
     */
    CarCardListener listener;

    public CarCardAdapter (Context context, CarCardListener carCardListener) {

        super(context);

        listener = carCardListener;
    }

    @Override
    public void onBindItem (BaseViewHolder holder, int position) {

        CardDetailsBean detailsBean = data.get(position);

        TextView tvBrand = (TextView) holder.findView(R.id.tv_brand);
        TextView tvModel = (TextView) holder.findView(R.id.tv_model);
        TextView tvLicencePlate = (TextView) holder.findView(R.id.tv_licence_plate);

        ViewGroup rlRoot = (ViewGroup) holder.findView(R.id.rl_root);

        // Rows are recycled, so the non-default branch must clear the grey, or a reused view would
        // keep it; only isDefault equal to 1 counts as default.
        if (detailsBean.getIsDefault() == 1) rlRoot.setBackgroundColor(Color.GRAY);
        else rlRoot.setBackground(null);

        tvBrand.setText(detailsBean.getCarType());
        tvModel.setText(detailsBean.getCarModel());
        tvLicencePlate.setText(detailsBean.getCarNo());

        // Every row gets the same kind of callback with no position or bean, so the listener
        // cannot tell which car was tapped.
        rlRoot.setOnClickListener(new AddCardClickListener(this));
    }

    @Override
    public int getItemLayoutId () {
        return R.layout.item_auto;
    }

    public interface CarCardListener {

        void onAddCar ();
    }
}
