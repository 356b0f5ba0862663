/*
 * Binds the edit-account-info layout to typed references. inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up each required child by id and passes
 * them all to the private constructor. The result holds the root RelativeLayout, public final
 * fields for every form field, label, text view and the scroll view, and two nested save-button
 * bindings. Lookups run in a fixed order and stop at the first view not found, which is reported
 * by resource name in a NullPointerException. No field is null once an instance exists, since the
 * constructor is reachable only through bind.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.forms.AutoCompleteAddressEditText;
import com.pk.shared.view.forms.CompanyNameEditText;
import com.pk.shared.view.forms.CountryEditText;
import com.pk.shared.view.forms.DOTIDEditText;
import com.pk.shared.view.forms.DriverTypeEditText;
import com.pk.shared.view.forms.PostalCodeEditText;
import com.pk.shared.view.forms.ProvinceEditText;
import com.pk.shared.view.forms.StateEditText;
import com.pk.shared.view.forms.StreetAddressEditText;
import com.pk.shared.view.forms.ZipCodeEditText;

public final class ActivityEditAccountInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteAddressEditText address;

  @NonNull
  public final StreetAddressEditText address2;

  @NonNull
  public final PapyrusTextView andOr;

  @NonNull
  public final PapyrusTextView birthday;

  @NonNull
  public final StreetAddressEditText city;

  @NonNull
  public final CompanyNameEditText companyName;

  @NonNull
  public final CountryEditText country;

  /**
   * Both this field and notDockedButton hold a ViewFloatingSaveButtonBinding, each bound from its
   * own container view, so the two are separate instances over separate view subtrees.
   */
  @NonNull
  public final ViewFloatingSaveButtonBinding dockedButton;

  @NonNull
  public final DOTIDEditText dotID;

  @NonNull
  public final PapyrusTextView driverTypeError;

  @NonNull
  public final LinearLayout editPhone;

  @NonNull
  public final PapyrusTextView email;

  @NonNull
  public final DriverTypeEditText fieldDriverType;

  @NonNull
  public final LinearLayout labelAndOr;

  @NonNull
  public final LinearLayout labelCompleteOneOf;

  @NonNull
  public final PapyrusTextView name;

  @NonNull
  public final ViewFloatingSaveButtonBinding notDockedButton;

  @NonNull
  public final PapyrusTextView phone;

  @NonNull
  public final PostalCodeEditText postalCode;

  @NonNull
  public final ProvinceEditText province;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateEditText state;

  @NonNull
  public final ZipCodeEditText zip;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * the constructor stores them without further checks.
   */
  private ActivityEditAccountInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteAddressEditText address, @NonNull StreetAddressEditText address2,
      @NonNull PapyrusTextView andOr, @NonNull PapyrusTextView birthday,
      @NonNull StreetAddressEditText city, @NonNull CompanyNameEditText companyName,
      @NonNull CountryEditText country, @NonNull ViewFloatingSaveButtonBinding dockedButton,
      @NonNull DOTIDEditText dotID, @NonNull PapyrusTextView driverTypeError,
      @NonNull LinearLayout editPhone, @NonNull PapyrusTextView email,
      @NonNull DriverTypeEditText fieldDriverType, @NonNull LinearLayout labelAndOr,
      @NonNull LinearLayout labelCompleteOneOf, @NonNull PapyrusTextView name,
      @NonNull ViewFloatingSaveButtonBinding notDockedButton, @NonNull PapyrusTextView phone,
      @NonNull PostalCodeEditText postalCode, @NonNull ProvinceEditText province,
      @NonNull ScrollView scrollView, @NonNull StateEditText state, @NonNull ZipCodeEditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.andOr = andOr;
    this.birthday = birthday;
    this.city = city;
    this.companyName = companyName;
    this.country = country;
    this.dockedButton = dockedButton;
    this.dotID = dotID;
    this.driverTypeError = driverTypeError;
    this.editPhone = editPhone;
    this.email = email;
    this.fieldDriverType = fieldDriverType;
    this.labelAndOr = labelAndOr;
    this.labelCompleteOneOf = labelCompleteOneOf;
    this.name = name;
    this.notDockedButton = notDockedButton;
    this.phone = phone;
    this.postalCode = postalCode;
    this.province = province;
    this.scrollView = scrollView;
    this.state = state;
    this.zip = zip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so nothing is attached and the caller must place
   * getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityEditAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams from it, while
    // attachToRoot stays false so that adding happens only in the next step and only when asked.
    View root = inflater.inflate(R.layout.activity_edit_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Checks views in declaration order, from address to zip, and throws for the first one missing;
   * views found before it are discarded. Example: if address, address2, and_or, birthday are
   * present but city is absent, id is R.id.city at the break and the message names that resource.
   */
  @NonNull
  public static ActivityEditAccountInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when the lookup returns null the variable already
      // holds the id that failed.
      id = R.id.address;
      // findChildViewById searches rootView's children for the id; a null result means the layout
      // has no such view.
      AutoCompleteAddressEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address2;
      StreetAddressEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.and_or;
      PapyrusTextView andOr = ViewBindings.findChildViewById(rootView, id);
      if (andOr == null) {
        break missingId;
      }

      id = R.id.birthday;
      PapyrusTextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.city;
      StreetAddressEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.companyName;
      CompanyNameEditText companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.country;
      CountryEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.docked_button;
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      // The container view found under docked_button is handed to
      // ViewFloatingSaveButtonBinding.bind, and only the resulting binding, not the raw view, is
      // kept for the dockedButton field.
      ViewFloatingSaveButtonBinding binding_dockedButton = ViewFloatingSaveButtonBinding.bind(dockedButton);

      id = R.id.dotID;
      DOTIDEditText dotID = ViewBindings.findChildViewById(rootView, id);
      if (dotID == null) {
        break missingId;
      }

      id = R.id.driver_type_error;
      PapyrusTextView driverTypeError = ViewBindings.findChildViewById(rootView, id);
      if (driverTypeError == null) {
        break missingId;
      }

      id = R.id.editPhone;
      LinearLayout editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.email;
      PapyrusTextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.field_driver_type;
      DriverTypeEditText fieldDriverType = ViewBindings.findChildViewById(rootView, id);
      if (fieldDriverType == null) {
        break missingId;
      }

      id = R.id.label_and_or;
      LinearLayout labelAndOr = ViewBindings.findChildViewById(rootView, id);
      if (labelAndOr == null) {
        break missingId;
      }

      id = R.id.label_complete_one_of;
      LinearLayout labelCompleteOneOf = ViewBindings.findChildViewById(rootView, id);
      if (labelCompleteOneOf == null) {
        break missingId;
      }

      id = R.id.name;
      PapyrusTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.not_docked_button;
      View notDockedButton = ViewBindings.findChildViewById(rootView, id);
      if (notDockedButton == null) {
        break missingId;
      }
      // Same two-step pattern as docked_button: the not_docked_button view must exist first, then
      // it is wrapped in its own ViewFloatingSaveButtonBinding.
      ViewFloatingSaveButtonBinding binding_notDockedButton = ViewFloatingSaveButtonBinding.bind(notDockedButton);

      id = R.id.phone;
      PapyrusTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postalCode;
      PostalCodeEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.province;
      ProvinceEditText province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      StateEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.zip;
      ZipCodeEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the cast expects the layout's root to be a
      // RelativeLayout and throws ClassCastException otherwise, before any instance is created.
      return new ActivityEditAccountInfoBinding((RelativeLayout) rootView, address, address2,
          andOr, birthday, city, companyName, country, binding_dockedButton, dotID,
          driverTypeError, editPhone, email, fieldDriverType, labelAndOr, labelCompleteOneOf, name,
          binding_notDockedButton, phone, postalCode, province, scrollView, state, zip);
    }
    // Runs only after a break; getResourceName turns the stored int id back into its full resource
    // name so the message is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to that name, for example ending in id/zip when zip
    // was the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
