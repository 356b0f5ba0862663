/*
 * A page creator that also builds the tab for each content item.
 */
package com.synevo.iface;

import com.synevo.ui.tabs.ContentItem;
import com.synevo.ui.toolbar.tabs.Tab;
import com.synevo.ui.toolbar.tabs.TabStrip;

public interface ITabbedPageCreator extends IPageCreator {
    Tab createTab(TabStrip tabStrip, ContentItem item);
}
