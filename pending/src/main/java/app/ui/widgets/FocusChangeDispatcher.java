/*
 * Handles focus changes by kind. Kind 0 updates a DropdownEndIconDelegate's focus state, and every
 * other kind passes the target, view and flag to CurrencyEditText.handleFocusChange.
 */
package app.ui.widgets;

import android.view.View;

import com.pk.shared.view.fields.CurrencyEditText;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0: {
                DropdownEndIconDelegate delegate = (DropdownEndIconDelegate) target;
                delegate.editTextHasFocus = hasFocus;
                delegate.refreshIconState();
                // Losing focus also unchecks the end icon and clears popupDirty; gaining focus
                // leaves both unchanged.
                if (!hasFocus) {
                    delegate.setEndIconChecked(false);
                    delegate.popupDirty = false;
                }
                break;
            }
            default:
                CurrencyEditText.handleFocusChange((CurrencyEditText) target, view, hasFocus);
                break;
        }
    }
}
