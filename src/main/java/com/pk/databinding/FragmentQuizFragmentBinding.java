/*
 * Binds the fragment_quiz_fragment layout: a ScrollView root holding two PapyrusTextView children
 * and a PKIRadioGroup, each found by id. inflate builds the tree from the layout and passes it to
 * bind. bind checks the three ids in a fixed order, throws a NullPointerException naming the first
 * one missing, and otherwise returns a holder with final references to the root and the three
 * views.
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
import com.pk.shared.view.forms.PKIRadioGroup;

public final class FragmentQuizFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PapyrusTextView question;

  @NonNull
  public final PapyrusTextView questionNumber;

  /**
   * Typed as the project's PKIRadioGroup, so a plain view with this id fails the cast in bind.
   */
  @NonNull
  public final PKIRadioGroup radioGroup;

  @NonNull
  public static FragmentQuizFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is manual below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quiz_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  private FragmentQuizFragmentBinding(@NonNull ScrollView rootView,
      @NonNull PapyrusTextView question, @NonNull PapyrusTextView questionNumber,
      @NonNull PKIRadioGroup radioGroup) {
    this.rootView = rootView;
    this.question = question;
    this.questionNumber = questionNumber;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static FragmentQuizFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Order question, questionNumber, radioGroup: with both question and radioGroup missing, id
    // stays at R.id.question and only that name is reported.
    missingId: {
      id = R.id.question;
      PapyrusTextView question = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionNumber;
      PapyrusTextView questionNumber = (PapyrusTextView) ViewBindings.findChildViewById(rootView, id);
      if (questionNumber == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      PKIRadioGroup radioGroup = (PKIRadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ScrollView throws
      // ClassCastException.
      return new FragmentQuizFragmentBinding((ScrollView) rootView, question, questionNumber,
          radioGroup);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
