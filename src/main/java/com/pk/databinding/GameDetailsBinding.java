/*
 * Binds the game-details layout, whose root is a SwipeRefreshLayout, to twenty-six typed view
 * fields. Most fields form two parallel groups, bonus and free tickets, each with a box and a
 * header LinearLayout, a TicketView, a CardView, a RecyclerView and text views, plus further text,
 * image and LinearLayout views. inflate builds the tree and calls bind, which resolves twenty-five
 * children by id in a fixed order and takes the last field, swipe, from the root itself. A missing
 * child stops bind with an exception naming its id, so no partly filled binding is returned.
 */
package com.pk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pk.R;
import com.pk.shared.view.PKITextView;
import com.pk.shared.view.TicketView;

public final class GameDetailsBinding implements ViewBinding {
  /**
   * Same object as swipe: bind passes the root for both, so getRoot and swipe return one
   * SwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * The bonus group holds three PKITextViews against the free group's two, so the two groups
   * mirror each other in layout types but not one for one.
   */
  @NonNull
  public final LinearLayout bonusTicketBox;

  @NonNull
  public final PKITextView bonusTicketCopy;

  @NonNull
  public final RecyclerView bonusTicketEmptyRecyclerView;

  @NonNull
  public final PKITextView bonusTicketExchangeCopy;

  @NonNull
  public final LinearLayout bonusTicketHeader;

  @NonNull
  public final PKITextView bonusTicketText;

  @NonNull
  public final TicketView bonusTickets;

  @NonNull
  public final CardView bonusTicketsEmptyBox;

  /**
   * Found by id like the other children, so it is a descendant of the root, never the root itself.
   */
  @NonNull
  public final LinearLayout box;

  /**
   * This and buttonSeeHow are LinearLayouts rather than Button widgets, so any click listener has
   * to be set on the layout view.
   */
  @NonNull
  public final LinearLayout buttonExchangeVisits;

  @NonNull
  public final LinearLayout buttonSeeHow;

  @NonNull
  public final PKITextView earnMoreTicketsTitle;

  @NonNull
  public final LinearLayout freeTicketBox;

  @NonNull
  public final RecyclerView freeTicketEmptyRecyclerView;

  @NonNull
  public final LinearLayout freeTicketHeader;

  @NonNull
  public final TicketView freeTickets;

  @NonNull
  public final PKITextView freeTicketsDescription;

  @NonNull
  public final CardView freeTicketsEmptyBox;

  @NonNull
  public final PKITextView freeTicketsText;

  @NonNull
  public final PKITextView gameTitle;

  @NonNull
  public final PKITextView grandPrizeEntrees;

  @NonNull
  public final ImageView grandPrizeImage;

  @NonNull
  public final PKITextView grandPrizeText;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout learnMore;

  /**
   * The only field not found by id; it is the root cast to its concrete type.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Arguments follow bind's lookup order with swipe last; many share a type, so swapping two
   * LinearLayout or PKITextView arguments would still compile and silently bind the wrong views.
   */
  private GameDetailsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout bonusTicketBox, @NonNull PKITextView bonusTicketCopy,
      @NonNull RecyclerView bonusTicketEmptyRecyclerView,
      @NonNull PKITextView bonusTicketExchangeCopy, @NonNull LinearLayout bonusTicketHeader,
      @NonNull PKITextView bonusTicketText, @NonNull TicketView bonusTickets,
      @NonNull CardView bonusTicketsEmptyBox, @NonNull LinearLayout box,
      @NonNull LinearLayout buttonExchangeVisits, @NonNull LinearLayout buttonSeeHow,
      @NonNull PKITextView earnMoreTicketsTitle, @NonNull LinearLayout freeTicketBox,
      @NonNull RecyclerView freeTicketEmptyRecyclerView, @NonNull LinearLayout freeTicketHeader,
      @NonNull TicketView freeTickets, @NonNull PKITextView freeTicketsDescription,
      @NonNull CardView freeTicketsEmptyBox, @NonNull PKITextView freeTicketsText,
      @NonNull PKITextView gameTitle, @NonNull PKITextView grandPrizeEntrees,
      @NonNull ImageView grandPrizeImage, @NonNull PKITextView grandPrizeText,
      @NonNull ImageView headerImage, @NonNull LinearLayout learnMore,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.bonusTicketBox = bonusTicketBox;
    this.bonusTicketCopy = bonusTicketCopy;
    this.bonusTicketEmptyRecyclerView = bonusTicketEmptyRecyclerView;
    this.bonusTicketExchangeCopy = bonusTicketExchangeCopy;
    this.bonusTicketHeader = bonusTicketHeader;
    this.bonusTicketText = bonusTicketText;
    this.bonusTickets = bonusTickets;
    this.bonusTicketsEmptyBox = bonusTicketsEmptyBox;
    this.box = box;
    this.buttonExchangeVisits = buttonExchangeVisits;
    this.buttonSeeHow = buttonSeeHow;
    this.earnMoreTicketsTitle = earnMoreTicketsTitle;
    this.freeTicketBox = freeTicketBox;
    this.freeTicketEmptyRecyclerView = freeTicketEmptyRecyclerView;
    this.freeTicketHeader = freeTicketHeader;
    this.freeTickets = freeTickets;
    this.freeTicketsDescription = freeTicketsDescription;
    this.freeTicketsEmptyBox = freeTicketsEmptyBox;
    this.freeTicketsText = freeTicketsText;
    this.gameTitle = gameTitle;
    this.grandPrizeEntrees = grandPrizeEntrees;
    this.grandPrizeImage = grandPrizeImage;
    this.grandPrizeText = grandPrizeText;
    this.headerImage = headerImage;
    this.learnMore = learnMore;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent and no parent layout parameters until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView below does so only when attachToParent is
    // true, with a non-null parent required then.
    View root = inflater.inflate(R.layout.game_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups stop at the first failure, so if headerImage and learnMore are both missing the
    // message names headerImage, the earlier one.
    missingId: {
      id = R.id.bonusTicketBox;
      // findChildViewById searches descendants of rootView and casts its result to the local's
      // type on assignment; a view of another class under this id throws ClassCastException rather
      // than breaking out.
      LinearLayout bonusTicketBox = ViewBindings.findChildViewById(rootView, id);
      if (bonusTicketBox == null) {
        break missingId;
      }

      id = R.id.bonusTicketCopy;
      PKITextView bonusTicketCopy = ViewBindings.findChildViewById(rootView, id);
      if (bonusTicketCopy == null) {
        break missingId;
      }

      id = R.id.bonusTicketEmptyRecyclerView;
      RecyclerView bonusTicketEmptyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTicketEmptyRecyclerView == null) {
        break missingId;
      }

      id = R.id.bonusTicketExchangeCopy;
      PKITextView bonusTicketExchangeCopy = ViewBindings.findChildViewById(rootView, id);
      if (bonusTicketExchangeCopy == null) {
        break missingId;
      }

      id = R.id.bonusTicketHeader;
      LinearLayout bonusTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (bonusTicketHeader == null) {
        break missingId;
      }

      id = R.id.bonusTicketText;
      PKITextView bonusTicketText = ViewBindings.findChildViewById(rootView, id);
      if (bonusTicketText == null) {
        break missingId;
      }

      id = R.id.bonusTickets;
      TicketView bonusTickets = ViewBindings.findChildViewById(rootView, id);
      if (bonusTickets == null) {
        break missingId;
      }

      id = R.id.bonusTicketsEmptyBox;
      CardView bonusTicketsEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (bonusTicketsEmptyBox == null) {
        break missingId;
      }

      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      // This id uses underscores while its neighbours use camelCase, yet the field is
      // buttonExchangeVisits; search the layout for button_exchange_visits, not for the field
      // name.
      id = R.id.button_exchange_visits;
      LinearLayout buttonExchangeVisits = ViewBindings.findChildViewById(rootView, id);
      if (buttonExchangeVisits == null) {
        break missingId;
      }

      // Same underscore form as above; the field is buttonSeeHow.
      id = R.id.button_see_how;
      LinearLayout buttonSeeHow = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeHow == null) {
        break missingId;
      }

