/*
 * Keeps direct, final references to the views of the activity_rewards_fleet_details layout, so
 * callers can reach them without searching the view tree themselves. A caller either uses inflate,
 * which inflates the layout and hands its root to bind, or calls bind on a view tree it already
 * has. bind looks up each required child by id in a fixed order. If all are found, it passes them
 * to the private constructor. Otherwise it stops at the first absent view and throws, naming that
 * view's id resource. Every field of a finished instance points into the one tree that getRoot
 * returns.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synevo.ui.view.PapyrusTextView;
import com.pk.R;
import com.pk.shared.view.CircleProgressGraph;
import com.pk.shared.view.CurrencyTextView;

/**
 * Implements ViewBinding, so generic code can reach the top view through getRoot, while screen
 * code reads the public view fields directly.
 */
public final class ActivityRewardsFleetDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonMoreDetails;

  @NonNull
  public final AppCompatImageView caret;

  @NonNull
  public final CircleProgressGraph circleGraph;

  @NonNull
  public final PapyrusTextView currentGallonsPumped;

  @NonNull
  public final PapyrusTextView currentMultiplier;

  @NonNull
  public final AppCompatImageView dateBack;

  @NonNull
  public final AppCompatImageView dateForward;

  @NonNull
  public final PapyrusTextView dateText;

  @NonNull
  public final PapyrusTextView fleetRewardsGallonRemainingTextview;

  @NonNull
  public final CurrencyTextView fleetRewardsMoneyTextview;

  @NonNull
  public final PapyrusTextView fleetRewardsPointsTextview;

  /**
   * Bound like the other views; nothing in this class sets any Compose content on it.
   */
  @NonNull
  public final ComposeView gallonGraph;

  @NonNull
  public final PapyrusTextView labelDesc2;

  @NonNull
  public final PapyrusTextView labelMoreDetails;

  @NonNull
  public final PapyrusTextView noPoints;

  /**
   * Only the view itself is bound; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView rewardsRecycler;

  /**
   * Private, so an instance can only come from bind, which has already checked that each argument
   * is non-null.
   */
  private ActivityRewardsFleetDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonMoreDetails, @NonNull AppCompatImageView caret,
      @NonNull CircleProgressGraph circleGraph, @NonNull PapyrusTextView currentGallonsPumped,
      @NonNull PapyrusTextView currentMultiplier, @NonNull AppCompatImageView dateBack,
      @NonNull AppCompatImageView dateForward, @NonNull PapyrusTextView dateText,
      @NonNull PapyrusTextView fleetRewardsGallonRemainingTextview,
      @NonNull CurrencyTextView fleetRewardsMoneyTextview,
      @NonNull PapyrusTextView fleetRewardsPointsTextview, @NonNull ComposeView gallonGraph,
      @NonNull PapyrusTextView labelDesc2, @NonNull PapyrusTextView labelMoreDetails,
      @NonNull PapyrusTextView noPoints, @NonNull RecyclerView rewardsRecycler) {
    this.rootView = rootView;
    this.buttonMoreDetails = buttonMoreDetails;
    this.caret = caret;
    this.circleGraph = circleGraph;
    this.currentGallonsPumped = currentGallonsPumped;
    this.currentMultiplier = currentMultiplier;
    this.dateBack = dateBack;
    this.dateForward = dateForward;
    this.dateText = dateText;
    this.fleetRewardsGallonRemainingTextview = fleetRewardsGallonRemainingTextview;
    this.fleetRewardsMoneyTextview = fleetRewardsMoneyTextview;
    this.fleetRewardsPointsTextview = fleetRewardsPointsTextview;
    this.gallonGraph = gallonGraph;
    this.labelDesc2 = labelDesc2;
    this.labelMoreDetails = labelMoreDetails;
    this.noPoints = noPoints;
    this.rewardsRecycler = rewardsRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, after the cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRewardsFleetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout params from, so the root's
    // layout_* attributes from XML are not applied and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardsFleetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so that the parent still
    // supplies layout params but addView below does the attaching; the inflated root, not the
    // parent, is then the view handed to bind.
    View root = inflater.inflate(R.layout.activity_rewards_fleet_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths hand the freshly inflated root to bind, so lookups search that root whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityRewardsFleetDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still
    // holding the failing lookup's id; only a full pass reaches the return.
    missingId: {
      // Lookups run in this order, so when several views are absent the first one in the list is
      // reported: if both caret and dateText are missing, the message names caret.
      id = R.id.button_more_details;
      LinearLayout buttonMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreDetails == null) {
        break missingId;
      }

      id = R.id.caret;
      AppCompatImageView caret = ViewBindings.findChildViewById(rootView, id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.circle_graph;
      CircleProgressGraph circleGraph = ViewBindings.findChildViewById(rootView, id);
      if (circleGraph == null) {
        break missingId;
      }

      id = R.id.current_gallons_pumped;
      PapyrusTextView currentGallonsPumped = ViewBindings.findChildViewById(rootView, id);
      if (currentGallonsPumped == null) {
        break missingId;
      }

      id = R.id.current_multiplier;
      PapyrusTextView currentMultiplier = ViewBindings.findChildViewById(rootView, id);
      if (currentMultiplier == null) {
        break missingId;
      }

      id = R.id.dateBack;
      AppCompatImageView dateBack = ViewBindings.findChildViewById(rootView, id);
      if (dateBack == null) {
        break missingId;
      }

      id = R.id.dateForward;
      AppCompatImageView dateForward = ViewBindings.findChildViewById(rootView, id);
      if (dateForward == null) {
        break missingId;
      }

      id = R.id.dateText;
      PapyrusTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fleet_rewards_gallon_remaining_textview;
      PapyrusTextView fleetRewardsGallonRemainingTextview = ViewBindings.findChildViewById(rootView, id);
      if (fleetRewardsGallonRemainingTextview == null) {
        break missingId;
      }

      id = R.id.fleet_rewards_money_textview;
      CurrencyTextView fleetRewardsMoneyTextview = ViewBindings.findChildViewById(rootView, id);
      if (fleetRewardsMoneyTextview == null) {
        break missingId;
      }

      id = R.id.fleet_rewards_points_textview;
      PapyrusTextView fleetRewardsPointsTextview = ViewBindings.findChildViewById(rootView, id);
      if (fleetRewardsPointsTextview == null) {
        break missingId;
      }

      id = R.id.gallon_graph;
      ComposeView gallonGraph = ViewBindings.findChildViewById(rootView, id);
      if (gallonGraph == null) {
        break missingId;
      }

      id = R.id.label_desc2;
      PapyrusTextView labelDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (labelDesc2 == null) {
        break missingId;
      }

      id = R.id.label_more_details;
      PapyrusTextView labelMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (labelMoreDetails == null) {
        break missingId;
      }

      id = R.id.noPoints;
      PapyrusTextView noPoints = ViewBindings.findChildViewById(rootView, id);
      if (noPoints == null) {
        break missingId;
      }

      id = R.id.rewards_recycler;
      RecyclerView rewardsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rewardsRecycler == null) {
        break missingId;
      }

      // The passed root must be a RelativeLayout; any other view type fails this cast, even after
      // every lookup has succeeded.
      return new ActivityRewardsFleetDetailsBinding((RelativeLayout) rootView, buttonMoreDetails,
          caret, circleGraph, currentGallonsPumped, currentMultiplier, dateBack, dateForward,
          dateText, fleetRewardsGallonRemainingTextview, fleetRewardsMoneyTextview,
          fleetRewardsPointsTextview, gallonGraph, labelDesc2, labelMoreDetails, noPoints,
          rewardsRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing recycler
    // gives a message ending in id/rewards_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull result holds for every caller that gets a
    // value back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
