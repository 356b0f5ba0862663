/*
 * Inflates the view_click_select_edit_text_with_hint layout, or wraps a view tree that is already
 * inflated, and holds its six required children as typed fields beside the RelativeLayout root.
 * Both inflate overloads end in bind, and bind is where children are found and checked. bind
 * either returns a binding with every field filled or throws, so callers never get a partly filled
 * binding. The fields are final and set once, so a binding always points at the same view objects.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class ViewClickSelectEditTextWithHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView editText;

  @NonNull
  public final PapyrusTextView hint;

  @NonNull
  public final PapyrusTextView hintRequired;

  @NonNull
  public final ProgressBar progressCircle;

  @NonNull
  public final ImageView rightArrowDownIcon;

  @NonNull
  public final ImageView rightIcon;

  private ViewClickSelectEditTextWithHintBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView editText, @NonNull PapyrusTextView hint,
      @NonNull PapyrusTextView hintRequired, @NonNull ProgressBar progressCircle,
      @NonNull ImageView rightArrowDownIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.editText = editText;
    this.hint = hint;
    this.hintRequired = hintRequired;
    this.progressCircle = progressCircle;
    this.rightArrowDownIcon = rightArrowDownIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClickSelectEditTextWithHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClickSelectEditTextWithHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can turn the
    // root's layout_ attributes into LayoutParams for that container. The add is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_click_select_edit_text_with_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClickSelectEditTextWithHintBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.edit_text;
      // findChildViewById is generic, so the cast to PapyrusTextView happens at this assignment. A
      // view that has this ID but a different type throws ClassCastException instead of breaking
      // out.
      PapyrusTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hint;
      PapyrusTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_required;
      PapyrusTextView hintRequired = ViewBindings.findChildViewById(rootView, id);
      if (hintRequired == null) {
        break missingId;
      }

      id = R.id.progressCircle;
      ProgressBar progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.right_arrow_down_icon;
      ImageView rightArrowDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowDownIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      return new ViewClickSelectEditTextWithHintBinding((RelativeLayout) rootView, editText, hint,
          hintRequired, progressCircle, rightArrowDownIcon, rightIcon);
    }
    // This is reached only through a break, so id holds the first lookup that failed. For example,
    // if hint and right_icon are both missing, hint is checked first and is the one reported.
    // getResourceName returns it in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
