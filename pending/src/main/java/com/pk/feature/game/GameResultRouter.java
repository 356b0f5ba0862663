/*
 * Result callback that picks its receiver by caseIndex. Index 0 passes the result code and intent
 * to the game details handler. Any other value passes them to the sweepstakes exchange handler.
 */
package com.pk.feature.game;

import android.content.Intent;

import com.synevo.iface.IResultCallback;

// Forwards a result to the handler picked by caseIndex.
public final class GameResultRouter
  implements IResultCallback
{
  public final int caseIndex;
  public final Object target;
  
  public GameResultRouter(Object paramObject, int paramInt)
  {
    caseIndex = paramInt;
    target = paramObject;
  }
  
  @Override
  public final void onResult(int paramInt, Intent paramIntent)
  {
    int i = caseIndex;
    Object localObject = target;
    switch (i)
    {
    default: 
      SweepstakesGameDetailsFragment$ExchangeView$1$1$1.onExchangeResult((SweepstakesGameDetailsFragment)localObject, paramInt, paramIntent);
      return;
    case 0: 
      break;
    }
    // For index 0 the target must be the GameDetailsFragment$onViewCreated$3$1$5$2 object, not the
    // fragment itself, or the cast fails.
    GameDetailsFragment$onViewCreated$3.onGameResult((GameDetailsFragment$onViewCreated$3$1$5$2)localObject, paramInt, paramIntent);
  }
}
