/*
 * Binds the fragment_share_bottom_sheet_dialog layout, a LinearLayout root holding one
 * RecyclerView with id recycler_view_share_apps. inflate builds the tree and passes it to bind.
 * bind returns a binding only when that child exists and otherwise throws NullPointerException
 * naming the id.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class FragmentShareBottomSheetDialogBinding implements ViewBinding {

    @NonNull private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewShareApps;

    @NonNull @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects, not
        // the parent.
        View root = inflater.inflate(R.layout.fragment_share_bottom_sheet_dialog, parent, false);

        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException at this
            // call.
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentShareBottomSheetDialogBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewShareApps
    ) {
        this.rootView = rootView;
        this.recyclerViewShareApps = recyclerViewShareApps;
    }

    @NonNull
    public static FragmentShareBottomSheetDialogBinding bind(@NonNull View view) {
        // The search covers descendants of view but not view itself. A found RecyclerView returns
        // immediately, and the root cast throws ClassCastException if the root has another type.
        RecyclerView recyclerViewShareApps = ViewBindings.findChildViewById(view, R.id.recycler_view_share_apps);
        if (recyclerViewShareApps != null) {
            return new FragmentShareBottomSheetDialogBinding((LinearLayout) view, recyclerViewShareApps);
        }

        // Only one id can be missing here, so the message always names recycler_view_share_apps.
        String missingId = view.getResources().getResourceName(R.id.recycler_view_share_apps);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
