/*
 * Counterpart of the first-click listener for the second action. It keeps the same three values
 * and sends them, with the view, to onGameDetailsSecondClick.
 */
package com.pk.feature.game;

import android.view.View;

import com.pk.shared.repository.games.GameDetails;

public final class GameDetailsSecondClickListener
  implements View.OnClickListener
{
  public final GameDetails details;
  public final GameDetailsFragment fragment;
  /**
   * Set once at construction, so a position that later changes is not seen by this listener.
   */
  public final int position;
  
  public GameDetailsSecondClickListener(GameDetailsFragment paramGameDetailsFragment, GameDetails paramGameDetails, int paramInt)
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
    GameDetailsFragment$onViewCreated$3.onGameDetailsSecondClick(fragment, i, localGameDetails, paramView);
  }
}
