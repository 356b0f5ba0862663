/*
 * Pager page fragment that tracks in mOnscreen whether it is the visible page, as set by
 * notifyOnScreen. It reports changes through onVisibilityChanged only while attached, and replays
 * the visible state on attach. Title and action updates wait for attachment and are then applied
 * only if the page is on screen, so hidden pages do not change the toolbar.
 */
package com.synevo.ui.fragment;

import android.content.Context;

import com.synevo.ui.toolbar.PapyrusToolbar;
import com.synevo.ui.toolbar.tabs.Tab;

/**
 * Fragment for the pages of a pager
 */
public abstract class PapyrusPageFragment extends PapyrusToolbarFragment {
    protected Tab tab;
    /**
     * Set by the pager and may change while detached, which is why onAttach rechecks it.
     */
    protected boolean mOnscreen;

    @Override
    public void configureToolbar(PapyrusToolbar toolbar) {

    }

    /**
     * Informs this fragment whether it is on screen
     *
     * @param onscreen is or is not onscreen
     */
    public void notifyOnScreen(boolean onscreen) {
        mOnscreen = onscreen;
        // While detached, only the flag is stored; onAttach later reports true, but a hidden state
        // set while detached is not reported.
        if (isAttached) onVisibilityChanged(onscreen);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (mOnscreen) onVisibilityChanged(true);
    }

    public void onTabClicked(boolean isAlreadySelected) {

    }

    public void onVisibilityChanged(boolean onscreen) {

    }

    @Override
    public void setActions(final PapyrusToolbar.Action... actions) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                if (mOnscreen) {
                    // The check happens when the task runs, not when it is queued, so a page
                    // hidden before attaching skips the update.
                    PapyrusPageFragment.super.setActions(actions);
                }
            }
        });
    }

    public void setTab(Tab tab) {
        this.tab = tab;
    }

    @Override
    public void setTitle(final String title) {
        doWhenAttached(new Runnable() {
            @Override
            public void run() {
                if (mOnscreen) {
                    PapyrusPageFragment.super.setTitle(title);
                }
            }
        });
    }
}
