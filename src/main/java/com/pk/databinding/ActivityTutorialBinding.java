/*
 * Binds the activity_tutorial layout to typed fields. Either inflate overload builds the tree and
 * passes its root to bind, which casts the root to RelativeLayout and then looks up four required
 * children in order: bottom_bar, button_next, pager_indicator, viewpager_tutorial. The private
 * constructor stores them, and the first absent child ends in a NullPointerException naming its
 * id, so a returned binding has no null field.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.PagerIndicator;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout activityTutorial;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final PapyrusTextView buttonNext;

  @NonNull
  public final PagerIndicator pagerIndicator;

  @NonNull
  public final ViewPager viewpagerTutorial;

  private ActivityTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTutorial, @NonNull RelativeLayout bottomBar,
      @NonNull PapyrusTextView buttonNext, @NonNull PagerIndicator pagerIndicator,
      @NonNull ViewPager viewpagerTutorial) {
    this.rootView = rootView;
    this.activityTutorial = activityTutorial;
    this.bottomBar = bottomBar;
    this.buttonNext = buttonNext;
    this.pagerIndicator = pagerIndicator;
    this.viewpagerTutorial = viewpagerTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below with its id.
    RelativeLayout activityTutorial = (RelativeLayout) rootView;

    // The root has already been cast above, so a root that is not a RelativeLayout fails with
    // ClassCastException before any child is searched for.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.button_next;
      PapyrusTextView buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The PagerIndicator and ViewPager lookups cast the found view, so a view of another class
      // under these ids throws ClassCastException instead of breaking out.
      PagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager_tutorial;
      ViewPager viewpagerTutorial = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTutorial == null) {
        break missingId;
      }

      return new ActivityTutorialBinding((RelativeLayout) rootView, activityTutorial, bottomBar,
          buttonNext, pagerIndicator, viewpagerTutorial);
    }
    // Reached only by a break, with id then holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
