/*
 * Binds the fragment_settings layout, exposing a RelativeLayout root and nine children: seven
 * ViewSettingsOption rows, a version label and a LinearLayout container. Callers either inflate
 * the layout through an inflate overload or call bind on an existing tree. In both cases bind
 * checks each child in a fixed order, and only a tree with all nine present yields an instance.
 * The fields are public and final, set once by the private constructor, so the binding is
 * read-only while the views it points to stay mutable.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.ViewSettingsOption;

public final class FragmentSettingsBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    @NonNull
    public final ViewSettingsOption contactUs;
    @NonNull
    public final ViewSettingsOption editAccount;
    @NonNull
    public final PapyrusTextView labelVersion;
    @NonNull
    public final ViewSettingsOption mfa;
    /**
     * bind checks only that a view with id more_wrap exists under the root. It does not check
     * which rows, if any, sit inside it.
     */
    @NonNull
    public final LinearLayout moreWrap;
    @NonNull
    public final ViewSettingsOption notifications;
    @NonNull
    public final ViewSettingsOption resetPassword;
    @NonNull
    public final ViewSettingsOption signOut;
    @NonNull
    public final ViewSettingsOption terms;

    @NonNull @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent is consulted for layout params and nothing is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching. The return value is then the layout root,
        // which bind casts to RelativeLayout.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);

        if (attachToParent) {
            // Requires a non-null parent here. A null parent with attachToParent true throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentSettingsBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ViewSettingsOption contactUs,
            @NonNull ViewSettingsOption editAccount,
            @NonNull PapyrusTextView labelVersion,
            @NonNull ViewSettingsOption mfa,
            @NonNull LinearLayout moreWrap,
            @NonNull ViewSettingsOption notifications,
            @NonNull ViewSettingsOption resetPassword,
            @NonNull ViewSettingsOption signOut,
            @NonNull ViewSettingsOption terms
    ) {
        this.rootView = rootView;
        this.contactUs = contactUs;
        this.editAccount = editAccount;
        this.labelVersion = labelVersion;
        this.mfa = mfa;
        this.moreWrap = moreWrap;
        this.notifications = notifications;
        this.resetPassword = resetPassword;
        this.signOut = signOut;
        this.terms = terms;
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        int missingIdResId;

        // Each failed lookup leaves the block with the id of the missing view.
        missingView: {
            // findChildViewById returns a generic type, so an existing view with this id but of
            // another class makes this assignment throw ClassCastException rather than reach the
            // missing-view path.
            ViewSettingsOption contactUs = ViewBindings.findChildViewById(view, R.id.contact_us);
            if (contactUs == null) {
                missingIdResId = R.id.contact_us;
                break missingView;
            }

            ViewSettingsOption editAccount = ViewBindings.findChildViewById(view, R.id.edit_account);
            if (editAccount == null) {
                missingIdResId = R.id.edit_account;
                break missingView;
            }

            // The checks follow the order of the constructor parameters. When several ids are
            // absent, only the earliest in this sequence appears in the exception.
            PapyrusTextView labelVersion = ViewBindings.findChildViewById(view, R.id.label_version);
            if (labelVersion == null) {
                missingIdResId = R.id.label_version;
                break missingView;
            }

            ViewSettingsOption mfa = ViewBindings.findChildViewById(view, R.id.mfa);
            if (mfa == null) {
                missingIdResId = R.id.mfa;
                break missingView;
            }

            LinearLayout moreWrap = ViewBindings.findChildViewById(view, R.id.more_wrap);
            if (moreWrap == null) {
                missingIdResId = R.id.more_wrap;
                break missingView;
            }

            ViewSettingsOption notifications = ViewBindings.findChildViewById(view, R.id.notifications);
            if (notifications == null) {
                missingIdResId = R.id.notifications;
                break missingView;
            }

            ViewSettingsOption resetPassword = ViewBindings.findChildViewById(view, R.id.reset_password);
            if (resetPassword == null) {
                missingIdResId = R.id.reset_password;
                break missingView;
            }

            ViewSettingsOption signOut = ViewBindings.findChildViewById(view, R.id.sign_out);
            if (signOut == null) {
                missingIdResId = R.id.sign_out;
                break missingView;
            }

            ViewSettingsOption terms = ViewBindings.findChildViewById(view, R.id.terms);
            if (terms == null) {
                missingIdResId = R.id.terms;
                break missingView;
            }

            // Reached only when all nine lookups succeed. A root of another type then fails with
            // ClassCastException.
            return new FragmentSettingsBinding((RelativeLayout) view, contactUs, editAccount, labelVersion, mfa, moreWrap, notifications, resetPassword, signOut, terms);
        }

        // For example, an absent sign_out view produces the fixed prefix followed by its
        // package:id/sign_out resource name.
        String missingId = view.getResources().getResourceName(missingIdResId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
