/*
 * Relays inbox message list changes from the Marketing Cloud inbox manager to one of two static
 * handlers, chosen by the integer given at construction, with the captured target cast to the
 * screen or view that handler takes.
 */
package com.pk.feature.inbox;

import com.pk.shared.view.toolbar.ToolbarLogo;
import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;

import java.util.List;

public final class InboxMessagesListener implements InboxMessageManager.InboxResponseListener {
    public final int selector;
    public final Object target;

    /**
     * Takes target before selector, the reverse of the click listeners in this package.
     */
    public InboxMessagesListener(final Object target, final int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void onInboxMessagesChanged(final List list) {
        // selector picks which view receives the updated messages
        switch(selector) {
            case 0:
                InboxActivity.onResponseReceived((InboxActivity) this.target, list);
                break;
            default:
                ToolbarLogo.handleInboxMessagesChanged((ToolbarLogo) this.target, list);
                break;
        }
    }
}
