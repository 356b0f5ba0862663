/*
 * Binds the dialog_reward_credits layout: a LinearLayout root holding a title, three message
 * labels, an expiring header with a RecyclerView, and a close button. inflate produces the view
 * hierarchy and hands it to bind. bind looks up each required child by id in a fixed order and
 * throws, naming the first one absent. Every field is final, so one binding stays tied to the
 * hierarchy it was built from.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

public final class DialogRewardCreditsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView buttonClose;

  @NonNull
  public final PapyrusTextView expiringHeader;

  @NonNull
  public final RecyclerView expiringRecycler;

  /**
   * This is not a child lookup: bind fills it with the root itself, so this field and getRoot
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutRewardCredits;

  @NonNull
  public final PapyrusTextView message1;

  @NonNull
  public final PapyrusTextView message2;

  @NonNull
  public final PapyrusTextView message3;

  @NonNull
  public final PapyrusTextView title;

  private DialogRewardCreditsBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView buttonClose, @NonNull PapyrusTextView expiringHeader,
      @NonNull RecyclerView expiringRecycler, @NonNull LinearLayout layoutRewardCredits,
      @NonNull PapyrusTextView message1, @NonNull PapyrusTextView message2,
      @NonNull PapyrusTextView message3, @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.expiringHeader = expiringHeader;
    this.expiringRecycler = expiringRecycler;
    this.layoutRewardCredits = layoutRewardCredits;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the explicit addView
    // step.
    View root = inflater.inflate(R.layout.dialog_reward_credits, parent, false);
    // Calling with attachToParent true and a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardCreditsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the failing view, which the throw
    // turns into a resource name of the form package:id/message_2.
    int id;
    missingId: {
      id = R.id.button_close;
      PapyrusTextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.expiring_header;
      PapyrusTextView expiringHeader = ViewBindings.findChildViewById(rootView, id);
      if (expiringHeader == null) {
        break missingId;
      }

      id = R.id.expiring_recycler;
      // The RecyclerView is required just like the labels, so a layout without expiring_recycler
      // fails bind even when every other view is present.
      RecyclerView expiringRecycler = ViewBindings.findChildViewById(rootView, id);
      if (expiringRecycler == null) {
        break missingId;
      }

      // The cast comes after three lookups. A root that is not a LinearLayout but has those three
      // views throws ClassCastException here, while a missing button_close throws the missing-view
      // error first.
      LinearLayout layoutRewardCredits = (LinearLayout) rootView;

      id = R.id.message_1;
      PapyrusTextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message_2;
      PapyrusTextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message_3;
      PapyrusTextView message3 = ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so every view passed to the constructor is
      // non-null.
      return new DialogRewardCreditsBinding((LinearLayout) rootView, buttonClose, expiringHeader,
          expiringRecycler, layoutRewardCredits, message1, message2, message3, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
