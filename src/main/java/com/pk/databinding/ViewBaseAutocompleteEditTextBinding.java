/*
 * Binds a layout whose root is a material TextInputLayout wrapping an autocomplete edit text.
 * inflate builds the tree and bind finds the edit text as a child. The outer layout is not looked
 * up at all; the same root object is reused for both getRoot and the textInputLayout field. Only a
 * missing edit text makes bind throw.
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
import com.pk.shared.view.PKIAutoCompleteEditText;

public final class ViewBaseAutocompleteEditTextBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final PKIAutoCompleteEditText textInputEditText;

  /**
   * This field refers to the same object as rootView. It is exposed publicly so callers can set
   * hints or errors without calling getRoot.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private ViewBaseAutocompleteEditTextBinding(@NonNull TextInputLayout rootView,
      @NonNull PKIAutoCompleteEditText textInputEditText,
      @NonNull TextInputLayout textInputLayout) {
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
  public static ViewBaseAutocompleteEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseAutocompleteEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_base_autocomplete_edit_text, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBaseAutocompleteEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only id checked. It must belong to a descendant, not to the TextInputLayout
      // itself.
      id = R.id.text_input_edit_text;
      PKIAutoCompleteEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The layout is taken from the root by a cast rather than by a lookup, because
      // findChildViewById never matches the root. A root of another type throws ClassCastException
      // here.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      // The root is passed twice, so rootView and textInputLayout end up holding the same view.
      return new ViewBaseAutocompleteEditTextBinding((TextInputLayout) rootView, textInputEditText,
          textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
