/*
 * Binds the fragment_scan layout, whose LinearLayout root must contain a ViewPager2 with id pager.
 * Both inflate overloads end in bind, which looks up that single child and either builds the
 * binding or throws, so pager is never null on a returned instance.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pk.R;

public final class FragmentScanBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 pager;

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Adding to it happens below, and only when
        // requested.
        View root = inflater.inflate(R.layout.fragment_scan, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentScanBinding(
            @NonNull LinearLayout rootView,
            @NonNull ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @NonNull
    public static FragmentScanBinding bind(@NonNull View view) {
        // With one required child, a found view returns at once and an absent one falls through to
        // the throw; no labeled block is needed.
        ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.pager);
        if (pager != null) {
            return new FragmentScanBinding((LinearLayout) view, pager);
        }

        // The only possible missing id is pager, so its name is resolved from that constant
        // directly.
        String missingId = view.getResources().getResourceName(R.id.pager);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
