/*
 * PopupMenu item listener that hands each clicked item to a static handler on the select field's
 * own subclass, picked by mode. The boolean that handler returns is passed back to PopupMenu as
 * the listener's result.
 */
package com.pk.shared.view.forms;

import android.view.MenuItem;
import android.widget.PopupMenu;

public final class SelectMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int mode;
    public final BaseSelectEditText selectEditText;

    public SelectMenuItemClickListener(BaseSelectEditText baseSelectEditText, int mode) {
        this.mode = mode;
        this.selectEditText = baseSelectEditText;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int mode = this.mode;
        BaseSelectEditText baseSelectEditText = this.selectEditText;
        // The stored BaseSelectEditText is cast to the subclass that matches the mode:
        // DriverTypeEditText for 0, StateEditText for anything else. A field of the wrong subclass
        // for its mode throws ClassCastException only when an item is clicked.
        switch (mode) {
            case 0:
                return DriverTypeEditText.onMenuItemClicked((DriverTypeEditText) baseSelectEditText, menuItem);
            default:
                return StateEditText.onMenuItemClicked((StateEditText) baseSelectEditText, menuItem);
        }
    }
}
