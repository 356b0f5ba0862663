/*
 * Binds the views of the voucher redemption screen into typed fields; two sub-layouts are exposed
 * as their own bindings instead of as raw views. inflate creates the layout and forwards to bind.
 * bind finds each required child by id in a fixed order, wraps buttonBox and exchangeVisitAmount
 * in their nested bindings as it reaches them, and hands everything to the private constructor. A
 * missing child stops the process with an exception naming the first absent id. The finished
 * binding does not change.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.forms.SweepstakesEntrySelector;

/**
 * A view binding for brewers_redeem_voucher_activity.
 */
public final class BrewersRedeemVoucherActivityBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view, so its own children are reached through it; its root is
   * the view found under the buttonBox id.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding buttonBox;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View buttonSpace;

  @NonNull
  public final PapyrusTextView cannotUpdateDescription;

  @NonNull
  public final LinearLayout cannotUpdateLayout;

  @NonNull
  public final PapyrusTextView cannotUpdateTitle;

  @NonNull
  public final PapyrusTextView caption;

  @NonNull
  public final LinearLayout captionBox;

  @NonNull
  public final PapyrusTextView description;

  @NonNull
  public final LinearLayout errorLayout;

  /**
   * A nested binding as well; it wraps the view found under the exchangeVisitAmount id.
   */
  @NonNull
  public final LayoutBrewersPointsAmountBinding exchangeVisitAmount;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final PapyrusTextView lockText;

  @NonNull
  public final SweepstakesEntrySelector selectorEntries;

  /**
   * Only bind calls this, and it passes each argument only after a non-null lookup.
   */
  private BrewersRedeemVoucherActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFloatingContinueButtonBinding buttonBox, @NonNull View buttonSpace,
      @NonNull PapyrusTextView cannotUpdateDescription, @NonNull LinearLayout cannotUpdateLayout,
      @NonNull PapyrusTextView cannotUpdateTitle, @NonNull PapyrusTextView caption,
      @NonNull LinearLayout captionBox, @NonNull PapyrusTextView description,
      @NonNull LinearLayout errorLayout,
      @NonNull LayoutBrewersPointsAmountBinding exchangeVisitAmount, @NonNull ImageView heroImage,
      @NonNull ImageView lockImage, @NonNull PapyrusTextView lockText,
      @NonNull SweepstakesEntrySelector selectorEntries) {
    this.rootView = rootView;
    this.buttonBox = buttonBox;
    this.buttonSpace = buttonSpace;
    this.cannotUpdateDescription = cannotUpdateDescription;
    this.cannotUpdateLayout = cannotUpdateLayout;
    this.cannotUpdateTitle = cannotUpdateTitle;
    this.caption = caption;
    this.captionBox = captionBox;
    this.description = description;
    this.errorLayout = errorLayout;
    this.exchangeVisitAmount = exchangeVisitAmount;
    this.heroImage = heroImage;
    this.lockImage = lockImage;
    this.lockText = lockText;
    this.selectorEntries = selectorEntries;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to size layout params against.
   */
  @NonNull
  public static BrewersRedeemVoucherActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added by hand when attachToParent is true, so that case
   * needs a non-null parent.
   */
  @NonNull
  public static BrewersRedeemVoucherActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brewers_redeem_voucher_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all fourteen children are found. When several are absent, the
   * order of the lookups decides which id the exception names.
   */
  @NonNull
  public static BrewersRedeemVoucherActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Breaking out of this block skips the return and leaves id holding the id that failed to
    // resolve.
    missingId: {
      id = R.id.buttonBox;
      View buttonBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonBox == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found and before the later lookups run,
      // so it is created even if a later check then fails.
      ViewFloatingContinueButtonBinding binding_buttonBox = ViewFloatingContinueButtonBinding.bind(buttonBox);

      id = R.id.buttonSpace;
      View buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.cannotUpdateDescription;
      PapyrusTextView cannotUpdateDescription = ViewBindings.findChildViewById(rootView, id);
      if (cannotUpdateDescription == null) {
        break missingId;
      }

      id = R.id.cannotUpdateLayout;
      LinearLayout cannotUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cannotUpdateLayout == null) {
        break missingId;
      }

      id = R.id.cannotUpdateTitle;
      PapyrusTextView cannotUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (cannotUpdateTitle == null) {
        break missingId;
      }

      id = R.id.caption;
      PapyrusTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.captionBox;
      LinearLayout captionBox = ViewBindings.findChildViewById(rootView, id);
      if (captionBox == null) {
        break missingId;
      }

      id = R.id.description;
      PapyrusTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.exchangeVisitAmount;
      View exchangeVisitAmount = ViewBindings.findChildViewById(rootView, id);
      if (exchangeVisitAmount == null) {
        break missingId;
      }
      // Same pattern as buttonBox: the found view is handed to
      // LayoutBrewersPointsAmountBinding.bind, and only that wrapper is kept.
      LayoutBrewersPointsAmountBinding binding_exchangeVisitAmount = LayoutBrewersPointsAmountBinding.bind(exchangeVisitAmount);

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.lockText;
      PapyrusTextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.selector_entries;
      // The lookup is generic, so its result is assigned straight to the SweepstakesEntrySelector
      // type; a view of another class under this id fails here with ClassCastException.
      SweepstakesEntrySelector selectorEntries = ViewBindings.findChildViewById(rootView, id);
      if (selectorEntries == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup has succeeded; a root of
      // another type throws ClassCastException here.
      return new BrewersRedeemVoucherActivityBinding((RelativeLayout) rootView, binding_buttonBox,
          buttonSpace, cannotUpdateDescription, cannotUpdateLayout, cannotUpdateTitle, caption,
          captionBox, description, errorLayout, binding_exchangeVisitAmount, heroImage, lockImage,
          lockText, selectorEntries);
    }
    // Resolves the failing id to its resource name, so the exception names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
