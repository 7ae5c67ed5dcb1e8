/*
 * Handles the card-list reply. On code 0 with data, it picks a serial number, saves it under the
 * "SERIAL_NO" preference and shows the list. IndexSubscriber writes the same key. Missing data or
 * a failed call shows the empty state.
 */
package com.selvelix.trafficmove.presenter;

import com.selvelix.trafficmove.CardApplication;
import com.selvelix.trafficmove.bean.CardDetailsBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.json.JsonUtils;
import com.selvelix.trafficmove.utils.Logger;
import com.selvelix.trafficmove.utils.SharedPrefsUtils;

import java.util.List;

import rx.Subscriber;

class BindCarSubscriber extends Subscriber<Root<List<CardDetailsBean>>> {

    final BindCarPresenter presenter;

    BindCarSubscriber(BindCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Walk down to the root cause
        while (e != null && e.getCause() != null) {
            e = e.getCause();
        }
        // Only the innermost cause is logged. The view then falls back to its empty state, the
        // same as a reply with no data.
        Logger.prependCallerInfo("<-----getBindCar onError --->" + e.toString());
        presenter.view.showEmpty();
    }

    @Override
    public void onNext(Root<List<CardDetailsBean>> root) {
        // A non-zero code is ignored: no preference changes and no view call, so the view keeps
        // whatever it showed.
        if (root.getCode() == 0) {
            Logger.warn("getBindCar--->" + JsonUtils.toJson(root.getData()));
            if (root.getData() != null) {
                if (root.getData().size() == 0) {
                    // No car is left, so no serial number stays stored either.
                    SharedPrefsUtils.putPreference(CardApplication.getInstance(), "SERIAL_NO", "");
                }
                // Store the serial number of the first default card; otherwise fall back to the first card
                boolean isData = false;
                // Example: for [A isDefault 0 serNo "x", B isDefault 1 serNo null], the loop stops
                // at B without storing and isData stays false, so the fallback stores "x".
                for (CardDetailsBean bean : root.getData()) {
                    if (bean.getIsDefault() == 1) {
                        if (bean.getSerNo() != null) {
                            isData = true;
                            SharedPrefsUtils.putPreference(CardApplication.getInstance(), "SERIAL_NO",
                                    bean.getSerNo());
                        }
                        // Only the first default card is considered, even when its serial number
                        // is null; later defaults are not tried.
                        break;
                    }
                }
                // An empty list skips this branch. The empty string stored above stays, and the
                // view still gets the empty list rather than showEmpty.
                if (!isData && !root.getData().isEmpty()) {
                    // If the first card has no serial number, the empty string is stored,
                    // replacing any earlier value.
                    String serNo = "";
                    if (root.getData().get(0).getSerNo() != null) {
                        serNo = root.getData().get(0).getSerNo();
                    }
                    SharedPrefsUtils.putPreference(CardApplication.getInstance(), "SERIAL_NO",
                            serNo);
                }
                presenter.view.showCardDetails(root.getData());
            } else {
                presenter.view.showEmpty();
            }

        }
    }
}
