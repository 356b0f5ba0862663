/*
 * Binds the fragment_sms_opt_in layout, giving typed access to its RelativeLayout root and six
 * children: four PapyrusTextView views, an ImageView and a LinearLayout. The inflate overloads
 * create the tree and defer to bind. bind walks the six ids in a fixed order inside a labeled
 * block and breaks out with the first absent id, so one exception path serves every failure.
 * Successful lookups feed the private constructor, so a returned binding holds six non-null child
 * references tied to the given root.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class FragmentSmsOptInBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    @NonNull
    public final PapyrusTextView buttonNegative;
    @NonNull
    public final PapyrusTextView buttonPositive;
    @NonNull
    public final ImageView imageKt;
    @NonNull
    public final PapyrusTextView labelPhone;
    @NonNull
    public final LinearLayout layoutButtons;
    @NonNull
    public final PapyrusTextView termsHeaderLabel;

    @NonNull @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSmsOptInBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSmsOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Whether the view joins it is decided by the
        // flag below.
        View root = inflater.inflate(R.layout.fragment_sms_opt_in, parent, false);

        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    private FragmentSmsOptInBinding(
            @NonNull RelativeLayout rootView,
            @NonNull PapyrusTextView buttonNegative,
            @NonNull PapyrusTextView buttonPositive,
            @NonNull ImageView imageKt,
            @NonNull PapyrusTextView labelPhone,
            @NonNull LinearLayout layoutButtons,
            @NonNull PapyrusTextView termsHeaderLabel
    ) {
        this.rootView = rootView;
        this.buttonNegative = buttonNegative;
        this.buttonPositive = buttonPositive;
        this.imageKt = imageKt;
        this.labelPhone = labelPhone;
        this.layoutButtons = layoutButtons;
        this.termsHeaderLabel = termsHeaderLabel;
    }

    @NonNull
    public static FragmentSmsOptInBinding bind(@NonNull View view) {
        int missingIdResId;

        // Each failed lookup leaves the block with the id of the missing view.
        missingView: {
            // This is the first check. A tree lacking button_negative fails here, and none of the
            // later lookups run.
            PapyrusTextView buttonNegative = ViewBindings.findChildViewById(view, R.id.button_negative);
            if (buttonNegative == null) {
                missingIdResId = R.id.button_negative;
                break missingView;
            }

            PapyrusTextView buttonPositive = ViewBindings.findChildViewById(view, R.id.button_positive);
            if (buttonPositive == null) {
                missingIdResId = R.id.button_positive;
                break missingView;
            }

            ImageView imageKt = ViewBindings.findChildViewById(view, R.id.image_kt);
            if (imageKt == null) {
                missingIdResId = R.id.image_kt;
                break missingView;
            }

            PapyrusTextView labelPhone = ViewBindings.findChildViewById(view, R.id.label_phone);
            if (labelPhone == null) {
                missingIdResId = R.id.label_phone;
                break missingView;
            }

            // Found by its own id under the root. bind does not check that the two button views
            // are its children.
            LinearLayout layoutButtons = ViewBindings.findChildViewById(view, R.id.layout_buttons);
            if (layoutButtons == null) {
                missingIdResId = R.id.layout_buttons;
                break missingView;
            }

            PapyrusTextView termsHeaderLabel = ViewBindings.findChildViewById(view, R.id.termsHeaderLabel);
            if (termsHeaderLabel == null) {
                missingIdResId = R.id.termsHeaderLabel;
                break missingView;
            }

            // The cast runs only after all six children are found. A root of another type throws
            // ClassCastException here.
            return new FragmentSmsOptInBinding((RelativeLayout) view, buttonNegative, buttonPositive, imageKt, labelPhone, layoutButtons, termsHeaderLabel);
        }

        // The message carries the package:id/name form. For example, an absent label_phone view
        // ends the message with id/label_phone.
        String missingId = view.getResources().getResourceName(missingIdResId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
