/*
 * Binds the fifteen-visit details layout: inflate builds the tree from its layout resource and
 * passes the root to bind, which finds seven required children by id and hands them to the private
 * constructor. buttonBox is stored as a nested continue-button binding rather than a raw view,
 * while the rest are held directly. The first child not found stops binding with a
 * NullPointerException naming its resource.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.forms.RewardSelectorEditText;

public final class ActivityFifteenVisitDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewFloatingContinueButtonBinding buttonBox;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout declares under
   * buttonSpace.
   */
  @NonNull
  public final View buttonSpace;

  @NonNull
  public final PapyrusTextView detail;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RewardSelectorEditText selector;

  @NonNull
  public final PapyrusTextView title;

  @NonNull
  public final PapyrusTextView visitsCount;

  private ActivityFifteenVisitDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewFloatingContinueButtonBinding buttonBox, @NonNull View buttonSpace,
      @NonNull PapyrusTextView detail, @NonNull ImageView image,
      @NonNull RewardSelectorEditText selector, @NonNull PapyrusTextView title,
      @NonNull PapyrusTextView visitsCount) {
    this.rootView = rootView;
    this.buttonBox = buttonBox;
    this.buttonSpace = buttonSpace;
    this.detail = detail;
    this.image = image;
    this.selector = selector;
    this.title = title;
    this.visitsCount = visitsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFifteenVisitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFifteenVisitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for its LayoutParams and never attached here; attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.activity_fifteen_visit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFifteenVisitDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Order is buttonBox, buttonSpace, detail, image, selector, title, visitsCount; if only image
    // is missing, the earlier lookups succeed, id holds R.id.image at the break, and later views
    // are never searched.
    missingId: {
      id = R.id.buttonBox;
      View buttonBox = ViewBindings.findChildViewById(rootView, id);
      if (buttonBox == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so ViewFloatingContinueButtonBinding.bind
      // only ever receives a view that was found.
      ViewFloatingContinueButtonBinding binding_buttonBox = ViewFloatingContinueButtonBinding.bind(buttonBox);

      id = R.id.buttonSpace;
      View buttonSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpace == null) {
        break missingId;
      }

      id = R.id.detail;
      PapyrusTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.selector;
      RewardSelectorEditText selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visitsCount;
      PapyrusTextView visitsCount = ViewBindings.findChildViewById(rootView, id);
      if (visitsCount == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what the NonNull fields rely on; the root
      // cast expects a RelativeLayout.
      return new ActivityFifteenVisitDetailsBinding((RelativeLayout) rootView, binding_buttonBox,
          buttonSpace, detail, image, selector, title, visitsCount);
    }
    // Converts the int left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
