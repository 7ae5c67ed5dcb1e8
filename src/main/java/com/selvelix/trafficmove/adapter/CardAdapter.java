/*
 * Binds bound-car entries into list_item_bindcar rows with labelled serial number, plate and
 * type/model text, plus a default toggle and a delete button. Button taps are wrapped in
 * CardSelectClickListener and CardDeleteClickListener, which hand the row's bean to the
 * CardActionListener given by setListener. Until a listener is set, taps do nothing.
 */
package com.selvelix.trafficmove.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.selvelix.trafficmove.R;
import com.selvelix.trafficmove.base.BaseRecyclerAdapter;
import com.selvelix.trafficmove.base.BaseViewHolder;
import com.selvelix.trafficmove.bean.CardDetailsBean;

public class CardAdapter extends BaseRecyclerAdapter<CardDetailsBean> {
    /**
     * Package-private so the click handlers can read it at click time; it stays null until
     * setListener is called.
     */
    CardActionListener listener;
    private Context context2;

    public CardAdapter (Context context) {
        super(context);
        context2 = context;
    }

    public void setListener (CardActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindItem (BaseViewHolder holder, int position) {
        final CardDetailsBean detailsBean = data.get(position);


        TextView tv_serNo = (TextView) holder.findView(R.id.tv_serNo);
        TextView tv_carNo = (TextView) holder.findView(R.id.tv_carNo);
        TextView tv_carType = (TextView) holder.findView(R.id.tv_carType);
        Button btnDefault = (Button) holder.findView(R.id.btnDefault);
        Button btnDelete = (Button) holder.findView(R.id.btnDelete);


        // Each label is a localized string followed by ': '; an empty or null value prints as
        // nothing rather than 'null', so a missing serial shows as just the label and colon.
        tv_serNo.setText(context2.getString(R.string.mycar_sernum_str) + ": " + (TextUtils
                .isEmpty(
                detailsBean
                .getSerNo()) ? "" : detailsBean.getSerNo()));
        tv_carNo.setText(context2.getString(R.string.mycar_plate_str) + ": " + (TextUtils
                .isEmpty(
                detailsBean
                .getCarNo()) ? "" : detailsBean.getCarNo()));
        // Type and model are joined by two spaces, and each is blanked when empty, so a missing
        // model still leaves the two trailing spaces.
        tv_carType.setText(context2.getString(R.string.cardinfo_str) + ": " + (TextUtils
                .isEmpty(
                detailsBean
                .getCarType()) ? "" : detailsBean.getCarType()) + "  " + (!TextUtils.isEmpty(detailsBean.getCarModel()) ?
                detailsBean.getCarModel():""));

        // Selected state and button text both follow isDefault == 1, so the button's selector look
        // and its label always agree.
        btnDefault.setSelected(detailsBean.getIsDefault() == 1);

        btnDefault.setText(detailsBean.getIsDefault() == 1 ? context2.getString(R.string.is_default) : context2.getString(R.string.not_default));

        // The handlers capture the bean object itself, not the position, so callbacks receive the
        // item that was bound here.
        btnDefault.setOnClickListener(new CardSelectClickListener(this,detailsBean));
        btnDelete.setOnClickListener(new CardDeleteClickListener(this, detailsBean));
    }

    @Override
    public int getItemLayoutId () {
        return R.layout.list_item_bindcar;
    }

    public interface CardActionListener {
        void onSetDefault (CardDetailsBean cardDetailsBean);

        void onDelete (CardDetailsBean cardDetailsBean);
    }
}
