/*
 * Click listener shared by three game screens. Index 0 falls through to the game details handler,
 * and 1 goes to the pull-tab closing handler. Every other index goes to the visit exchange amount
 * error.
 */
package com.pk.feature.game;

import android.view.View;

// Forwards a click to the handler picked by caseIndex.
public final class GameClickRouter
  implements View.OnClickListener
{
  public final int caseIndex;
  public final Object target;
  
  public GameClickRouter(Object paramObject, int paramInt)
  {
    caseIndex = paramInt;
    target = paramObject;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    int i = caseIndex;
    Object localObject = target;
    switch (i)
    {
    // Unlisted indexes, such as 2 or -1, cast target to GameVisitExchangeActivity.
    default: 
      GameVisitExchangeActivity.showSelectAmountError((GameVisitExchangeActivity)localObject, paramView);
      return;
    case 1: 
      PullTabActivity$preparePullTab$10.closeWithResult((PullTabActivity)localObject, paramView);
      return;
    case 0: 
      break;
    }
    GameDetailsFragment$onViewCreated$3.onGameDetailsClick((GameDetailsFragment)localObject, paramView);
  }
}
