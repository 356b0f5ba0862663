/*
 * Binds the activity_bonus_ticket_purchase layout to fourteen typed fields: text views, images,
 * layouts, a SweepstakesEntrySelector and two nested bindings for included layouts. inflate builds
 * the view tree and hands its root to bind. bind resolves each required ID in a fixed order and
 * turns the two include roots into their own binding objects. It builds the instance only after
 * all fourteen lookups succeed. The first missing view stops the process with a
 * NullPointerException that names its resource, so a returned binding never holds a null view.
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

public final class ActivityBonusTicketPurchaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the binding of an included layout, built in bind from the view found under buttonBox.
   * Callers reach that layout's children through this object, not through the raw view.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding buttonBox;

  /**
   * Typed as a plain View because bind reads it with no narrower type, so only View methods are
   * available through it.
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
   * Like buttonBox, this is an included layout wrapped in its own binding type rather than a raw
   * view.
   */
  @NonNull
  public final LayoutExchangeVisitAmountBinding exchangeVisitAmount;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final PapyrusTextView lockText;

  /**
   * This is a custom selector view. bind's lookup assigns it with an implicit cast, so a view of
   * another class under selector_entries would throw ClassCastException there.
   */
  @NonNull
  public final SweepstakesEntrySelector selectorEntries;

  private ActivityBonusTicketPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFloatingContinueButtonBinding buttonBox, @NonNull View buttonSpace,
      @NonNull PapyrusTextView cannotUpdateDescription, @NonNull LinearLayout cannotUpdateLayout,
      @NonNull PapyrusTextView cannotUpdateTitle, @NonNull PapyrusTextView caption,
      @NonNull LinearLayout captionBox, @NonNull PapyrusTextView description,
      @NonNull LinearLayout errorLayout,
      @NonNull LayoutExchangeVisitAmountBinding exchangeVisitAmount, @NonNull ImageView heroImage,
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

  @NonNull
  public static ActivityBonusTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only so the layout params fit it, and never lets the inflater attach.
    // The view is added below when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bonus_ticket_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusTicketPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id. A null result breaks out of this block, and the code
    // after it reports the last ID written, which is the one that failed.
    missingId: {
      id = R.id.buttonBox;
      View buttonBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonBox == null) {
        break missingId;
      }
      // The found view is the include's root. Wrapping it only after the null check means a
      // missing buttonBox is reported by its own ID before any nested binding is made.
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
      // Read as a plain View first, because the field holds the include's binding rather than the
      // view itself.
      View exchangeVisitAmount = ViewBindings.findChildViewById(rootView, id);
      if (exchangeVisitAmount == null) {
        break missingId;
      }
      LayoutExchangeVisitAmountBinding binding_exchangeVisitAmount = LayoutExchangeVisitAmountBinding.bind(exchangeVisitAmount);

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

      // This is the last of the checked views, so reaching the return below means all fourteen
      // were found.
      id = R.id.selector_entries;
      SweepstakesEntrySelector selectorEntries = ViewBindings.findChildViewById(rootView, id);
      if (selectorEntries == null) {
        break missingId;
      }

      // rootView is cast here for the first time in this method. A root that is not a
      // RelativeLayout therefore fails only at this point, after every lookup has passed.
      return new ActivityBonusTicketPurchaseBinding((RelativeLayout) rootView,
          binding_buttonBox, buttonSpace, cannotUpdateDescription, cannotUpdateLayout,
          cannotUpdateTitle, caption, captionBox, description, errorLayout,
          binding_exchangeVisitAmount, heroImage, lockImage, lockText, selectorEntries);
    }
    // Reached only by a break, and getResourceName converts the numeric ID into its resource name
    // so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
