/*
 * Pager adapter that builds page fragments from the creator's ContentItem list, keeps them by
 * position through weak references, and tells PapyrusPageFragment pages whether they are on
 * screen. onPageSelected hides the previous page, shows the new one and notifies the creator.
 * getItem marks a newly built page visible only when it is at currentPosition, and gives it its
 * tab once tabs exist. refresh clears the cache and reloads contents; because getItemPosition
 * returns POSITION_NONE, notifyDataSetChanged then makes the pager rebuild every page.
 */
package com.synevo.ui.tabs;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dynatrace.android.callback.a_2;
import com.synevo.iface.IPageCreator;
import com.synevo.iface.ITabFactory;
import com.synevo.iface.ITabbedPageCreator;
import com.synevo.ui.fragment.PapyrusPageFragment;
import com.synevo.ui.fragment.PapyrusToolbarFragment;
import com.synevo.ui.toolbar.PapyrusToolbar;
import com.synevo.ui.toolbar.tabs.Tab;
import com.synevo.ui.toolbar.tabs.TabStrip;
import com.synevo.util.PapyrusUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener, ITabFactory {
    int currentPosition;
    /**
     * A cleared weak reference reads as absent in getItemOrNull, and getItem then builds a new
     * fragment for that position.
     */
    private SparseArray<WeakReference<Fragment>> fragments = new SparseArray<>();
    IPageCreator creator;
    List<ContentItem> contents;
    List<Tab> tabs;

    public PageAdapter(FragmentManager manager, IPageCreator creator) {
        // Starts at the creator's default page.
        this(manager, creator, creator.getDefaultPage());
    }

    public PageAdapter(FragmentManager manager, IPageCreator creator, int page) {
        super(manager);
        this.creator = creator;
        contents = creator.getContents();
        currentPosition = page;
        // No fragments exist yet, so this only records the position and calls
        // creator.onContentUpdated.
        onPageSelected(page);
    }

    public void configureToolbar(PapyrusToolbar toolbar) {
        Fragment current = currentFragment();
        if (current != null && current instanceof PapyrusToolbarFragment)
            ((PapyrusToolbarFragment) current).configureToolbar(toolbar);
    }

    public Fragment currentFragment() {
        return getItemOrNull(currentPosition);
    }

    @Override
    public int getCount() {
        return contents.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every fragment makes notifyDataSetChanged drop them all and
        // request them again through getItem.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = getItemOrNull(position);
        if (fragment == null) {
            fragment = contents.get(position).newInstance();
            // The reference is stored even when newInstance returns null; it then reads back as
            // null and leads to another newInstance call.
            fragments.put(position, new WeakReference<>(fragment));
            if (fragment != null && fragment instanceof PapyrusPageFragment) {
                // Re-runs selection now that the current page exists, so it is shown and the
                // creator is notified; notifyOnScreen below sends true again.
                if (position == currentPosition) onPageSelected(currentPosition);
                PapyrusPageFragment pageFragment = (PapyrusPageFragment) fragment;
                pageFragment.notifyOnScreen(position == currentPosition);
                // Tabs arrive through onTabsCreated and may not exist yet; pages built before that
                // get their tab there.
                if (!PapyrusUtil.isEmpty(tabs)) pageFragment.setTab(tabs.get(position));
            }
        }

        return fragment;
    }

    public Fragment getItemOrNull(int position) {
        WeakReference<Fragment> weakReference = fragments.get(position);
        Fragment fragment = null;
        if (weakReference != null) fragment = weakReference.get();
        return fragment;
    }

    @Override
    public Tab getTabView(TabStrip tabStrip, int position) {
        // Only creators that implement ITabbedPageCreator supply tab views; for any other creator
        // this returns null.
        if (creator instanceof ITabbedPageCreator)
            return ((ITabbedPageCreator) creator).createTab(tabStrip, contents.get(position));
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Notifies the previous page that it is hidden and the selected page that it is shown
     */
    @Override
    public void onPageSelected(int position) {
        a_2.r();
        try {
            // Reselecting the current page skips the hide step and only shows it again.
            if (position != currentPosition) {
                Fragment oldFragment = getItemOrNull(currentPosition);
                if (oldFragment != null && oldFragment instanceof PapyrusPageFragment) {
                    ((PapyrusPageFragment) oldFragment).notifyOnScreen(false);
                }
            }

            currentPosition = position;
            Fragment fragment = getItemOrNull(currentPosition);
            if (fragment != null && fragment instanceof PapyrusPageFragment) {
                ((PapyrusPageFragment) fragment).notifyOnScreen(true);
            }

            // inform the creator that the content has changed
            creator.onContentUpdated();
        } finally {
            // a_2.s is in finally, so it follows a_2.r even when a page callback or the creator
            // throws.
            a_2.s();
        }
    }

    @Override
    public void onTabClicked(int position) {
        Fragment fragment = fragments.get(position) == null ? null
                : fragments.get(position).get();

        if (fragment instanceof PapyrusPageFragment) {
            ((PapyrusPageFragment) fragment).onTabClicked(position == currentPosition);
        }
    }

    @Override
    public void onTabsCreated(List<Tab> tabs) {
        this.tabs = tabs;
        // Loops up to getCount, so tabs must hold at least one entry per content item or tabs.get
        // throws.
        for (int i = 0; i < getCount(); i++) {
            Fragment fragment = fragments.get(i) == null ? null
                    : fragments.get(i).get();
            if (fragment != null && fragment instanceof PapyrusPageFragment)
                ((PapyrusPageFragment) fragment).setTab(tabs.get(i));
        }
    }

    /**
     * Notify content changes
     */
    public void refresh() {
        // Clearing first makes getItem, requested again because of POSITION_NONE, build fresh
        // fragments from the reloaded contents instead of returning cached ones.
        fragments.clear();
        contents = creator.getContents();
        notifyDataSetChanged();
    }
}
