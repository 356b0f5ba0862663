/*
 * Binds a layout whose root is a material TextInputLayout wrapping a selectable edit text. It
 * follows the same path as the autocomplete variant: inflate passes the tree to bind, bind checks
 * for the one child id, and the root itself doubles as the textInputLayout field. Only a missing
 * edit text makes bind throw.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.pk.R;
import com.pk.shared.view.forms.SelectableEditText;

public final class ViewBaseEditTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final SelectableEditText textInputEditText;

  /**
   * This field holds the same object that getRoot returns, not a separate nested view.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewBaseEditTextBinding(@NonNull TextInputLayout rootView,
      @NonNull SelectableEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_edit_text, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.text_input_edit_text;
      // The child must have this id and be a SelectableEditText. A matching id on another view
      // type fails with ClassCastException at this assignment.
      SelectableEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // No missing-id check applies here. The root is the layout, so only its type can fail,
      // through the cast.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new ViewBaseEditTextBinding((TextInputLayout) rootView, textInputEditText,
          textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
