/*
 * Binds the second account-creation step's layout to typed references for its seventeen required
 * child views, so callers reach each form field without looking it up again. Both inflate
 * overloads end in bind, and callers that already hold an inflated view can call bind directly.
 * bind looks up every id in a fixed order and builds the object only when all are present. The
 * first absent id aborts with an exception that names it. Every field is final and set once in the
 * private constructor, so a binding never changes after it is built.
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
import com.pk.shared.view.forms.CompanyNameEditText;
import com.pk.shared.view.forms.DOTIDEditText;
import com.pk.shared.view.forms.DateEditText;
import com.pk.shared.view.forms.NameEditText;
import com.pk.shared.view.forms.SalutationEditText;
import com.pk.shared.view.forms.StateEditText;
import com.pk.shared.view.forms.StreetAddressEditText;
import com.pk.shared.view.forms.ZipCodeEditText;

public final class FragmentCreateAccountStep2Binding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same view object that bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StreetAddressEditText address;

  @NonNull
  public final StreetAddressEditText address2;

  @NonNull
  public final DateEditText birthday;

  @NonNull
  public final LinearLayout birthdayBox;

  @NonNull
  public final StreetAddressEditText city;

  @NonNull
  public final CompanyNameEditText companyName;

  /**
   * Held as a nested binding rather than a bare view, because bind wraps the view found under
   * docked_button with ViewFloatingContinueButtonBinding. notDockedButton is a second, independent
   * instance of the same type.
   */
  @NonNull
  public final ViewFloatingContinueButtonBinding dockedButton;

  @NonNull
  public final DOTIDEditText dotID;

  @NonNull
  public final NameEditText firstName;

  @NonNull
  public final NameEditText lastName;

  @NonNull
  public final NameEditText middleName;

  @NonNull
  public final ViewFloatingContinueButtonBinding notDockedButton;

  @NonNull
  public final PapyrusTextView privacyTextview;

  @NonNull
  public final SalutationEditText salutations;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final StateEditText state;

  @NonNull
  public final ZipCodeEditText zip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentCreateAccountStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull StreetAddressEditText address, @NonNull StreetAddressEditText address2,
      @NonNull DateEditText birthday, @NonNull LinearLayout birthdayBox,
      @NonNull StreetAddressEditText city, @NonNull CompanyNameEditText companyName,
      @NonNull ViewFloatingContinueButtonBinding dockedButton, @NonNull DOTIDEditText dotID,
      @NonNull NameEditText firstName, @NonNull NameEditText lastName,
      @NonNull NameEditText middleName, @NonNull ViewFloatingContinueButtonBinding notDockedButton,
      @NonNull PapyrusTextView privacyTextview, @NonNull SalutationEditText salutations,
      @NonNull ScrollView scrollView, @NonNull StateEditText state, @NonNull ZipCodeEditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.address2 = address2;
    this.birthday = birthday;
    this.birthdayBox = birthdayBox;
    this.city = city;
    this.companyName = companyName;
    this.dockedButton = dockedButton;
    this.dotID = dotID;
    this.firstName = firstName;
    this.lastName = lastName;
    this.middleName = middleName;
    this.notDockedButton = notDockedButton;
    this.privacyTextview = privacyTextview;
    this.salutations = salutations;
    this.scrollView = scrollView;
    this.state = state;
    this.zip = zip;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root class
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCreateAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params. Attaching is then done by hand with addView, which makes bind receive the layout's
    // own root rather than the parent. When attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_create_account_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountStep2Binding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it is exactly the id whose view was not
    // found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with no nested ifs or flag variable.
    missingId: {
      id = R.id.address;
      StreetAddressEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address2;
      StreetAddressEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.birthday;
      DateEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthday_box;
      LinearLayout birthdayBox = ViewBindings.findChildViewById(rootView, id);
      if (birthdayBox == null) {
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

      id = R.id.docked_button;
      View dockedButton = ViewBindings.findChildViewById(rootView, id);
      if (dockedButton == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding immediately. If a later lookup fails, this
      // object is simply dropped along with the other locals.
      ViewFloatingContinueButtonBinding binddockedButton = ViewFloatingContinueButtonBinding.bind(dockedButton);

      id = R.id.dotID;
      DOTIDEditText dotID = ViewBindings.findChildViewById(rootView, id);
      if (dotID == null) {
        break missingId;
      }

      id = R.id.first_name;
      NameEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.last_name;
      NameEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.middle_name;
      NameEditText middleName = ViewBindings.findChildViewById(rootView, id);
      if (middleName == null) {
        break missingId;
      }

      id = R.id.not_docked_button;
      View notDockedButton = ViewBindings.findChildViewById(rootView, id);
      if (notDockedButton == null) {
        break missingId;
      }
      ViewFloatingContinueButtonBinding bindnotDockedButton = ViewFloatingContinueButtonBinding.bind(notDockedButton);

      id = R.id.privacy_textview;
      PapyrusTextView privacyTextview = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextview == null) {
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

      id = R.id.zip;
      ZipCodeEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other view passed to bind
      // that happened to contain all seventeen ids would throw ClassCastException here.
      return new FragmentCreateAccountStep2Binding((RelativeLayout) rootView, address, address2,
          birthday, birthdayBox, city, companyName, binddockedButton, dotID, firstName, lastName,
          middleName, bindnotDockedButton, privacyTextview, salutations, scrollView, state, zip);
    }
    // Example: if address and address2 are found but birthday is absent, id still equals
    // R.id.birthday, and the message carries its name in the package:type/entry form. Because the
    // method throws here instead of returning, callers never receive a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
