/*
 * A custom toolbar view built from one inflated layout whose parts are driven by setters. On each
 * content change, screens and their content call reset and then the setters. reset leaves the
 * navigation icon, background, shadow and tab indicator as they are, so those persist across
 * content. Actions are rebuilt as plain views from Action objects, and the tab indicator is only
 * held here for tab strips to fetch.
 */
package com.synevo.ui.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.pk.R;
import com.synevo.ui.toolbar.tabs.SolidTabIndicator;
import com.synevo.ui.view.PapyrusTextView;
import com.synevo.util.Res;

/**
 * The screen's toolbar: navigation icon, title, a slot for a custom view, actions, and the
 * indicator the tabs under it use.
 */
public class PapyrusToolbar extends FrameLayout {
    private final View root;
    private final ImageView navigation;
    private final PapyrusTextView titleView;
    private final ViewGroup custom;
    private final ViewGroup actions;
    private SolidTabIndicator tabIndicator;

    public PapyrusToolbar(Context context) {
        this(context, null);
    }

    public PapyrusToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot false and then added by hand, so the layout is the toolbar's
        // only child, and the part lookups below search inside it.
        root = LayoutInflater.from(context).inflate(R.layout.view_papyrus_toolbar, this, false);
        addView(root);
        navigation = findViewById(R.id.toolbar_navigation);
        titleView = findViewById(R.id.toolbar_title);
        custom = findViewById(R.id.layout_custom);
        actions = findViewById(R.id.toolbar_actions);
    }

    public PapyrusTextView getTitleView() {
        return titleView;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    public void setToolbarBackground(int color) {
        // The colour goes on the inflated layout, the toolbar's only child, and not on the
        // FrameLayout itself.
        root.setBackgroundColor(color);
    }

    public void setNavigation(@DrawableRes int icon, final Runnable onClick) {
        navigation.setImageResource(icon);
        navigation.setVisibility(VISIBLE);
        navigation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
    }

    public void removeNavigation() {
        // Only hides the icon; the click handler set by setNavigation stays attached, and
        // setNavigation makes the icon visible again.
        navigation.setVisibility(GONE);
    }

    public void hideShadow() {
        findViewById(R.id.shadow).setVisibility(GONE);
    }

    public View injectCustom(@LayoutRes int layout, boolean keepTitle) {
        // Inflating against custom gives the view that slot's layout parameters without attaching
        // it; the other overload does the attaching.
        return injectCustom(LayoutInflater.from(getContext()).inflate(layout, custom, false), keepTitle);
    }

    /**
     * Puts the view in the custom slot in place of whatever was there; the title stays visible
     * only when keepTitle is true.
     */
    public View injectCustom(View view, boolean keepTitle) {
        custom.removeAllViews();
        // A view that still has a parent can't be added elsewhere, so it is first taken out of the
        // one it is in.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        custom.addView(view);
        titleView.setVisibility(keepTitle ? VISIBLE : GONE);
        return view;
    }

    public void setActions(Action... actions) {
        this.actions.removeAllViews();
        for (final Action action : actions) {
            View view;
            // Text wins over the icon; each constructor sets only one of the two.
            if (action.text != null) {
                PapyrusTextView text = new PapyrusTextView(getContext());
                text.setText(action.text);
                // Text actions take the title's current colour so they match it whatever the
                // toolbar's style.
                text.setTextColor(titleView.getCurrentTextColor());
                view = text;
            } else {
                ImageView image = new ImageView(getContext());
                image.setImageResource(action.icon);
                view = image;
            }
            // 12dp of padding on each side, e.g. 24 pixels at density 2.
            view.setPadding(Res.dpi(12), 0, Res.dpi(12), 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick.run();
                }
            });
            this.actions.addView(view);
        }
    }

    /**
     * Empties the custom slot and the actions and shows an empty title, before the screen and its
     * content configure the toolbar again.
     */
    public void reset() {
        custom.removeAllViews();
        actions.removeAllViews();
        // A null text leaves the title empty, and making it visible undoes any injectCustom call
        // that hid it.
        titleView.setText(null);
        titleView.setVisibility(VISIBLE);
    }

    public void setTabIndicator(SolidTabIndicator tabIndicator) {
        // Kept only for getTabIndicator, since nothing here draws it; it is null until set.
        this.tabIndicator = tabIndicator;
    }

    public SolidTabIndicator getTabIndicator() {
        return tabIndicator;
    }

    /**
     * A toolbar action: a text or an icon, and what a tap does.
     */
    public static class Action {
        final String text;
        final int icon;
        final Runnable onClick;

        public Action(String text, Runnable onClick) {
            this.text = text;
            this.icon = 0;
            this.onClick = onClick;
        }

        public Action(@DrawableRes int icon, Runnable onClick) {
            this.text = null;
            this.icon = icon;
            this.onClick = onClick;
        }
    }
}
