/*
 * Builds a tabbed screen in code: a vertical layout with a TabStrip on top, the subclass's own
 * view if it makes one, and a ViewPager filling the rest. A PageAdapter over the child fragment
 * manager supplies the pages and also serves as the tab factory and the page-change listener.
 * Through ITabbedPageCreator, subclasses decide the pages and the default page, and the tab views
 * come from createTabView.
 */
package com.synevo.ui.tabs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.synevo.iface.ITabbedPageCreator;
import com.synevo.ui.fragment.PapyrusToolbarFragment;
import com.synevo.ui.toolbar.PapyrusToolbar;
import com.synevo.ui.toolbar.tabs.Tab;
import com.synevo.ui.toolbar.tabs.TabStrip;
import com.synevo.ui.view.PapyrusTextView;

/**
 * Content made of pages (getContents) under a strip of tabs; the fragment's own layout, if any,
 * sits between the tabs and the pages.
 */
public abstract class PapyrusTabsFragment extends PapyrusToolbarFragment implements ITabbedPageCreator {
    protected ViewPager pager;
    protected TabStrip tabStrip;
    protected PageAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever the superclass inflates, possibly null, becomes the middle band between the
        // tabs and the pages.
        View content = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        tabStrip = new TabStrip(getContext());
        layout.addView(tabStrip, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (content != null) layout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pager = new ViewPager(getContext());
        // A generated id gives the pager a unique id, which a view needs in order to be found by
        // id and to save its state.
        pager.setId(View.generateViewId());
        // Height 0 with weight 1 makes the pager take all the height left over after the tabs and
        // the middle view.
        layout.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        adapter = new PageAdapter(getChildFragmentManager(), this);
        pager.setAdapter(adapter);
        // The start page is set before the adapter listens for page changes, so this first move
        // isn't reported to it.
        pager.setCurrentItem(adapter.currentPosition);
        pager.addOnPageChangeListener(adapter);
        // This must follow setAdapter, since setTabs counts pages through the pager's adapter and
        // selects the pager's current page.
        tabStrip.setTabs(adapter, pager);
        return layout;
    }

    @Override
    public int getDefaultPage() {
        return 0;
    }

    @Override
    public Tab createTab(TabStrip tabStrip, ContentItem item) {
        return new Tab(createTabView(tabStrip, item));
    }

    /**
     * The tab's view: its page's title, centred.
     */
    public View createTabView(TabStrip parent, ContentItem item) {
        PapyrusTextView view = new PapyrusTextView(parent.getContext());
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The tabs take the toolbar's indicator; the page on screen configures the toolbar too.
     */
    @Override
    public void configureToolbar(PapyrusToolbar toolbar) {
        super.configureToolbar(toolbar);
        // tabStrip and adapter are null until onCreateView runs, so a toolbar configured earlier
        // gets no indicator or page settings. A toolbar with no indicator leaves the tabs without
        // one.
        if (tabStrip != null) tabStrip.setIndicator(toolbar.getTabIndicator());
        if (adapter != null) adapter.configureToolbar(toolbar);
    }
}