      id = R.id.earnMoreTicketsTitle;
      PKITextView earnMoreTicketsTitle = ViewBindings.findChildViewById(rootView, id);
      if (earnMoreTicketsTitle == null) {
        break missingId;
      }

      id = R.id.freeTicketBox;
      LinearLayout freeTicketBox = ViewBindings.findChildViewById(rootView, id);
      if (freeTicketBox == null) {
        break missingId;
      }

      id = R.id.freeTicketEmptyRecyclerView;
      RecyclerView freeTicketEmptyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (freeTicketEmptyRecyclerView == null) {
        break missingId;
      }

      id = R.id.freeTicketHeader;
      LinearLayout freeTicketHeader = ViewBindings.findChildViewById(rootView, id);
      if (freeTicketHeader == null) {
        break missingId;
      }

      id = R.id.freeTickets;
      TicketView freeTickets = ViewBindings.findChildViewById(rootView, id);
      if (freeTickets == null) {
        break missingId;
      }

      id = R.id.freeTicketsDescription;
      PKITextView freeTicketsDescription = ViewBindings.findChildViewById(rootView, id);
      if (freeTicketsDescription == null) {
        break missingId;
      }

      id = R.id.freeTicketsEmptyBox;
      CardView freeTicketsEmptyBox = ViewBindings.findChildViewById(rootView, id);
      if (freeTicketsEmptyBox == null) {
        break missingId;
      }

      id = R.id.freeTicketsText;
      PKITextView freeTicketsText = ViewBindings.findChildViewById(rootView, id);
      if (freeTicketsText == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      PKITextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.grandPrizeEntrees;
      PKITextView grandPrizeEntrees = ViewBindings.findChildViewById(rootView, id);
      if (grandPrizeEntrees == null) {
        break missingId;
      }

      id = R.id.grandPrizeImage;
      ImageView grandPrizeImage = ViewBindings.findChildViewById(rootView, id);
      if (grandPrizeImage == null) {
        break missingId;
      }

      id = R.id.grandPrizeText;
      PKITextView grandPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (grandPrizeText == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.learnMore;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      // The root is obtained by casting instead of a lookup, since findChildViewById would not
      // match the root itself; a root of another class throws ClassCastException here, after all
      // twenty-five lookups have succeeded.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      // rootView is passed twice, once as the root and once as swipe, so both references point to
      // one object.
      return new GameDetailsBinding((SwipeRefreshLayout) rootView, bonusTicketBox,
          bonusTicketCopy, bonusTicketEmptyRecyclerView, bonusTicketExchangeCopy,
          bonusTicketHeader, bonusTicketText, bonusTickets, bonusTicketsEmptyBox, box,
          buttonExchangeVisits, buttonSeeHow, earnMoreTicketsTitle, freeTicketBox,
          freeTicketEmptyRecyclerView, freeTicketHeader, freeTickets, freeTicketsDescription,
          freeTicketsEmptyBox, freeTicketsText, gameTitle, grandPrizeEntrees, grandPrizeImage,
          grandPrizeText, headerImage, learnMore, swipe);
    }
    // Reached only through a break, when id holds the first missing view's id; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a partial binding, keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
