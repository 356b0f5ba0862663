/*
 * Routes clicks for the pull-tab and scratch-off screens. Index 0 falls through to the game
 * details button handler, and 1 triggers reveal-all. Every other index goes to the scratch-off
 * back handler.
 */
package com.pk.feature.game;

import android.view.View;

// Forwards a click to the handler picked by caseIndex.
public final class PullTabScratchOffClickRouter
  implements View.OnClickListener
{
  public final int caseIndex;
  public final Object target;
  
  public PullTabScratchOffClickRouter(Object paramObject, int paramInt)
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
    // Indexes other than 0 and 1 cast target to ScratchOffActivity.
    default: 
      ScratchOffActivity.onBackClick((ScratchOffActivity)localObject, paramView);
      return;
    case 1: 
      PullTabActivity.onRevealAllClick((PullTabActivity)localObject, paramView);
      return;
    case 0: 
      break;
    }
    GameDetailsFragment$onViewCreated$3.onGameDetailsButtonClick((GameDetailsFragment)localObject, paramView);
  }
}
