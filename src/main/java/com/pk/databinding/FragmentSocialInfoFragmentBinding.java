/*
 * Binds the views of the social-info form layout into one object whose public final fields give
 * typed access to each view. The inflate overloads build the view tree and hand its root to bind.
 * bind looks up twelve child views by id in a fixed order and passes them, with the root, to the
 * private constructor. If any child is missing, bind throws before an instance exists, so every
 * field of a returned binding is non-null. The layout's root must be a ScrollView, or the cast in
 * bind fails.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.PKITextView;
import com.pk.shared.view.forms.AutoCompleteAddressEditText;
import com.pk.shared.view.forms.DateEditText;
import com.pk.shared.view.forms.Last4SSNField;
import com.pk.shared.view.forms.NameEditText;
import com.pk.shared.view.forms.PhoneNumberEditText;
import com.pk.shared.view.forms.StateEditText;
import com.pk.shared.view.forms.StreetAddressEditText;
import com.pk.shared.view.forms.ZipCodeEditText;

public final class FragmentSocialInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteAddressEditText address;

  @NonNull
  public final DateEditText birthday;

  @NonNull
  public final StreetAddressEditText city;

  @NonNull
  public final PKITextView description;

  @NonNull
  public final NameEditText firstName;

  @NonNull
  public final PapyrusTextView header;

  @NonNull
  public final NameEditText lastName;

  @NonNull
  public final PhoneNumberEditText phone;

  @NonNull
  public final Last4SSNField ssn;

  @NonNull
  public final StateEditText state;

  @NonNull
  public final PapyrusTextView title;

  @NonNull
  public final ZipCodeEditText zip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentSocialInfoFragmentBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteAddressEditText address, @NonNull DateEditText birthday,
      @NonNull StreetAddressEditText city, @NonNull PKITextView description,
      @NonNull NameEditText firstName, @NonNull PapyrusTextView header,
      @NonNull NameEditText lastName, @NonNull PhoneNumberEditText phone,
      @NonNull Last4SSNField ssn, @NonNull StateEditText state, @NonNull PapyrusTextView title,
      @NonNull ZipCodeEditText zip) {
    this.rootView = rootView;
    this.address = address;
    this.birthday = birthday;
    this.city = city;
    this.description = description;
    this.firstName = firstName;
    this.header = header;
    this.lastName = lastName;
    this.phone = phone;
    this.ssn = ssn;
    this.state = state;
    this.title = title;
    this.zip = zip;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach: the returned root is detached, gets no layout
    // parameters from a parent, and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters; attaching
    // happens only through the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_social_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break from any check leaves id naming the
    // view that failed; because the checks run in this order, a layout missing both city and zip
    // reports city.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the descendants of rootView, not rootView itself; its generic
      // result is cast to the declared local type on assignment, so a view of another class under
      // this id throws ClassCastException.
      AutoCompleteAddressEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      id = R.id.description;
      PKITextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.first_name;
      NameEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.header;
      PapyrusTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.last_name;
      NameEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.phone;
      PhoneNumberEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.ssn;
      Last4SSNField ssn = ViewBindings.findChildViewById(rootView, id);
      if (ssn == null) {
        break missingId;
      }

      id = R.id.state;
      StateEditText state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      PapyrusTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zip;
      ZipCodeEditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout's root
      // element to be a ScrollView.
      return new FragmentSocialInfoFragmentBinding((ScrollView) rootView, address, birthday, city,
          description, firstName, header, lastName, phone, ssn, state, title, zip);
    }
    // Runs only after a break, when id holds the missing view's id; getResourceName turns it into
    // the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning a partly filled binding keeps the rule that no field is
    // ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
