/*
 * Binds the dialog_selector layout: a FrameLayout root with a scrim view, a RelativeLayout content
 * area and a RecyclerView. bind checks content first, then recycler, then scrim, and throws naming
 * the first one missing. inflate only creates the hierarchy and delegates to bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;

public final class DialogSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout content;

  /**
   * This is an alias of the root, because bind assigns the same cast rootView here and to the
   * private rootView.
   */
  @NonNull
  public final FrameLayout dialogRoot;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as plain View, so a view of any class with the scrim id satisfies the lookup.
   */
  @NonNull
  public final View scrim;

  private DialogSelectorBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout content,
      @NonNull FrameLayout dialogRoot, @NonNull RecyclerView recycler, @NonNull View scrim) {
    this.rootView = rootView;
    this.content = content;
    this.dialogRoot = dialogRoot;
    this.recycler = recycler;
    this.scrim = scrim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is attached below only when requested,
    // and attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, but only after content
      // has been found.
      FrameLayout dialogRoot = (FrameLayout) rootView;

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      return new DialogSelectorBinding((FrameLayout) rootView, content, dialogRoot, recycler,
          scrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
