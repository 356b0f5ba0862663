/*
 * Inflates or wraps the view_edit_text_with_hint layout and exposes nine required children under a
 * RelativeLayout root. The children include a PKIEditText and a PKIAutoCompleteEditText, which
 * both must be present. They also include a nested RelativeLayout with the edit_text_field ID,
 * several TextViews and an ImageView. inflate routes through bind, which resolves the IDs in a
 * fixed order and either builds the binding or throws for the first absent ID.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.PKIAutoCompleteEditText;
import com.pk.shared.view.PKIEditText;

public final class ViewEditTextWithHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PKIAutoCompleteEditText autoCompleteEditText;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final PKIEditText editText;

  /**
   * This is a nested layout found by ID inside the root, not the root itself. It is a separate
   * object from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout editTextField;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView hintRequired;

  @NonNull
  public final ImageView rightIcon;

  private ViewEditTextWithHintBinding(@NonNull RelativeLayout rootView,
      @NonNull PKIAutoCompleteEditText autoCompleteEditText, @NonNull TextView characterCount,
      @NonNull PKIEditText editText, @NonNull RelativeLayout editTextField, @NonNull TextView footer,
      @NonNull TextView header, @NonNull TextView hint, @NonNull TextView hintRequired,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.autoCompleteEditText = autoCompleteEditText;
    this.characterCount = characterCount;
    this.editText = editText;
    this.editTextField = editTextField;
    this.footer = footer;
    this.header = header;
    this.hint = hint;
    this.hintRequired = hintRequired;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditTextWithHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditTextWithHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams. Attaching happens below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_text_with_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditTextWithHintBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.auto_complete_edit_text;
      // The cast to PKIAutoCompleteEditText is checked at this assignment. A view of a different
      // type with this ID throws ClassCastException rather than breaking out.
      PKIAutoCompleteEditText autoCompleteEditText = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteEditText == null) {
        break missingId;
      }

      id = R.id.character_count;
      TextView characterCount = ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The edit_text ID is cast to PKIEditText here. Whatever the layout declares under that ID
      // must be a PKIEditText, or this assignment fails.
      PKIEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_field;
      // The layout must have a RelativeLayout with this ID as a child of the root. A view of any
      // other type here throws ClassCastException.
      RelativeLayout editTextField = ViewBindings.findChildViewById(rootView, id);
      if (editTextField == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hint_required;
      TextView hintRequired = ViewBindings.findChildViewById(rootView, id);
      if (hintRequired == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. The constructor then stores
      // the root and all nine children in parameter order.
      return new ViewEditTextWithHintBinding((RelativeLayout) rootView, autoCompleteEditText,
          characterCount, editText, editTextField, footer, header, hint, hintRequired, rightIcon);
    }
    // The first failing ID in lookup order is reported. For example, if header and right_icon are
    // both missing, header is checked earlier and appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
