/*
 * Pairs a pager page's title with a factory for its fragment; PageAdapter calls the factory
 * whenever it needs to build that page.
 */
package com.synevo.ui.tabs;

import com.synevo.ui.fragment.PapyrusFragment;

public abstract class ContentItem {
    private String mTitle;

    public ContentItem(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract PapyrusFragment newInstance();
}
