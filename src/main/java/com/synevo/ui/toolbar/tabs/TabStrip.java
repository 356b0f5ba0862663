/*
 * Shows one tab per page of a ViewPager and keeps tab and page selection in step. setTabs builds
 * the row from an ITabFactory, wires each tab's click to the pager and listens for page changes.
 * Both paths end in setSelected, which records the index that onDraw uses to place the indicator
 * under the selected tab.
 */
package com.synevo.ui.toolbar.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.synevo.iface.ITabFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs bound to a ViewPager: a tap selects the page, a page change moves the indicator.
 */
public class TabStrip extends LinearLayout {
    private SolidTabIndicator indicator;
    private int selected;

    public TabStrip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
    }

    public void setIndicator(SolidTabIndicator indicator) {
        this.indicator = indicator;
        invalidate();
    }

    /**
     * Asks the factory for a tab per page, then hands it the created tabs.
     */
    public void setTabs(final ITabFactory factory, final ViewPager pager) {
        removeAllViews();
        List<Tab> tabs = new ArrayList<>();
        // The pager's adapter must already be set; the factory is asked for one tab per page.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            Tab tab = factory.getTabView(this, i);
            tab.getView().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The factory hears of the click before the pager moves, and the pager then
                    // reports the new page back through onPageSelected.
                    factory.onTabClicked(position);
                    pager.setCurrentItem(position);
                }
            });
            addView(tab.getView());
            tabs.add(tab);
        }
        // The factory gets the whole list only after every tab is in the row.
        factory.onTabsCreated(tabs);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelected(position);
            }
        });
        setSelected(pager.getCurrentItem());
    }

    private void setSelected(int position) {
        selected = position;
        // Sets each tab's selected state, so tab views whose look depends on it show which tab is
        // current.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(selected);
        // getChildAt returns null for an index past the last tab, e.g. when there are no pages,
        // and then no indicator is drawn.
        if (indicator != null && tab != null) indicator.draw(canvas, tab.getLeft(), tab.getRight(), getHeight());
    }
}
