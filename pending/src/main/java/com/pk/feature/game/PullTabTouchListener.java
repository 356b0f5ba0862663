/*
 * Stateless touch listener; returns PullTabActivity.onPullTabTouch's result, which tells Android
 * whether the touch was consumed.
 */
package com.pk.feature.game;

import android.view.MotionEvent;
import android.view.View;

public final class PullTabTouchListener
  implements View.OnTouchListener
{
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return PullTabActivity.onPullTabTouch(paramView, paramMotionEvent);
  }
}
