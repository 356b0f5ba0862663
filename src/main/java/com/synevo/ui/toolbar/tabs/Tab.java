/*
 * Wraps the view that stands for one page; TabStrip adds this view to its row and attaches the
 * click that selects the page.
 */
package com.synevo.ui.toolbar.tabs;

import android.view.View;

/**
 * One tab of a TabStrip: the view that stands for a page.
 */
public class Tab {
    private final View view;

    public Tab(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
