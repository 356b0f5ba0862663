/*
 * Binds fragment_contact_us_entry, a LinearLayout root holding a contact_us label and a faq
 * FrameLayout. Callers inflate the layout or bind a view that already exists. bind checks
 * contact_us before faq and throws naming whichever is missing first.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class FragmentContactUsEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView contactUs;

  /**
   * Typed as FrameLayout, so a faq view of an unrelated class makes the assignment in bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout faq;

  private FragmentContactUsEntryBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView contactUs, @NonNull FrameLayout faq) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.faq = faq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent resolves its layout params without adding the view. That is why the
    // explicit addView below is the only attachment.
    View root = inflater.inflate(R.layout.fragment_contact_us_entry, parent, false);
    // The new root becomes the last child of parent. parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_us;
      // If contact_us is missing, the faq lookup never runs and the error names contact_us.
      PapyrusTextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.faq;
      FrameLayout faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      // The root cast runs only after both views are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentContactUsEntryBinding((LinearLayout) rootView, contactUs, faq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
