/*
 * Uses Butter Knife to bind the tutorial activity's pager, indicator and next button, wires the
 * button to the activity's next method, and undoes all of it on unbind. The one-argument
 * constructor binds against the window's decor view, so the layout must already be in the window
 * when it runs.
 */
package com.pk.feature.tutorial;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.PagerIndicator;

public final class TutorialActivity_ViewBinding implements Unbinder {
    private TutorialActivity target;

    private View buttonNextView;

    @UiThread
    public TutorialActivity_ViewBinding(TutorialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
        this.target = target;

        int viewId;
        viewId = R.id.viewpager_tutorial;
        target.viewPagerTutorial = Utils.castView(source.findViewById(viewId), viewId, "field 'viewPagerTutorial'", ViewPager.class);
        viewId = R.id.pager_indicator;
        target.indicator = Utils.castView(source.findViewById(viewId), viewId, "field 'indicator'", PagerIndicator.class);
        View view;
        // The next button is both a required click target and a field. One lookup feeds both uses,
        // and castView checks that the view is a PapyrusTextView.
        view = Utils.findRequiredView(source, R.id.button_next, "method 'next'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", PapyrusTextView.class);
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        TutorialActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPagerTutorial = null;
        target.indicator = null;
        target.buttonNext = null;

        // The stored view reference is used here because target.buttonNext has just been set to
        // null above.
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}
