/*
 * Binds the profile-creation layout to typed references for its thirty required child views: text
 * fields, four check boxes, labels, a scroll view and one nested continue-button binding. Callers
 * either inflate the layout through one of the two inflate overloads, which both finish in bind,
 * or pass an existing view to bind. bind finds each id in a fixed order and calls the private
 * constructor only after every lookup succeeds. On the first missing id it throws with that id's
 * resource name. The instance is immutable once built and keeps no other state.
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
import com.pk.shared.view.forms.DateEditText;
import com.pk.shared.view.forms.DriverTypeEditText;
import com.pk.shared.view.forms.MiddleInitialEditText;
import com.pk.shared.view.forms.NameEditText;
import com.pk.shared.view.forms.PKICheckBox;
import com.pk.shared.view.forms.PhoneNumberEditText;
import com.pk.shared.view.forms.PostalCodeEditText;
import com.pk.shared.view.forms.ProvinceEditText;
import com.pk.shared.view.forms.SalutationEditText;
import com.pk.shared.view.forms.StateEditText;
import com.pk.shared.view.forms.StreetAddressEditText;
import com.pk.shared.view.forms.ZipCodeEditText;

public final class FragmentCreateProfileBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike address2 and city, which are StreetAddressEditText, the first address line is an
   * AutoCompleteAddressEditText, so code that reads it must use that type.
   */
  @NonNull
  public final AutoCompleteAddressEditText address;

  @NonNull
  public final StreetAddressEditText address2;

  /**
   * alcohol, military, terms and tobacco all share the PKICheckBox type, so they can be told apart
   * only by field, not by type.
   */
  @NonNull
  public final PKICheckBox alcohol;

  @NonNull
  public final PapyrusTextView andOr;

  @NonNull
  public final DateEditText birthday;

  @NonNull
  public final StreetAddressEditText city;

  @NonNull
  public final CountryEditText country;

  @NonNull
  public final PapyrusTextView driverTypeError;

  @NonNull
  public final CompanyNameEditText fieldCompanyName;

  @NonNull
  public final DOTIDEditText fieldDotId;

  @NonNull
  public final DriverTypeEditText fieldDriverType;

  @NonNull
  public final NameEditText firstName;

  @NonNull
  public final LinearLayout labelAndOr;

  @NonNull
  public final LinearLayout labelCompleteOneOf;

  @NonNull
  public final NameEditText lastName;

  /**
   * A nested binding, not a view: bind finds the view under layout_undocked_continue and wraps it
   * with ViewFloatingContinueButtonBinding before storing it.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding layoutUndockedContinue;

  /**
   * Typed as MiddleInitialEditText rather than NameEditText, so it cannot be swapped with
   * firstName or lastName.
   */
  @NonNull
  public final MiddleInitialEditText middleName;

  @NonNull
  public final PKICheckBox military;

  @NonNull
  public final PhoneNumberEditText phone;

  /**
   * bind requires both the postalCode/province pair and the zip/state pair, so the layout must
   * contain all four views or binding fails.
   */
  @NonNull
  public final PostalCodeEditText postalCode;

  @NonNull
  public final PapyrusTextView privacyTextview;

  @NonNull
  public final ProvinceEditText province;

  @NonNull
  public final SalutationEditText salutations;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateEditText state;

  @NonNull
  public final PKICheckBox terms;

  @NonNull
  public final PapyrusTextView termsCopy;

  @NonNull
  public final PapyrusTextView termsText;

  @NonNull
  public final PKICheckBox tobacco;

  @NonNull
  public final ZipCodeEditText zip;

  /**
   * Takes thirty-one arguments in field order. Several share a type: five PapyrusTextView, four
   * PKICheckBox, and two each of StreetAddressEditText, NameEditText and LinearLayout. Swapping
   * two same-typed arguments would still compile but would store views under the wrong fields.
   */
  private FragmentCreateProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteAddressEditText address, @NonNull StreetAddressEditText address2,
      @NonNull PKICheckBox alcohol, @NonNull PapyrusTextView andOr, @NonNull DateEditText birthday,
      @NonNull StreetAddressEditText city, @NonNull CountryEditText country,
      @NonNull PapyrusTextView driverTypeError, @NonNull CompanyNameEditText fieldCompanyName,
      @NonNull DOTIDEditText fieldDotId, @NonNull DriverTypeEditText fieldDriverType,
      @NonNull NameEditText firstName, @NonNull LinearLayout labelAndOr,
      @NonNull LinearLayout labelCompleteOneOf, @NonNull NameEditText lastName,
      @NonNull ViewFloatingContinueButtonBinding layoutUndockedContinue,
      @NonNull MiddleInitialEditText middleName, @NonNull PKICheckBox military,
      @NonNull PhoneNumberEditText phone, @NonNull PostalCodeEditText postalCode,
      @NonNull PapyrusTextView privacyTextview, @NonNull ProvinceEditText province,
      @NonNull SalutationEditText salutations, @NonNull ScrollView scrollView,
      @NonNull StateEditText state, @NonNull PKICheckBox terms, @NonNull PapyrusTextView termsCopy,
      @NonNull PapyrusTextView termsText, @NonNull PKICheckBox tobacco,
      @NonNull ZipCodeEditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.alcohol = alcohol;
    this.andOr = andOr;
    this.birthday = birthday;
    this.city = city;
    this.country = country;
    this.driverTypeError = driverTypeError;
    this.fieldCompanyName = fieldCompanyName;
    this.fieldDotId = fieldDotId;
    this.fieldDriverType = fieldDriverType;
    this.firstName = firstName;
    this.labelAndOr = labelAndOr;
    this.labelCompleteOneOf = labelCompleteOneOf;
    this.lastName = lastName;
    this.layoutUndockedContinue = layoutUndockedContinue;
    this.middleName = middleName;
    this.military = military;
    this.phone = phone;
    this.postalCode = postalCode;
    this.privacyTextview = privacyTextview;
    this.province = province;
    this.salutations = salutations;
    this.scrollView = scrollView;
    this.state = state;
    this.terms = terms;
    this.termsCopy = termsCopy;
    this.termsText = termsText;
    this.tobacco = tobacco;
    this.zip = zip;
  }

  /**
   * Returns the concrete RelativeLayout root, so callers need no cast from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root is created without container layout
   * params.
   */
  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and the parent
    // only shapes its layout params. The explicit addView then attaches it when requested. In that
    // case parent must be non-null, since it is dereferenced directly.
    View root = inflater.inflate(R.layout.fragment_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it identifies the id that failed.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the exception below.
    missingId: {
      id = R.id.address;
      AutoCompleteAddressEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address2;
      StreetAddressEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.alcohol;
      PKICheckBox alcohol = ViewBindings.findChildViewById(rootView, id);
      if (alcohol == null) {
        break missingId;
      }

      id = R.id.and_or;
      PapyrusTextView andOr = ViewBindings.findChildViewById(rootView, id);
      if (andOr == null) {
        break missingId;
      }

      id = R.id.birthday;
      DateEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.city;
      StreetAddressEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.country;
      CountryEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.driver_type_error;
      PapyrusTextView driverTypeError = ViewBindings.findChildViewById(rootView, id);
      if (driverTypeError == null) {
        break missingId;
      }

      id = R.id.field_company_name;
      CompanyNameEditText fieldCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (fieldCompanyName == null) {
        break missingId;
      }

      id = R.id.field_dot_id;
      DOTIDEditText fieldDotId = ViewBindings.findChildViewById(rootView, id);
      if (fieldDotId == null) {
        break missingId;
      }

      id = R.id.field_driver_type;
      DriverTypeEditText fieldDriverType = ViewBindings.findChildViewById(rootView, id);
      if (fieldDriverType == null) {
        break missingId;
      }

      id = R.id.first_name;
      NameEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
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

      id = R.id.last_name;
      NameEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.layout_undocked_continue;
      View layoutUndockedContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutUndockedContinue == null) {
        break missingId;
      }
      // Created as soon as its view is found. If a later lookup breaks out, this object is
      // discarded unused.
      ViewFloatingContinueButtonBinding binddLayoutUndockedContinue = ViewFloatingContinueButtonBinding.bind(layoutUndockedContinue);

      id = R.id.middle_name;
      MiddleInitialEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.military;
      PKICheckBox military = ViewBindings.findChildViewById(rootView, id);
      if (military == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneNumberEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postalCode;
      PostalCodeEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.privacy_textview;
      PapyrusTextView privacyTextview = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextview == null) {
        break missingId;
      }

      id = R.id.province;
      ProvinceEditText province = ViewBindings.findChildViewById(rootView, id);
      if (province == null) {
        break missingId;
      }

      id = R.id.salutations;
      SalutationEditText salutations = ViewBindings.findChildViewById(rootView, id);
      if (salutations == null) {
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

      id = R.id.terms;
      PKICheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_copy;
      PapyrusTextView termsCopy = ViewBindings.findChildViewById(rootView, id);
      if (termsCopy == null) {
        break missingId;
      }

      id = R.id.terms_text;
      PapyrusTextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.tobacco;
      PKICheckBox tobacco = ViewBindings.findChildViewById(rootView, id);
      if (tobacco == null) {
        break missingId;
      }

      id = R.id.zip;
      ZipCodeEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. The cast requires the
      // layout root to be a RelativeLayout, or it throws ClassCastException.
      return new FragmentCreateProfileBinding((RelativeLayout) rootView, address, address2, alcohol,
          andOr, birthday, city, country, driverTypeError, fieldCompanyName, fieldDotId,
          fieldDriverType, firstName, labelAndOr, labelCompleteOneOf, lastName,
          binddLayoutUndockedContinue, middleName, military, phone, postalCode, privacyTextview,
          province, salutations, scrollView, state, terms, termsCopy, termsText, tobacco, zip);
    }
    // Example: if every lookup through first_name succeeds but label_and_or is absent, id is
    // R.id.label_and_or at the break. The message then ends with that resource's
    // package:type/entry name. Throwing here means no partial binding ever reaches a caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
