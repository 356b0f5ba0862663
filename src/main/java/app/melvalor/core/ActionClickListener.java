/*
 * Wraps a Dynatrace instrumentation bracket around running one in-app message action when a view
 * is tapped.
 */
package app.melvalor.core;

import android.view.View;

import com.dynatrace.android.callback.Callback;

/**
 * A click listener that performs an Action.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final InAppMessageController.MessageView.Action target;

    public ActionClickListener(InAppMessageController.MessageView.Action target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Callback.onClick_ENTER(v);
        // The finally block makes sure the EXIT callback pairs with ENTER even if performing the
        // action throws.
        try {
            InAppMessageController.MessageView.Action.perform(target);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
