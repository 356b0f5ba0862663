/*
 * Dispatches a view click to one of two static handlers, chosen by a fixed integer, after casting
 * the two captured objects to that handler's parameter types.
 */
package com.pk.feature.inbox;

import android.view.View;

import com.pk.feature.locations.LocationsAdapter;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

public final class InboxClickListener implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object argument;

    public InboxClickListener(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(final View view) {
        // selector picks which captured handler receives the click
        switch(selector) {
            // Case 0 expects the message manager as target and the inbox screen as argument. The
            // other case expects the locations adapter and its row holder.
            case 0:
                InboxActivity.onReadAllClicked((InboxMessageManager) this.target, (InboxActivity) this.argument, view);
                break;
            default:
                LocationsAdapter.LocationViewHolder.trackMoreInfoAndOpenDetails((LocationsAdapter) this.target, (LocationsAdapter.LocationViewHolder) this.argument, view);
                break;
        }
    }
}
