/*
 * Binds the views of the activity_scratch_off layout into final public fields, with one included
 * sub-layout held as its own ViewFloatingContinueButtonBinding instead of a plain view. inflate
 * inflates the layout and passes the root to bind, and callers holding an existing tree can call
 * bind directly. bind looks up each required child by id in a fixed order. When it reaches the
 * include, it builds the nested binding from that child before going on. The first lookup that
 * returns null stops the work and raises a NullPointerException naming that id. On success, all
 * views and the nested binding go to the private constructor, and getRoot returns the same top
 * view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.PKINestedScrollView;
import com.pk.shared.view.PKITextView;
import com.pk.shared.view.scratch_card.ScratchImageView;

/**
 * Exposes the top RelativeLayout through the ViewBinding contract; every other view is a public
 * final field set once in the constructor.
 */
public final class ActivityScratchOffBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout couponBox;

  @NonNull
  public final PapyrusTextView couponButton;

  @NonNull
  public final PKITextView couponCopy;

  @NonNull
  public final PKITextView couponHeader;

  /**
   * Unlike the other fields, this holds a binding object rather than a view, so the included
   * layout's own children are reached through it, not through this class.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding dockedButton;

  @NonNull
  public final PKITextView grandPrizeText;

  @NonNull
  public final PKITextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PKITextView number;

  @NonNull
  public final LinearLayout numberBox;

  @NonNull
  public final PKITextView numberText;

  @NonNull
  public final LinearLayout presentedByBox;

  @NonNull
  public final ImageView presentedByImage;

  @NonNull
  public final LinearLayout prizeBox;

  @NonNull
  public final PKITextView prizeDescription;

  @NonNull
  public final LinearLayout prizeImageBox;

  @NonNull
  public final PKITextView prizeTitle;

  @NonNull
  public final ConstraintLayout scratchCard;

  @NonNull
  public final ScratchImageView scratchImage;

  @NonNull
  public final PKINestedScrollView scrollView;

  /**
   * Private, so instances only come from bind, after every lookup has produced a non-null view and
   * the nested binding has been built.
   */
  private ActivityScratchOffBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout couponBox, @NonNull PapyrusTextView couponButton,
      @NonNull PKITextView couponCopy, @NonNull PKITextView couponHeader,
      @NonNull ViewFloatingContinueButtonBinding dockedButton,
      @NonNull PKITextView grandPrizeText, @NonNull PKITextView header, @NonNull ImageView image,
      @NonNull PKITextView number, @NonNull LinearLayout numberBox,
      @NonNull PKITextView numberText, @NonNull LinearLayout presentedByBox,
      @NonNull ImageView presentedByImage, @NonNull LinearLayout prizeBox,
      @NonNull PKITextView prizeDescription, @NonNull LinearLayout prizeImageBox,
      @NonNull PKITextView prizeTitle, @NonNull ConstraintLayout scratchCard,
      @NonNull ScratchImageView scratchImage, @NonNull PKINestedScrollView scrollView) {
    this.rootView = rootView;
    this.couponBox = couponBox;
    this.couponButton = couponButton;
    this.couponCopy = couponCopy;
    this.couponHeader = couponHeader;
    this.dockedButton = dockedButton;
    this.grandPrizeText = grandPrizeText;
    this.header = header;
    this.image = image;
    this.number = number;
    this.numberBox = numberBox;
    this.numberText = numberText;
    this.presentedByBox = presentedByBox;
    this.presentedByImage = presentedByImage;
    this.prizeBox = prizeBox;
    this.prizeDescription = prizeDescription;
    this.prizeImageBox = prizeImageBox;
    this.prizeTitle = prizeTitle;
    this.scratchCard = scratchCard;
    this.scratchImage = scratchImage;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, already cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityScratchOffBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_* attributes from XML get no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScratchOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in both cases; when attaching is requested, addView below adds
    // the root, so bind still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_scratch_off, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScratchOffBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view that was not
    // found; falling off the end is impossible because the block ends in a return.
    missingId: {
      // The order of these lookups decides which id is reported: if couponBox and scrollView are
      // both absent, the message names couponBox, since the search stops at the first miss.
      id = R.id.couponBox;
      LinearLayout couponBox = ViewBindings.findChildViewById(rootView, id);
      if (couponBox == null) {
        break missingId;
      }

      id = R.id.couponButton;
      PapyrusTextView couponButton = ViewBindings.findChildViewById(rootView, id);
      if (couponButton == null) {
        break missingId;
      }

      id = R.id.couponCopy;
      PKITextView couponCopy = ViewBindings.findChildViewById(rootView, id);
      if (couponCopy == null) {
        break missingId;
      }

      id = R.id.couponHeader;
      PKITextView couponHeader = ViewBindings.findChildViewById(rootView, id);
      if (couponHeader == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View; its concrete type only matters to the
      // nested binding built from it.
      id = R.id.docked_button;
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      // Built right after its root is found, before the remaining lookups run. Only a null from
      // findChildViewById leads to the missingId report below; anything raised by this call
      // escapes bind directly.
      ViewFloatingContinueButtonBinding binding_dockedButton = ViewFloatingContinueButtonBinding.bind(dockedButton);

      id = R.id.grandPrizeText;
      PKITextView grandPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (grandPrizeText == null) {
        break missingId;
      }

      id = R.id.header;
      PKITextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      PKITextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.numberBox;
      LinearLayout numberBox = ViewBindings.findChildViewById(rootView, id);
      if (numberBox == null) {
        break missingId;
      }

      id = R.id.numberText;
      PKITextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.presentedByBox;
      LinearLayout presentedByBox = ViewBindings.findChildViewById(rootView, id);
      if (presentedByBox == null) {
        break missingId;
      }

      id = R.id.presentedByImage;
      ImageView presentedByImage = ViewBindings.findChildViewById(rootView, id);
      if (presentedByImage == null) {
        break missingId;
      }

      id = R.id.prizeBox;
      LinearLayout prizeBox = ViewBindings.findChildViewById(rootView, id);
      if (prizeBox == null) {
        break missingId;
      }

      id = R.id.prizeDescription;
      PKITextView prizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (prizeDescription == null) {
        break missingId;
      }

      id = R.id.prizeImageBox;
      LinearLayout prizeImageBox = ViewBindings.findChildViewById(rootView, id);
      if (prizeImageBox == null) {
        break missingId;
      }

      id = R.id.prizeTitle;
      PKITextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      id = R.id.scratchCard;
      ConstraintLayout scratchCard = ViewBindings.findChildViewById(rootView, id);
      if (scratchCard == null) {
        break missingId;
      }

      id = R.id.scratchImage;
      ScratchImageView scratchImage = ViewBindings.findChildViewById(rootView, id);
      if (scratchImage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      PKINestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Passes binding_dockedButton, not the raw included view, and casts the root; a root that is
      // not a RelativeLayout fails here after all lookups have passed.
      return new ActivityScratchOffBinding((RelativeLayout) rootView, couponBox, couponButton,
          couponCopy, couponHeader, binding_dockedButton, grandPrizeText, header, image, number,
          numberBox, numberText, presentedByBox, presentedByImage, prizeBox, prizeDescription,
          prizeImageBox, prizeTitle, scratchCard, scratchImage, scrollView);
    }
    // Resolves the recorded numeric id into its package:type/entry name, so a missing scroll view
    // gives a message ending in id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception rather than a null return, keeping the @NonNull
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
