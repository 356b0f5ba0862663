/*
 * Supplies a paged screen's contents, its starting page and a content-changed hook.
 */
package com.synevo.iface;

import com.synevo.ui.tabs.ContentItem;

import java.util.List;

public interface IPageCreator {
    List<ContentItem> getContents();

    int getDefaultPage();

    void onContentUpdated();
}
