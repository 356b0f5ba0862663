/*
 * Captures an offer with its adapter and row holder and passes them, with the clicked view, to the
 * offer-wrap handler. It matches the add-offer listener except for the handler it calls.
 */
package com.pk.feature.offers;

import android.view.View;

import com.pk.feature.offers.models.Offer;

public final class OfferSecondActionClickListener implements View.OnClickListener {
    public final CouponsAdapter adapter;
    public final Offer offer;
    public final CouponsAdapter.CouponViewHolder holder;

    public OfferSecondActionClickListener(Offer offer, CouponsAdapter adapter, CouponsAdapter.CouponViewHolder holder) {
        this.adapter = adapter;
        this.offer = offer;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CouponsAdapter.CouponViewHolder.onOfferWrapClick(this.adapter, this.offer, this.holder, view);
    }
}
