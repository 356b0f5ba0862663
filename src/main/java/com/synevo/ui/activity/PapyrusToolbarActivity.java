/*
 * Keeps a screen's toolbar in step with its content. After onCreate, and each time the content
 * changes, the toolbar is cleared and then configured first by the screen and then by the current
 * fragment. Because the fragment goes last, its settings win over the screen's.
 */
package com.synevo.ui.activity;

import android.os.Bundle;

import com.pk.R;
import com.synevo.ui.fragment.PapyrusToolbarFragment;
import com.synevo.ui.toolbar.PapyrusToolbar;

/**
 * A screen whose layout holds a PapyrusToolbar R.id.toolbar. The toolbar is configured by the
 * screen, then by its content, each time the content changes.
 */
public class PapyrusToolbarActivity extends PapyrusActivity {
    protected PapyrusToolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the layout has no R.id.toolbar; onContentUpdated and setTitle then leave the
        // toolbar alone.
        mToolbar = findViewById(R.id.toolbar);
        onContentUpdated();
    }

    /**
     * Hook for the screen's own toolbar setup; it runs after reset and before the fragment's
     * setup.
     */
    public void configureToolbar(PapyrusToolbar toolbar) {
    }

    // The screen's title shows in its toolbar.
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // mToolbar stays null until onCreate finds it, so a title set before then reaches only the
        // activity.
        if (mToolbar != null) mToolbar.setTitle(title == null ? null : title.toString());
    }

    /**
     * Shows the back arrow in the toolbar; a tap goes back.
     */
    public void setBackNavigation() {
        mToolbar.setNavigation(R.drawable.ic_back, this::onBackPressed);
    }

    @Override
    public void onContentUpdated() {
        if (mToolbar == null) return;
        // Clearing first keeps the actions and custom views of the previous content from staying
        // on the toolbar.
        mToolbar.reset();
        configureToolbar(mToolbar);
        if (mCurrentFragment instanceof PapyrusToolbarFragment)
            ((PapyrusToolbarFragment) mCurrentFragment).configureToolbar(mToolbar);
    }
}
