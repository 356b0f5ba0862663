/*
 * Binds a game entry and its position to a view. On click it passes the fragment, position and
 * details, in that order, to the first-click handler.
 */
package com.pk.feature.game;

import android.view.View;

import com.pk.shared.repository.games.GameDetails;

public final class GameDetailsFirstClickListener
  implements View.OnClickListener
{
  public final GameDetails details;
  public final GameDetailsFragment fragment;
  /**
   * Final and set once, so the handler gets the position from when the listener was made, not the
   * entry's current place.
   */
  public final int position;
  
  public GameDetailsFirstClickListener(GameDetailsFragment paramGameDetailsFragment, GameDetails paramGameDetails, int paramInt)
  {
    fragment = paramGameDetailsFragment;
    position = paramInt;
    details = paramGameDetails;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int i = position;
    GameDetails localGameDetails = details;
    GameDetailsFragment$onViewCreated$3.onGameDetailsFirstClick(fragment, i, localGameDetails, paramView);
  }
}
