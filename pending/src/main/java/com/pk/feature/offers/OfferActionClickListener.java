/*
 * Holds one offer together with the adapter and row holder it belongs to. On click it hands all
 * three, plus the clicked view, to the add-offer handler.
 */
package com.pk.feature.offers;

import android.view.View;

import com.pk.feature.offers.models.Offer;

public final class OfferActionClickListener implements View.OnClickListener {
    public final CouponsAdapter adapter;
    public final Offer offer;
    public final CouponsAdapter.CouponViewHolder holder;

    /**
     * Parameter order here differs from the handler's order, which is adapter, offer, holder.
     */
    public OfferActionClickListener(Offer offer, CouponsAdapter adapter, CouponsAdapter.CouponViewHolder holder) {
        this.adapter = adapter;
        this.offer = offer;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CouponsAdapter.CouponViewHolder.onAddOfferClick(this.adapter, this.offer, this.holder, view);
    }
}
