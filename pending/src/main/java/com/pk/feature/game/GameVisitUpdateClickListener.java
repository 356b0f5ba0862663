/*
 * Stores a code, an amount and the exchange activity. On click it hands all three, code first,
 * plus the view to showConfirmation.
 */
package com.pk.feature.game;

import android.view.View;

public final class GameVisitUpdateClickListener
  implements View.OnClickListener
{
  public final GameVisitExchangeActivity activity;
  /**
   * Final, so the handler receives the amount from when the listener was built, not any later
   * selection.
   */
  public final double amount;
  public final String code;
  
  public GameVisitUpdateClickListener(GameVisitExchangeActivity paramGameVisitExchangeActivity, String paramString, double paramDouble)
  {
    code = paramString;
    activity = paramGameVisitExchangeActivity;
    amount = paramDouble;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    GameVisitExchangeActivity localGameVisitExchangeActivity = activity;
    double d = amount;
    GameVisitExchangeActivity$updateUi$3$2.showConfirmation(code, localGameVisitExchangeActivity, d, paramView);
  }
}
