/*
 * Lets one View.OnClickListener class serve many screens. Each instance holds the object that owns
 * a handler and a case number. onClick casts that object to the type the number expects and calls
 * that class's static handler with the object and the clicked view. Numbers 1 to 9 return from
 * their own case, 0 breaks out to CreateAccountActivity.onNextClick, and any other value takes the
 * review-prompt back handler.
 */
package com.pk.feature.authentication;

import android.view.View;

import com.pk.feature.authentication.sign_in.LoginFragment;
import com.pk.feature.coupouns.CouponsDetailActivity;
import com.pk.feature.editAccount.EditAccountInfoActivity;
import com.pk.feature.locations.LocationFilterActivity;
import com.pk.feature.pickerDialog.PickerDialog;
import com.pk.feature.rewards.RewardsDetailsActivity;
import com.pk.feature.updateBlocking.AbstractUpdateBlockingActivity;
import com.pk.shared.dialogs.AlertDialog;
import com.pk.shared.dialogs.ProvideFeedbackDialog;
import com.pk.shared.dialogs.ReviewPromptPlayStoreDialog;

// Forwards a click to the handler picked by caseIndex.
public final class AuthenticationClickRouter
  implements View.OnClickListener
{
  /**
   * Fixed at construction, so one listener always calls the same handler; it must match target's
   * runtime type or the cast in onClick throws ClassCastException.
   */
  public final int caseIndex;
  public final Object target;
  
  /**
   * Target comes first and the index second; for example (loginFragment, 1) sends clicks to
   * LoginFragment.onSignUpClick.
   */
  public AuthenticationClickRouter(Object paramObject, int paramInt)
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
    // Every index outside 0 to 9, such as 10 or -1, arrives here and casts target to
    // ReviewPromptPlayStoreDialog.
    default: 
      ReviewPromptPlayStoreDialog.onBackClick((ReviewPromptPlayStoreDialog)localObject, paramView);
      return;
    case 9: 
      ProvideFeedbackDialog.onBackClicked((ProvideFeedbackDialog)localObject, paramView);
      return;
    case 8: 
      AlertDialog.onDismissClick((AlertDialog)localObject, paramView);
      return;
    case 7: 
      AbstractUpdateBlockingActivity.onRequiredUpdateClick((AbstractUpdateBlockingActivity)localObject, paramView);
      return;
    case 6: 
      RewardsDetailsActivity.onMoreDetailsClick((RewardsDetailsActivity)localObject, paramView);
      return;
    case 5: 
      PickerDialog.onCancelClick((PickerDialog)localObject, paramView);
      return;
    case 4: 
      LocationFilterActivity.onApplyClick((LocationFilterActivity)localObject, paramView);
      return;
    case 3: 
      EditAccountInfoActivity.invokeSaveClickWrapper0((EditAccountInfoActivity)localObject, paramView);
      return;
    case 2: 
      CouponsDetailActivity.onAddOfferClick((CouponsDetailActivity)localObject, paramView);
      return;
    case 1: 
      LoginFragment.onSignUpClick((LoginFragment)localObject, paramView);
      return;
    case 0: 
      break;
    }
    // Reached only for index 0, whose case breaks instead of returning.
    CreateAccountActivity.onNextClick((CreateAccountActivity)localObject, paramView);
  }
}
