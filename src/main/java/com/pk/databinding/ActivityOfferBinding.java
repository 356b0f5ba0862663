/*
 * Holds typed references to the views of the activity_offer layout, so callers can reach each
 * child without their own findViewById calls. A caller gets an instance from one of the two
 * inflate methods, which build the view tree and pass it to bind, or calls bind directly on a tree
 * it already has. bind looks up each of the 25 child views by id in a fixed order and only
 * constructs the binding once every lookup has succeeded. The first lookup that fails aborts with
 * an exception naming that id. All fields are final, so a binding stays tied to the one tree it
 * was made from.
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
import com.pk.shared.view.forms.EmailEditText;
import com.pk.shared.view.forms.NameEditText;
import com.pk.shared.view.forms.PhoneNumberEditText;
import com.pk.shared.view.forms.StateEditText;
import com.pk.shared.view.forms.StreetAddressEditText;
import com.pk.shared.view.forms.ZipCodeEditText;

/**
 * Implementing ViewBinding lets generic code accept any binding and reach its top view through
 * getRoot.
 */
public final class ActivityOfferBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and was checked non-null in bind before construction, so callers
   * can use them without null checks.
   */
  @NonNull
  public final PapyrusTextView actionButton;

  @NonNull
  public final StreetAddressEditText address2Field;

  @NonNull
  public final StreetAddressEditText addressField;

  @NonNull
  public final LinearLayout cannotUpdateLayout;

  @NonNull
  public final StreetAddressEditText cityField;

  @NonNull
  public final EmailEditText emailField;

  @NonNull
  public final PapyrusTextView expirationDateLabel;

  @NonNull
  public final PapyrusTextView expirationLabel;

  @NonNull
  public final NameEditText firstNameField;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final ImageView heroImage;

  @NonNull
  public final LinearLayout inStoreAddLayout;

  @NonNull
  public final NameEditText lastNameField;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final PapyrusTextView offerDescriptionLabel;

  @NonNull
  public final PapyrusTextView offerTitleLabel;

  @NonNull
  public final PhoneNumberEditText phoneField;

  @NonNull
  public final ImageView quantityCaret;

  @NonNull
  public final PapyrusTextView quantityLabel;

  @NonNull
  public final LinearLayout quantitySelector;

  @NonNull
  public final StateEditText stateField;

  @NonNull
  public final PapyrusTextView visitsCostLabel;

  @NonNull
  public final PapyrusTextView visitsLabel;

  @NonNull
  public final PapyrusTextView visitsToSpendLabel;

  @NonNull
  public final ZipCodeEditText zipField;

  /**
   * Private, so bind is the only way to build an instance, and bind passes a non-null view for
   * every argument.
   */
  private ActivityOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull PapyrusTextView actionButton, @NonNull StreetAddressEditText address2Field,
      @NonNull StreetAddressEditText addressField, @NonNull LinearLayout cannotUpdateLayout,
      @NonNull StreetAddressEditText cityField, @NonNull EmailEditText emailField,
      @NonNull PapyrusTextView expirationDateLabel, @NonNull PapyrusTextView expirationLabel,
      @NonNull NameEditText firstNameField, @NonNull LinearLayout formLayout,
      @NonNull ImageView heroImage, @NonNull LinearLayout inStoreAddLayout,
      @NonNull NameEditText lastNameField, @NonNull ImageView lockImage,
      @NonNull PapyrusTextView offerDescriptionLabel, @NonNull PapyrusTextView offerTitleLabel,
      @NonNull PhoneNumberEditText phoneField, @NonNull ImageView quantityCaret,
      @NonNull PapyrusTextView quantityLabel, @NonNull LinearLayout quantitySelector,
      @NonNull StateEditText stateField, @NonNull PapyrusTextView visitsCostLabel,
      @NonNull PapyrusTextView visitsLabel, @NonNull PapyrusTextView visitsToSpendLabel,
      @NonNull ZipCodeEditText zipField) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.address2Field = address2Field;
    this.addressField = addressField;
    this.cannotUpdateLayout = cannotUpdateLayout;
    this.cityField = cityField;
    this.emailField = emailField;
    this.expirationDateLabel = expirationDateLabel;
    this.expirationLabel = expirationLabel;
    this.firstNameField = firstNameField;
    this.formLayout = formLayout;
    this.heroImage = heroImage;
    this.inStoreAddLayout = inStoreAddLayout;
    this.lastNameField = lastNameField;
    this.lockImage = lockImage;
    this.offerDescriptionLabel = offerDescriptionLabel;
    this.offerTitleLabel = offerTitleLabel;
    this.phoneField = phoneField;
    this.quantityCaret = quantityCaret;
    this.quantityLabel = quantityLabel;
    this.quantitySelector = quantitySelector;
    this.stateField = stateField;
    this.visitsCostLabel = visitsCostLabel;
    this.visitsLabel = visitsLabel;
    this.visitsToSpendLabel = visitsToSpendLabel;
    this.zipField = zipField;
  }

  /**
   * Returns the same top view on every call; the children held in the fields all sit somewhere
   * below it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so layout_ attributes on the XML root element
   * give no LayoutParams until the view is added to a container.
   */
  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is requested, because
    // LayoutInflater returns the parent instead of the inflated root when it attaches itself, and
    // bind needs the inflated root; a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_offer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // Every break jumps past the return to the throwing code below; the block itself ends in a
    // return, so control only reaches that code through a break.
    missingId: {
      id = R.id.actionButton;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // the result is cast to the declared type at this assignment, so a view of another class
      // with this id throws ClassCastException instead of being reported as missing.
      PapyrusTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Example: if actionButton is found but address2Field is not, id holds R.id.address2Field
      // when the break runs, the message names address2Field, and none of the later ids are looked
      // up.
      id = R.id.address2Field;
      StreetAddressEditText address2Field = ViewBindings.findChildViewById(rootView, id);
      if (address2Field == null) {
        break missingId;
      }

      id = R.id.addressField;
      StreetAddressEditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.cannotUpdateLayout;
      LinearLayout cannotUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (cannotUpdateLayout == null) {
        break missingId;
      }

      id = R.id.cityField;
      StreetAddressEditText cityField = ViewBindings.findChildViewById(rootView, id);
      if (cityField == null) {
        break missingId;
      }

      id = R.id.emailField;
      EmailEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.expirationDateLabel;
      PapyrusTextView expirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLabel == null) {
        break missingId;
      }

      id = R.id.expirationLabel;
      PapyrusTextView expirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationLabel == null) {
        break missingId;
      }

      id = R.id.firstNameField;
      NameEditText firstNameField = ViewBindings.findChildViewById(rootView, id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.formLayout;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.heroImage;
      ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.inStoreAddLayout;
      LinearLayout inStoreAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (inStoreAddLayout == null) {
        break missingId;
      }

      id = R.id.lastNameField;
      NameEditText lastNameField = ViewBindings.findChildViewById(rootView, id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.offerDescriptionLabel;
      PapyrusTextView offerDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.offerTitleLabel;
      PapyrusTextView offerTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (offerTitleLabel == null) {
        break missingId;
      }

      id = R.id.phoneField;
      PhoneNumberEditText phoneField = ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.quantityCaret;
      ImageView quantityCaret = ViewBindings.findChildViewById(rootView, id);
      if (quantityCaret == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      PapyrusTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.quantitySelector;
      LinearLayout quantitySelector = ViewBindings.findChildViewById(rootView, id);
      if (quantitySelector == null) {
        break missingId;
      }

      id = R.id.stateField;
      StateEditText stateField = ViewBindings.findChildViewById(rootView, id);
      if (stateField == null) {
        break missingId;
      }

      id = R.id.visitsCostLabel;
      PapyrusTextView visitsCostLabel = ViewBindings.findChildViewById(rootView, id);
      if (visitsCostLabel == null) {
        break missingId;
      }

      id = R.id.visitsLabel;
      PapyrusTextView visitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (visitsLabel == null) {
        break missingId;
      }

      id = R.id.visitsToSpendLabel;
      PapyrusTextView visitsToSpendLabel = ViewBindings.findChildViewById(rootView, id);
      if (visitsToSpendLabel == null) {
        break missingId;
      }

      id = R.id.zipField;
      ZipCodeEditText zipField = ViewBindings.findChildViewById(rootView, id);
      if (zipField == null) {
        break missingId;
      }

      // The cast runs only after all 25 lookups succeed; if the root is not a RelativeLayout, this
      // throws ClassCastException rather than the missing-view exception.
      return new ActivityOfferBinding((RelativeLayout) rootView, actionButton, address2Field,
          addressField, cannotUpdateLayout, cityField, emailField, expirationDateLabel,
          expirationLabel, firstNameField, formLayout, heroImage, inStoreAddLayout, lastNameField,
          lockImage, offerDescriptionLabel, offerTitleLabel, phoneField, quantityCaret,
          quantityLabel, quantitySelector, stateField, visitsCostLabel, visitsLabel,
          visitsToSpendLabel, zipField);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, which makes the
    // failing id readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to handle a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
