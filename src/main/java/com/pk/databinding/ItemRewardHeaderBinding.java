/*
 * Binds the views of the item_reward_header layout to typed final fields, so callers reach each
 * view without doing their own lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated root to bind, and both inflate paths end in bind.
 * bind looks up twenty-seven child views by resource ID in a fixed order and stops at the first
 * one that is absent, throwing with that ID's resource name. Only when every lookup succeeds does
 * it cast the root to RelativeLayout and call the private constructor. The resulting object holds
 * no state beyond these view references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.CircleStepGraph;
import com.pk.shared.view.TabIndicatorView;
import com.pk.shared.view.compose.ChallengeTrackerAndroidView;

/**
 * Instances come only from bind, because the constructor is private. The ViewBinding contract is
 * met by getRoot returning the RelativeLayout root.
 */
public final class ItemRewardHeaderBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, kept private and exposed only through getRoot. bind casts
   * it to RelativeLayout, so a layout whose root is another type fails with ClassCastException,
   * and only after all child lookups have already passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once in the constructor. bind builds the object only after
   * each lookup returned non-null, so none of these references is null on a constructed binding.
   */
  @NonNull
  public final LinearLayout buttonRewardCredits;

  @NonNull
  public final LinearLayout buttonRewardDetails;

  @NonNull
  public final ChallengeTrackerAndroidView challengeTracker;

  /**
   * This view and the field below have distinct IDs, and bind looks up the small one first. If
   * both are absent, the error names fleet_rewards_next_threshold_small_textview.
   */
  @NonNull
  public final PapyrusTextView fleetRewardsNextThresholdSmallTextview;

  @NonNull
  public final PapyrusTextView fleetRewardsNextThresholdTextview;

  @NonNull
  public final CircleStepGraph gallonCircleStepGraph;

  @NonNull
  public final ImageView imageFanzone;

  @NonNull
  public final ImageView imagePunchcards;

  @NonNull
  public final ImageView imageSweepstakes;

  @NonNull
  public final PapyrusTextView labelDrinksCount;

  @NonNull
  public final PapyrusTextView labelFanzone;

  @NonNull
  public final PapyrusTextView labelPunchcards;

  @NonNull
  public final PapyrusTextView labelShowersCount;

  @NonNull
  public final PapyrusTextView labelSweepstakes;

  @NonNull
  public final PapyrusTextView labelSweepstakesConversion;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final PapyrusTextView nextTier;

  @NonNull
  public final PapyrusTextView rewardsPointsTextview;

  /**
   * This field is typed as plain View, so the lookup for R.id.shadow accepts a view of any class,
   * unlike the typed fields, where a class mismatch throws ClassCastException.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final LottieAnimationView tabFanZoneNotification;

  @NonNull
  public final LinearLayout tabFanzone;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final LottieAnimationView tabPunchCardsNotification;

  @NonNull
  public final LinearLayout tabPunchcards;

  @NonNull
  public final LottieAnimationView tabSweepstakeNotification;

  @NonNull
  public final LinearLayout tabSweepstakes;

  /**
   * The constructor performs no checks and relies on bind to pass non-null views in parameter
   * order, which matches field order. Adding or removing a view means changing the field, this
   * signature, the assignment and the call in bind together, keeping the same order everywhere.
   */
  private ItemRewardHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonRewardCredits, @NonNull LinearLayout buttonRewardDetails,
      @NonNull ChallengeTrackerAndroidView challengeTracker,
      @NonNull PapyrusTextView fleetRewardsNextThresholdSmallTextview,
      @NonNull PapyrusTextView fleetRewardsNextThresholdTextview,
      @NonNull CircleStepGraph gallonCircleStepGraph, @NonNull ImageView imageFanzone,
      @NonNull ImageView imagePunchcards, @NonNull ImageView imageSweepstakes,
      @NonNull PapyrusTextView labelDrinksCount, @NonNull PapyrusTextView labelFanzone,
      @NonNull PapyrusTextView labelPunchcards, @NonNull PapyrusTextView labelShowersCount,
      @NonNull PapyrusTextView labelSweepstakes,
      @NonNull PapyrusTextView labelSweepstakesConversion, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutMain, @NonNull PapyrusTextView nextTier,
      @NonNull PapyrusTextView rewardsPointsTextview, @NonNull View shadow,
      @NonNull LottieAnimationView tabFanZoneNotification, @NonNull LinearLayout tabFanzone,
      @NonNull TabIndicatorView tabIndicator,
      @NonNull LottieAnimationView tabPunchCardsNotification, @NonNull LinearLayout tabPunchcards,
      @NonNull LottieAnimationView tabSweepstakeNotification,
      @NonNull LinearLayout tabSweepstakes) {
    this.rootView = rootView;
    this.buttonRewardCredits = buttonRewardCredits;
    this.buttonRewardDetails = buttonRewardDetails;
    this.challengeTracker = challengeTracker;
    this.fleetRewardsNextThresholdSmallTextview = fleetRewardsNextThresholdSmallTextview;
    this.fleetRewardsNextThresholdTextview = fleetRewardsNextThresholdTextview;
    this.gallonCircleStepGraph = gallonCircleStepGraph;
    this.imageFanzone = imageFanzone;
    this.imagePunchcards = imagePunchcards;
    this.imageSweepstakes = imageSweepstakes;
    this.labelDrinksCount = labelDrinksCount;
    this.labelFanzone = labelFanzone;
    this.labelPunchcards = labelPunchcards;
    this.labelShowersCount = labelShowersCount;
    this.labelSweepstakes = labelSweepstakes;
    this.labelSweepstakesConversion = labelSweepstakesConversion;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.nextTier = nextTier;
    this.rewardsPointsTextview = rewardsPointsTextview;
    this.shadow = shadow;
    this.tabFanZoneNotification = tabFanZoneNotification;
    this.tabFanzone = tabFanzone;
    this.tabIndicator = tabIndicator;
    this.tabPunchCardsNotification = tabPunchCardsNotification;
    this.tabPunchcards = tabPunchcards;
    this.tabSweepstakeNotification = tabSweepstakeNotification;
    this.tabSweepstakes = tabSweepstakes;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed narrower than View, so callers can
   * add it to a parent or call RelativeLayout methods directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container from which to build LayoutParams
   * for the root's layout attributes. Use the three-argument form when the target container is
   * known.
   */
  @NonNull
  public static ItemRewardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only supplies
    // LayoutParams, and attaching is done here by addView. Passing true for attachToParent with a
    // null parent throws NullPointerException at addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_reward_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemRewardHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming exactly the
    // view that was absent. For example, if the root lacks both button_rewardCredits and shadow,
    // only button_rewardCredits is reported, because checking stops at the first gap.
    missingId: {
      id = R.id.button_rewardCredits;
      // findChildViewById searches below rootView, among its children and their descendants. If a
      // view has the matching ID but a different class from the declared variable, this assignment
      // throws ClassCastException instead of taking the missing-ID path.
      LinearLayout buttonRewardCredits = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewardCredits == null) {
        break missingId;
      }

      id = R.id.button_rewardDetails;
      LinearLayout buttonRewardDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewardDetails == null) {
        break missingId;
      }

      id = R.id.challengeTracker;
      ChallengeTrackerAndroidView challengeTracker = ViewBindings.findChildViewById(rootView, id);
      if (challengeTracker == null) {
        break missingId;
      }

      id = R.id.fleet_rewards_next_threshold_small_textview;
      PapyrusTextView fleetRewardsNextThresholdSmallTextview = ViewBindings.findChildViewById(rootView, id);
      if (fleetRewardsNextThresholdSmallTextview == null) {
        break missingId;
      }

      id = R.id.fleet_rewards_next_threshold_textview;
      PapyrusTextView fleetRewardsNextThresholdTextview = ViewBindings.findChildViewById(rootView, id);
      if (fleetRewardsNextThresholdTextview == null) {
        break missingId;
      }

      id = R.id.gallon_circle_step_graph;
      CircleStepGraph gallonCircleStepGraph = ViewBindings.findChildViewById(rootView, id);
      if (gallonCircleStepGraph == null) {
        break missingId;
      }

      id = R.id.image_fanzone;
      ImageView imageFanzone = ViewBindings.findChildViewById(rootView, id);
      if (imageFanzone == null) {
        break missingId;
      }

      id = R.id.image_punchcards;
      ImageView imagePunchcards = ViewBindings.findChildViewById(rootView, id);
      if (imagePunchcards == null) {
        break missingId;
      }

      id = R.id.image_sweepstakes;
      ImageView imageSweepstakes = ViewBindings.findChildViewById(rootView, id);
      if (imageSweepstakes == null) {
        break missingId;
      }

      id = R.id.label_drinks_count;
      PapyrusTextView labelDrinksCount = ViewBindings.findChildViewById(rootView, id);
      if (labelDrinksCount == null) {
        break missingId;
      }

      id = R.id.label_fanzone;
      PapyrusTextView labelFanzone = ViewBindings.findChildViewById(rootView, id);
      if (labelFanzone == null) {
        break missingId;
      }

      id = R.id.label_punchcards;
      PapyrusTextView labelPunchcards = ViewBindings.findChildViewById(rootView, id);
      if (labelPunchcards == null) {
        break missingId;
      }

      id = R.id.label_showers_count;
      PapyrusTextView labelShowersCount = ViewBindings.findChildViewById(rootView, id);
      if (labelShowersCount == null) {
        break missingId;
      }

      id = R.id.label_sweepstakes;
      PapyrusTextView labelSweepstakes = ViewBindings.findChildViewById(rootView, id);
      if (labelSweepstakes == null) {
        break missingId;
      }

      // This ID is camelCase, while most neighbouring IDs use underscores, so the layout must
      // declare exactly labelSweepstakesConversion or this lookup breaks.
      id = R.id.labelSweepstakesConversion;
      PapyrusTextView labelSweepstakesConversion = ViewBindings.findChildViewById(rootView, id);
      if (labelSweepstakesConversion == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.next_tier;
      PapyrusTextView nextTier = ViewBindings.findChildViewById(rootView, id);
      if (nextTier == null) {
        break missingId;
      }

      id = R.id.rewards_points_textview;
      PapyrusTextView rewardsPointsTextview = ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointsTextview == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The three notification IDs, this one, tabPunchCardsNotification and
      // tabSweepstakeNotification, are camelCase, while the tab containers they sit beside in this
      // sequence use underscores such as tab_fanzone.
      id = R.id.tabFanZoneNotification;
      LottieAnimationView tabFanZoneNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabFanZoneNotification == null) {
        break missingId;
      }

      id = R.id.tab_fanzone;
      LinearLayout tabFanzone = ViewBindings.findChildViewById(rootView, id);
      if (tabFanzone == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabPunchCardsNotification;
      LottieAnimationView tabPunchCardsNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabPunchCardsNotification == null) {
        break missingId;
      }

      id = R.id.tab_punchcards;
      LinearLayout tabPunchcards = ViewBindings.findChildViewById(rootView, id);
      if (tabPunchcards == null) {
        break missingId;
      }

      id = R.id.tabSweepstakeNotification;
      LottieAnimationView tabSweepstakeNotification = ViewBindings.findChildViewById(rootView, id);
      if (tabSweepstakeNotification == null) {
        break missingId;
      }

      id = R.id.tab_sweepstakes;
      LinearLayout tabSweepstakes = ViewBindings.findChildViewById(rootView, id);
      if (tabSweepstakes == null) {
        break missingId;
      }

      // This line is reached only when all twenty-seven lookups returned non-null. The
      // RelativeLayout cast is the last check, so a wrong root type surfaces only after every
      // child was found.
      return new ItemRewardHeaderBinding((RelativeLayout) rootView, buttonRewardCredits,
          buttonRewardDetails, challengeTracker, fleetRewardsNextThresholdSmallTextview,
          fleetRewardsNextThresholdTextview, gallonCircleStepGraph, imageFanzone, imagePunchcards,
          imageSweepstakes, labelDrinksCount, labelFanzone, labelPunchcards, labelShowersCount,
          labelSweepstakes, labelSweepstakesConversion, layoutHeader, layoutMain, nextTier,
          rewardsPointsTextview, shadow, tabFanZoneNotification, tabFanzone, tabIndicator,
          tabPunchCardsNotification, tabPunchcards, tabSweepstakeNotification, tabSweepstakes);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its full
    // resource name, such as com.pk:id/shadow, so the message names the layout ID rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, so callers guarding
    // against a mismatched layout must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
