/*
 * Wraps the inflated contact-us form, whose root is a ScrollView, in an object whose final fields
 * hold each required child view, so callers reach the inputs without repeated lookups. Both
 * inflate overloads end in bind. bind resolves every field by resource id in a fixed order, binds
 * the four included read-only field layouts through ViewUneditedFieldBinding.bind, and calls the
 * private constructor only after every lookup has succeeded. A binding is therefore complete or
 * not created at all: a missing id raises an exception that names it.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.forms.CommentEditText;
import com.pk.shared.view.forms.CreateEmailEditText;
import com.pk.shared.view.forms.DateEditText;
import com.pk.shared.view.forms.NameEditText;
import com.pk.shared.view.forms.NumberEditText;
import com.pk.shared.view.forms.RewardNumberEditText;
import com.pk.shared.view.forms.SubjectEditText;

public final class FragmentContactUsFormBinding implements ViewBinding {
  /**
   * The layout's root view. It is the same object as scrollView, since bind fills both from casts
   * of the one root view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PapyrusTextView category;

  @NonNull
  public final CommentEditText commentField;

  /**
   * Each "current" field is a nested binding for an included layout rather than a bare view, so
   * its inner views are reached through that binding.
   */
  @NonNull
  public final ViewUneditedFieldBinding currentEmailField;

  @NonNull
  public final ViewUneditedFieldBinding currentNameField;

  @NonNull
  public final ViewUneditedFieldBinding currentPhoneField;

  @NonNull
  public final ViewUneditedFieldBinding currentRewardNumberField;

  @NonNull
  public final DateEditText dateField;

  @NonNull
  public final PapyrusTextView dockedEmailCopy;

  @NonNull
  public final LinearLayout fieldsContainer;

  @NonNull
  public final PapyrusTextView helpCopy;

  @NonNull
  public final CreateEmailEditText newEmailField;

  @NonNull
  public final NameEditText newNameField;

  /**
   * This field has the same type as newNameField, so only the ids used in bind keep the two apart.
   */
  @NonNull
  public final NameEditText rewardField;

  @NonNull
  public final RewardNumberEditText rewardsNumberField;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final NumberEditText storeNumberField;

  @NonNull
  public final SubjectEditText subjectField;

  @NonNull
  public final NumberEditText ticketNumberField;

  @NonNull
  public final PapyrusTextView undockedEmailCopy;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. The constructor just stores the references and checks nothing.
   */
  private FragmentContactUsFormBinding(@NonNull ScrollView rootView,
      @NonNull PapyrusTextView category, @NonNull CommentEditText commentField,
      @NonNull ViewUneditedFieldBinding currentEmailField,
      @NonNull ViewUneditedFieldBinding currentNameField,
      @NonNull ViewUneditedFieldBinding currentPhoneField,
      @NonNull ViewUneditedFieldBinding currentRewardNumberField, @NonNull DateEditText dateField,
      @NonNull PapyrusTextView dockedEmailCopy, @NonNull LinearLayout fieldsContainer,
      @NonNull PapyrusTextView helpCopy, @NonNull CreateEmailEditText newEmailField,
      @NonNull NameEditText newNameField, @NonNull NameEditText rewardField,
      @NonNull RewardNumberEditText rewardsNumberField, @NonNull ScrollView scrollView,
      @NonNull NumberEditText storeNumberField, @NonNull SubjectEditText subjectField,
      @NonNull NumberEditText ticketNumberField, @NonNull PapyrusTextView undockedEmailCopy) {
    this.rootView = rootView;
    this.category = category;
    this.commentField = commentField;
    this.currentEmailField = currentEmailField;
    this.currentNameField = currentNameField;
    this.currentPhoneField = currentPhoneField;
    this.currentRewardNumberField = currentRewardNumberField;
    this.dateField = dateField;
    this.dockedEmailCopy = dockedEmailCopy;
    this.fieldsContainer = fieldsContainer;
    this.helpCopy = helpCopy;
    this.newEmailField = newEmailField;
    this.newNameField = newNameField;
    this.rewardField = rewardField;
    this.rewardsNumberField = rewardsNumberField;
    this.scrollView = scrollView;
    this.storeNumberField = storeNumberField;
    this.subjectField = subjectField;
    this.ticketNumberField = ticketNumberField;
    this.undockedEmailCopy = undockedEmailCopy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. With no parent, LayoutInflater cannot build layout
    // params for the root, so the root's layout attributes take effect only once a caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, because inflating with attach true returns the parent
    // rather than the new root, and bind needs the root itself. A non-null parent still lets the
    // inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.fragment_contact_us_form, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so if the block is left early, id still names
      // the view that was not found. Moving the assignment after the lookup would report the
      // previous id instead.
      id = R.id.category;
      // findChildViewById searches below the root and returns null when no view has the id. Its
      // generic return is cast to the declared type, so a view of another class under this id
      // throws ClassCastException here.
      PapyrusTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.commentField;
      CommentEditText commentField = ViewBindings.findChildViewById(rootView, id);
      if (commentField == null) {
        break missingId;
      }

      id = R.id.currentEmailField;
      View currentEmailField = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailField == null) {
        break missingId;
      }
      // The include is fetched as a plain View and handed to the nested bind, which runs its own
      // checks. A view missing inside the include is reported from there with the inner id.
      ViewUneditedFieldBinding binding_currentEmailField = ViewUneditedFieldBinding.bind(currentEmailField);

      id = R.id.currentNameField;
      View currentNameField = ViewBindings.findChildViewById(rootView, id);
      if (currentNameField == null) {
        break missingId;
      }
      ViewUneditedFieldBinding binding_currentNameField = ViewUneditedFieldBinding.bind(currentNameField);

      id = R.id.currentPhoneField;
      View currentPhoneField = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneField == null) {
        break missingId;
      }
      ViewUneditedFieldBinding binding_currentPhoneField = ViewUneditedFieldBinding.bind(currentPhoneField);

      id = R.id.currentRewardNumberField;
      View currentRewardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (currentRewardNumberField == null) {
        break missingId;
      }
      ViewUneditedFieldBinding binding_currentRewardNumberField = ViewUneditedFieldBinding.bind(currentRewardNumberField);

      id = R.id.dateField;
      DateEditText dateField = ViewBindings.findChildViewById(rootView, id);
      if (dateField == null) {
        break missingId;
      }

      id = R.id.dockedEmailCopy;
      PapyrusTextView dockedEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (dockedEmailCopy == null) {
        break missingId;
      }

      id = R.id.fieldsContainer;
      LinearLayout fieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fieldsContainer == null) {
        break missingId;
      }

      id = R.id.helpCopy;
      PapyrusTextView helpCopy = ViewBindings.findChildViewById(rootView, id);
      if (helpCopy == null) {
        break missingId;
      }

      id = R.id.newEmailField;
      CreateEmailEditText newEmailField = ViewBindings.findChildViewById(rootView, id);
      if (newEmailField == null) {
        break missingId;
      }

      id = R.id.newNameField;
      NameEditText newNameField = ViewBindings.findChildViewById(rootView, id);
      if (newNameField == null) {
        break missingId;
      }

      id = R.id.rewardField;
      NameEditText rewardField = ViewBindings.findChildViewById(rootView, id);
      if (rewardField == null) {
        break missingId;
      }

      id = R.id.rewardsNumberField;
      RewardNumberEditText rewardsNumberField = ViewBindings.findChildViewById(rootView, id);
      if (rewardsNumberField == null) {
        break missingId;
      }

      // The root itself serves as scrollView through a cast, with no id lookup or null check. A
      // root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.storeNumberField;
      NumberEditText storeNumberField = ViewBindings.findChildViewById(rootView, id);
      if (storeNumberField == null) {
        break missingId;
      }

      id = R.id.subjectField;
      SubjectEditText subjectField = ViewBindings.findChildViewById(rootView, id);
      if (subjectField == null) {
        break missingId;
      }

      id = R.id.ticketNumberField;
      NumberEditText ticketNumberField = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberField == null) {
        break missingId;
      }

      id = R.id.undockedEmailCopy;
      PapyrusTextView undockedEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (undockedEmailCopy == null) {
        break missingId;
      }

      // This line is reached only when every required lookup succeeded. Casting the root again for
      // rootView makes rootView and scrollView the same object.
      return new FragmentContactUsFormBinding((ScrollView) rootView, category, commentField,
          binding_currentEmailField, binding_currentNameField, binding_currentPhoneField,
          binding_currentRewardNumberField, dateField, dockedEmailCopy, fieldsContainer, helpCopy,
          newEmailField, newNameField, rewardField, rewardsNumberField, scrollView,
          storeNumberField, subjectField, ticketNumberField, undockedEmailCopy);
    }
    // getResourceName turns the numeric id into its full name, in the form
    // package:id/commentField, for the message. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception rather than a null field, so inflate and bind never
    // return a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
