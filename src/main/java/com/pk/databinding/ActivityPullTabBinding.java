/*
 * Binds the views of the pull-tab activity layout to typed fields so callers reach them without
 * separate lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * every required child by id, wraps the docked button in its own nested binding, and passes
 * everything to the private constructor. A missing child ends in a NullPointerException, never a
 * partly filled object, and callers keep the returned instance and show getRoot.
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
import com.pk.shared.view.PKINestedScrollView;
import com.pk.shared.view.PKITextView;
import com.pk.shared.view.PageCurlView;

/**
 * Every field is final and set once by the private constructor, so an instance holds the root,
 * seventeen child views and one nested binding from a single inflated tree; within this class only
 * bind calls that constructor.
 */
public final class ActivityPullTabBinding implements ViewBinding {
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
   * Holds a binding for an included layout rather than a view, so the included layout's children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding dockedButton;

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
  public final PKITextView prizeTitle;

  @NonNull
  public final PageCurlView pullTabViewBox;

  @NonNull
  public final PapyrusTextView revealAll;

  @NonNull
  public final PKINestedScrollView scrollView;

  private ActivityPullTabBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout couponBox,
      @NonNull PapyrusTextView couponButton, @NonNull PKITextView couponCopy,
      @NonNull PKITextView couponHeader, @NonNull ViewFloatingContinueButtonBinding dockedButton,
      @NonNull PKITextView header, @NonNull ImageView image, @NonNull PKITextView number,
      @NonNull LinearLayout numberBox, @NonNull PKITextView numberText,
      @NonNull LinearLayout presentedByBox, @NonNull ImageView presentedByImage,
      @NonNull LinearLayout prizeBox, @NonNull PKITextView prizeDescription,
      @NonNull PKITextView prizeTitle, @NonNull PageCurlView pullTabViewBox,
      @NonNull PapyrusTextView revealAll, @NonNull PKINestedScrollView scrollView) {
    this.rootView = rootView;
    this.couponBox = couponBox;
    this.couponButton = couponButton;
    this.couponCopy = couponCopy;
    this.couponHeader = couponHeader;
    this.dockedButton = dockedButton;
    this.header = header;
    this.image = image;
    this.number = number;
    this.numberBox = numberBox;
    this.numberText = numberText;
    this.presentedByBox = presentedByBox;
    this.presentedByImage = presentedByImage;
    this.prizeBox = prizeBox;
    this.prizeDescription = prizeDescription;
    this.prizeTitle = prizeTitle;
    this.pullTabViewBox = pullTabViewBox;
    this.revealAll = revealAll;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPullTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the layout root's XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPullTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent, which bind needs; a given parent still supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pull_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPullTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Lookups run in a fixed order and the first absent view stops the search, so only that one id
    // is reported; if couponBox and header were both absent, the error names couponBox only.
    missingId: {
      id = R.id.couponBox;
      // findChildViewById searches the views below rootView and returns null on a miss; the type
      // comes from the assignment, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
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

      id = R.id.docked_button;
      // Looked up as a plain View because the field stores a binding built from it; the nested
      // bind below then checks that included layout's own children.
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      // If a child inside the included layout is absent, this nested bind throws its own error and
      // the lookups after this point never run.
      ViewFloatingContinueButtonBinding binding_dockedButton = ViewFloatingContinueButtonBinding.bind(dockedButton);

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

      id = R.id.prizeTitle;
      PKITextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      id = R.id.pullTabViewBox;
      PageCurlView pullTabViewBox = ViewBindings.findChildViewById(rootView, id);
      if (pullTabViewBox == null) {
        break missingId;
      }

      id = R.id.revealAll;
      PapyrusTextView revealAll = ViewBindings.findChildViewById(rootView, id);
      if (revealAll == null) {
        break missingId;
      }

      id = R.id.scrollView;
      PKINestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here even after every lookup succeeded.
      return new ActivityPullTabBinding((RelativeLayout) rootView, couponBox, couponButton,
          couponCopy, couponHeader, binding_dockedButton, header, image, number, numberBox,
          numberText, presentedByBox, presentedByImage, prizeBox, prizeDescription, prizeTitle,
          pullTabViewBox, revealAll, scrollView);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName gives
    // the package:id/name form, so a missing prizeTitle yields "Missing required view with ID:
    // <package>:id/prizeTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no binding is returned, so callers never receive an instance with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
