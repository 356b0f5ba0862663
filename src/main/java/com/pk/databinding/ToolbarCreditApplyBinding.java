/*
 * Binds the toolbar_credit_apply layout: a RelativeLayout root with a plain TextView
 * label_page_counter and a PapyrusTextView label_title. bind resolves the two labels in that order
 * and throws naming the first missing one. inflate builds the tree and delegates to bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ToolbarCreditApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as android.widget.TextView, so a view with this id of any TextView subclass satisfies
   * the lookup.
   */
  @NonNull
  public final TextView labelPageCounter;

  @NonNull
  public final PapyrusTextView labelTitle;

  private ToolbarCreditApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelPageCounter, @NonNull PapyrusTextView labelTitle) {
    this.rootView = rootView;
    this.labelPageCounter = labelPageCounter;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCreditApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCreditApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so the returned view is always this
    // layout's root; addView then attaches it, and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_credit_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCreditApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_page_counter;
      TextView labelPageCounter = ViewBindings.findChildViewById(rootView, id);
      if (labelPageCounter == null) {
        break missingId;
      }

      id = R.id.label_title;
      PapyrusTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is reported only after both labels were
      // found.
      return new ToolbarCreditApplyBinding((RelativeLayout) rootView, labelPageCounter, labelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
