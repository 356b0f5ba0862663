/*
 * Builds each TabStrip tab by position and hears of tab clicks and of the finished tab list.
 */
package com.synevo.iface;

import com.synevo.ui.toolbar.tabs.Tab;
import com.synevo.ui.toolbar.tabs.TabStrip;

import java.util.List;

public interface ITabFactory {
    Tab getTabView(TabStrip tabStrip, int position);

    void onTabClicked(int position);

    void onTabsCreated(List<Tab> tabs);
}
