/*
 * Binds the fragment_rewards layout, exposing its RelativeLayout root, a pager, a scroll view and
 * the views of a tooltip panel as typed final fields. inflate produces the view tree and hands it
 * to bind. bind resolves all seven children in a fixed order and builds the binding only when
 * every lookup succeeds. Because the private constructor is reached only from bind, a caller never
 * sees a binding with a null field. Nothing is cached between calls: each bind repeats the lookups
 * on the view it is given.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class FragmentRewardsBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView toolTipClose;
    @NonNull
    public final PapyrusTextView toolTipDescription;
    /**
     * Shares the RelativeLayout type with the root but is a separate child found by its own id,
     * not the object returned by getRoot.
     */
    @NonNull
    public final RelativeLayout toolTipDialog;
    @NonNull
    public final ImageView toolTipImage;
    @NonNull
    public final PapyrusTextView toolTipTitle;

    @NonNull @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is detached and has no container-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. This keeps the returned view equal to the layout's
        // own root rather than the parent, which bind needs in order to cast it.
        View root = inflater.inflate(R.layout.fragment_rewards, parent, false);

        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentRewardsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ViewPager2 pager,
            @NonNull NestedScrollView scrollView,
            @NonNull ImageView toolTipClose,
            @NonNull PapyrusTextView toolTipDescription,
            @NonNull RelativeLayout toolTipDialog,
            @NonNull ImageView toolTipImage,
            @NonNull PapyrusTextView toolTipTitle
    ) {
        this.rootView = rootView;
        this.pager = pager;
        this.scrollView = scrollView;
        this.toolTipClose = toolTipClose;
        this.toolTipDescription = toolTipDescription;
        this.toolTipDialog = toolTipDialog;
        this.toolTipImage = toolTipImage;
        this.toolTipTitle = toolTipTitle;
    }

    @NonNull
    public static FragmentRewardsBinding bind(@NonNull View view) {
        int missingIdResId;

        // Each failed lookup leaves the block with the id of the missing view.
        missingView: {
            // Lookups run in this order and stop at the first absence. If both pager and
            // toolTipTitle are missing, only pager is reported.
            ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.pager);
            if (pager == null) {
                missingIdResId = R.id.pager;
                break missingView;
            }

            NestedScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scrollView);
            if (scrollView == null) {
                missingIdResId = R.id.scrollView;
                break missingView;
            }

            ImageView toolTipClose = ViewBindings.findChildViewById(view, R.id.toolTipClose);
            if (toolTipClose == null) {
                missingIdResId = R.id.toolTipClose;
                break missingView;
            }

            PapyrusTextView toolTipDescription = ViewBindings.findChildViewById(view, R.id.toolTipDescription);
            if (toolTipDescription == null) {
                missingIdResId = R.id.toolTipDescription;
                break missingView;
            }

            // findChildViewById searches below the passed view and skips the view itself, so this
            // RelativeLayout lookup cannot resolve to the root even though both have the same
            // type.
            RelativeLayout toolTipDialog = ViewBindings.findChildViewById(view, R.id.toolTipDialog);
            if (toolTipDialog == null) {
                missingIdResId = R.id.toolTipDialog;
                break missingView;
            }

            ImageView toolTipImage = ViewBindings.findChildViewById(view, R.id.toolTipImage);
            if (toolTipImage == null) {
                missingIdResId = R.id.toolTipImage;
                break missingView;
            }

            PapyrusTextView toolTipTitle = ViewBindings.findChildViewById(view, R.id.toolTipTitle);
            if (toolTipTitle == null) {
                missingIdResId = R.id.toolTipTitle;
                break missingView;
            }

            // The root cast happens last, so a wrong root type surfaces as ClassCastException only
            // when all seven children exist.
            return new FragmentRewardsBinding((RelativeLayout) view, pager, scrollView, toolTipClose, toolTipDescription, toolTipDialog, toolTipImage, toolTipTitle);
        }

        // The stored id becomes a package:id/name string. For example, an absent toolTipImage
        // produces a message ending in id/toolTipImage.
        String missingId = view.getResources().getResourceName(missingIdResId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
