/*
 * Binds the item_filter_group layout: a LinearLayout root with an expand button, a caret image,
 * filter and group title labels, and an options container, all found by id. bind resolves them in
 * the order button_expand, image_caret, label_filter, label_group_title, layout_options and throws
 * a NullPointerException naming the first absent one, so a returned binding has all five set. Both
 * inflate overloads inflate the layout, optionally add it to parent, and end in bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.PKITextView;

public final class ItemFilterGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonExpand;

  @NonNull
  public final ImageView imageCaret;

  @NonNull
  public final PKITextView labelFilter;

  @NonNull
  public final PKITextView labelGroupTitle;

  /**
   * Looked up by id below the root, so it is a distinct view from getRoot().
   */
  @NonNull
  public final LinearLayout layoutOptions;

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout params; when attachToParent is true the
    // root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.item_filter_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ItemFilterGroupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonExpand, @NonNull ImageView imageCaret,
      @NonNull PKITextView labelFilter, @NonNull PKITextView labelGroupTitle,
      @NonNull LinearLayout layoutOptions) {
    this.rootView = rootView;
    this.buttonExpand = buttonExpand;
    this.imageCaret = imageCaret;
    this.labelFilter = labelFilter;
    this.labelGroupTitle = labelGroupTitle;
    this.layoutOptions = layoutOptions;
  }

  @NonNull
  public static ItemFilterGroupBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any check below jumps past the return to the exception, so no partially filled
    // binding is built.
    missingId: {
      id = R.id.button_expand;
      LinearLayout buttonExpand = ViewBindings.findChildViewById(rootView, id);
      if (buttonExpand == null) {
        break missingId;
      }

      id = R.id.image_caret;
      ImageView imageCaret = ViewBindings.findChildViewById(rootView, id);
      if (imageCaret == null) {
        break missingId;
      }

      id = R.id.label_filter;
      PKITextView labelFilter = ViewBindings.findChildViewById(rootView, id);
      if (labelFilter == null) {
        break missingId;
      }

      id = R.id.label_group_title;
      PKITextView labelGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupTitle == null) {
        break missingId;
      }

      id = R.id.layout_options;
      LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptions == null) {
        break missingId;
      }

      return new ItemFilterGroupBinding((LinearLayout) rootView, buttonExpand, imageCaret,
          labelFilter, labelGroupTitle, layoutOptions);
    }
    // For example, a layout lacking only image_caret fails after button_expand is found, and
    // image_caret's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
