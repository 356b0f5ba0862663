/*
 * Binds the dialog_new_features layout, keeping only its LinearLayout root and a single
 * PapyrusTextView with id button_positive. inflate builds the tree and passes it to bind. bind
 * requires the button and throws with its resource name if it is absent.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;

@SuppressWarnings("all")
public final class DialogNewFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PapyrusTextView buttonPositive;

  private DialogNewFeaturesBinding(@NonNull LinearLayout rootView,
      @NonNull PapyrusTextView buttonPositive) {
    this.rootView = rootView;
    this.buttonPositive = buttonPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root: null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned by the inflater because attachToRoot is false. addView then attaches it
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewFeaturesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. id is set before the lookup so the failure path below can name
      // it.
      id = R.id.button_positive;
      PapyrusTextView buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds. A missing button_positive is
      // therefore reported before a wrong root type could raise ClassCastException.
      return new DialogNewFeaturesBinding((LinearLayout) rootView, buttonPositive);
    }
    // Reached only by the break above, so id is always R.id.button_positive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
