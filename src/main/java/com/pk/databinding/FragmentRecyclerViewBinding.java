/*
 * Wraps the fragment_recycler_view layout so callers reach its RelativeLayout root and two child
 * views through typed final fields instead of repeated lookups. Both inflate overloads funnel into
 * bind. bind finds each required child by id, throws if one is absent, and only then calls the
 * private constructor, so every instance holds non-null references. The object keeps no other
 * state and stays valid as long as the inflated views do.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.NoInternetView;

public final class FragmentRecyclerViewBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    @NonNull
    public final NoInternetView noInternet;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecyclerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is done separately below, so bind always
        // receives the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_recycler_view, parent, false);

        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here, so callers
            // must pass a parent whenever they ask to attach.
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentRecyclerViewBinding(
            @NonNull RelativeLayout rootView,
            @NonNull NoInternetView noInternet,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.noInternet = noInternet;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentRecyclerViewBinding bind(@NonNull View view) {
        int missingIdResId;

        // Each failed lookup leaves the block with the id of the missing view.
        missingView: {
            NoInternetView noInternet = ViewBindings.findChildViewById(view, R.id.no_internet);
            if (noInternet == null) {
                missingIdResId = R.id.no_internet;
                break missingView;
            }

            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView == null) {
                missingIdResId = R.id.recyclerView;
                break missingView;
            }

            // This cast is reached only after both children are found. A root that is not a
            // RelativeLayout fails here with ClassCastException.
            return new FragmentRecyclerViewBinding((RelativeLayout) view, noInternet, recyclerView);
        }

        // getResourceName turns the numeric id into a readable package:type/name string. A missing
        // no_internet view therefore yields a message ending in id/no_internet.
        String missingId = view.getResources().getResourceName(missingIdResId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
