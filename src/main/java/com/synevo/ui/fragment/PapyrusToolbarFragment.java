/*
 * Lets content fragments set up or change their screen's toolbar. The screen calls
 * configureToolbar when this fragment becomes its content, and setTitle and setActions change the
 * toolbar afterwards.
 */
package com.synevo.ui.fragment;

import com.pk.R;
import com.synevo.ui.toolbar.PapyrusToolbar;

/**
 * Content that configures its screen's toolbar (R.id.toolbar) when it becomes the content.
 */
public abstract class PapyrusToolbarFragment extends PapyrusFragment {

    public void configureToolbar(PapyrusToolbar toolbar) {
    }

    public void setTitle(String title) {
        PapyrusToolbar toolbar = toolbar();
        if (toolbar != null) toolbar.setTitle(title);
    }

    public void setActions(PapyrusToolbar.Action... actions) {
        PapyrusToolbar toolbar = toolbar();
        if (toolbar != null) toolbar.setActions(actions);
    }

    private PapyrusToolbar toolbar() {
        // Null while the fragment isn't attached or the screen has no R.id.toolbar, which turns
        // setTitle and setActions into no-ops.
        return getActivity() == null ? null : getActivity().findViewById(R.id.toolbar);
    }
}
