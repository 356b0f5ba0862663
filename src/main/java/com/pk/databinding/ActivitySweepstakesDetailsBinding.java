/*
 * Binds the activity_sweepstakes_details layout to typed fields. Either inflate overload builds
 * the tree and passes its root to bind, which looks up twenty-one required children by id in a
 * fixed order and hands them to the private constructor. The first child not found ends the
 * lookups with a NullPointerException naming its id, so every binding that is returned has all
 * fields non-null. getRoot then gives back the same RelativeLayout that bind received.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.forms.PKICheckBox;
import com.pk.shared.view.forms.SweepstakesEntrySelector;

public final class ActivitySweepstakesDetailsBinding implements ViewBinding {
  /**
   * The view bind received, kept under its RelativeLayout type; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PapyrusTextView availableVisits;

  /**
   * Holds the ViewFloatingContinueButtonBinding made from the view under R.id.buttonBox, not that
   * view itself.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding buttonBox;

  @NonNull
  public final View buttonSpace;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final PapyrusTextView currentEntries;

  @NonNull
  public final PapyrusTextView detail;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final PapyrusTextView expiration;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final PapyrusTextView labelErrorMessage;

  @NonNull
  public final PapyrusTextView labelErrorTitle;

  @NonNull
  public final TextView labelTerms;

  @NonNull
  public final LinearLayout layoutEntries;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final FrameLayout layoutSelectEntries;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final SweepstakesEntrySelector selectorEntries;

  @NonNull
  public final PKICheckBox termsCheckbox;

  @NonNull
  public final PapyrusTextView title;

  /**
   * Private, so instances come only through bind, after every argument was found non-null.
   */
  private ActivitySweepstakesDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView availableVisits, @NonNull ViewFloatingContinueButtonBinding buttonBox,
      @NonNull View buttonSpace, @NonNull View centerDivider,
      @NonNull PapyrusTextView currentEntries, @NonNull PapyrusTextView detail,
      @NonNull View divider1, @NonNull View divider2, @NonNull PapyrusTextView expiration,
      @NonNull ImageView image, @NonNull ImageView imageError,
      @NonNull PapyrusTextView labelErrorMessage, @NonNull PapyrusTextView labelErrorTitle,
      @NonNull TextView labelTerms, @NonNull LinearLayout layoutEntries,
      @NonNull LinearLayout layoutError, @NonNull FrameLayout layoutSelectEntries,
      @NonNull LinearLayout layoutTerms, @NonNull SweepstakesEntrySelector selectorEntries,
      @NonNull PKICheckBox termsCheckbox, @NonNull PapyrusTextView title) {
    this.rootView = rootView;
    this.availableVisits = availableVisits;
    this.buttonBox = buttonBox;
    this.buttonSpace = buttonSpace;
    this.centerDivider = centerDivider;
    this.currentEntries = currentEntries;
    this.detail = detail;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expiration = expiration;
    this.image = image;
    this.imageError = imageError;
    this.labelErrorMessage = labelErrorMessage;
    this.labelErrorTitle = labelErrorTitle;
    this.labelTerms = labelTerms;
    this.layoutEntries = layoutEntries;
    this.layoutError = layoutError;
    this.layoutSelectEntries = layoutSelectEntries;
    this.layoutTerms = layoutTerms;
    this.selectorEntries = selectorEntries;
    this.termsCheckbox = termsCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySweepstakesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweepstakesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater create layout params for the
    // parent's type, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sweepstakes_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    // Binding happens after the add, so a missing child throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySweepstakesDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    int id;
    // Each step stores its id before the lookup, so after a break id still holds the id that was
    // absent; with both detail and title missing, the break comes at detail and the message names
    // it.
    missingId: {
      id = R.id.available_visits;
      // findChildViewById is generic, so this assignment casts the found view, and a view of
      // another class under this id throws ClassCastException rather than breaking out.
      PapyrusTextView availableVisits = ViewBindings.findChildViewById(rootView, id);
      if (availableVisits == null) {
        break missingId;
      }

      // The included layout is found as a plain View, and its own children are resolved by the
      // nested bind call below.
      id = R.id.buttonBox;
      View buttonBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonBox == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method unchanged, ahead of the
      // lookups that follow.
      ViewFloatingContinueButtonBinding buttonBox_ = ViewFloatingContinueButtonBinding.bind(buttonBox);

      id = R.id.buttonSpace;
      View buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.center_divider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.current_entries;
      PapyrusTextView currentEntries = ViewBindings.findChildViewById(rootView, id);
      if (currentEntries == null) {
        break missingId;
      }

      id = R.id.detail;
      PapyrusTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expiration;
      PapyrusTextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.label_error_message;
      PapyrusTextView labelErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelErrorMessage == null) {
        break missingId;
      }

      id = R.id.label_error_title;
      PapyrusTextView labelErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelErrorTitle == null) {
        break missingId;
      }

      id = R.id.label_terms;
      TextView labelTerms = ViewBindings.findChildViewById(rootView, id);
      if (labelTerms == null) {
        break missingId;
      }

      id = R.id.layout_entries;
      LinearLayout layoutEntries = ViewBindings.findChildViewById(rootView, id);
      if (layoutEntries == null) {
        break missingId;
      }

      id = R.id.layout_error;
      LinearLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_select_entries;
      FrameLayout layoutSelectEntries = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectEntries == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.selector_entries;
      SweepstakesEntrySelector selectorEntries = ViewBindings.findChildViewById(rootView, id);
      if (selectorEntries == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      PKICheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // fails with ClassCastException here, after any missing child has been reported.
      return new ActivitySweepstakesDetailsBinding((RelativeLayout) rootView, availableVisits,
          buttonBox_, buttonSpace, centerDivider, currentEntries, detail, divider1, divider2,
          expiration, image, imageError, labelErrorMessage, labelErrorTitle, labelTerms,
          layoutEntries, layoutError, layoutSelectEntries, layoutTerms, selectorEntries,
          termsCheckbox, title);
    }
    // Resources.getResourceName turns the int id into its package:type/entry name, so a missing
    // title yields a message ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
