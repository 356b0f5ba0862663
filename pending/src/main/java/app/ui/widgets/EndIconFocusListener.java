/*
 * Re-runs the owner's visibility animation whenever the watched view gains or loses focus,
 * ignoring hasFocus and recomputing the wanted state with shouldShowEndIcon.
 */
package app.ui.widgets;

import android.view.View;

public final class EndIconFocusListener implements View.OnFocusChangeListener {
    public final ClearTextEndIconDelegate owner;

    public EndIconFocusListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        owner.animateVisibility(owner.shouldShowEndIcon());
    }
}
