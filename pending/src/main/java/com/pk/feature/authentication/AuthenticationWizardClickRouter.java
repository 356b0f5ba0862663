/*
 * Works like AuthenticationClickRouter, with a wider range of indexes. Each instance keeps the
 * owning object and a case index. onClick casts the object to the type that index expects and
 * passes it, with the view, to a static handler on that class. Indexes 1 to 14 return from their
 * own case, 0 falls out of the switch to CreateAccountActivity.onDockedButtonClick, and everything
 * else goes to the toolbar logo handler. A screen can use both routers under different numbers;
 * EditAccountInfoActivity is 3 in the other router and 2 here.
 */
package com.pk.feature.authentication;

import android.view.View;

import com.pk.feature.authentication.sign_up.AbstractCreateAccountFragment;
import com.pk.feature.editAccount.EditAccountInfoActivity;
import com.pk.feature.game.adapter.viewholder.SecondaryButtonViewHolder;
import com.pk.feature.locations.LocationFilterActivity;
import com.pk.feature.mfa.CodeVerifyActivity;
import com.pk.feature.rewards.RewardsDetailsActivity;
import com.pk.feature.rewards.brewers.BrewersRedeemVoucherActivity;
import com.pk.feature.rewards.sweepstakes.SweepstakesViewHolder;
import com.pk.feature.updateBlocking.AbstractUpdateBlockingActivity;
import com.pk.shared.dialogs.AlertDialog;
import com.pk.shared.dialogs.DialogActivity;
import com.pk.shared.dialogs.ProvideFeedbackDialog;
import com.pk.shared.dialogs.ReviewPromptPlayStoreDialog;
import com.pk.shared.genericFragments.WizardFragment;
import com.pk.shared.models.sweeptakes.Sweepstakes;
import com.pk.shared.view.toolbar.ToolbarLogo;

// Forwards a click to the handler picked by caseIndex.
public final class AuthenticationWizardClickRouter
  implements View.OnClickListener
{
  /**
   * Only 0 to 14 have their own branch; the value cannot change after construction.
   */
  public final int caseIndex;
  /**
   * Handed to the chosen handler after a cast; its runtime type must match the index, for example
   * a CodeVerifyActivity for 5.
   */
  public final Object target;
  
  public AuthenticationWizardClickRouter(Object paramObject, int paramInt)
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
    // Any index above 14 or below 0 lands here and casts target to ToolbarLogo.
    default: 
      ToolbarLogo.onLogoClick((ToolbarLogo)localObject, paramView);
      return;
    case 14: 
      WizardFragment.onWizardClick((WizardFragment)localObject, paramView);
      return;
    case 13: 
      ReviewPromptPlayStoreDialog.onMarketClick((ReviewPromptPlayStoreDialog)localObject, paramView);
      return;
    case 12: 
      ProvideFeedbackDialog.onSubmitClicked((ProvideFeedbackDialog)localObject, paramView);
      return;
    case 11: 
      DialogActivity.onDialogButtonClick((DialogActivity)localObject, paramView);
      return;
    case 10: 
      AlertDialog.onPositiveClick((AlertDialog)localObject, paramView);
      return;
    case 9: 
      AbstractUpdateBlockingActivity.onRecommendedLaterClick((AbstractUpdateBlockingActivity)localObject, paramView);
      return;
    case 8: 
      // The stored object for this index is a Sweepstakes model rather than a view holder, though
      // the static handler lives on SweepstakesViewHolder.
      SweepstakesViewHolder.onEnterButtonClicked((Sweepstakes)localObject, paramView);
      return;
    case 7: 
      BrewersRedeemVoucherActivity.onEmptySelectionClicked((BrewersRedeemVoucherActivity)localObject, paramView);
      return;
    case 6: 
      RewardsDetailsActivity.onNextWeekClick((RewardsDetailsActivity)localObject, paramView);
      return;
    case 5: 
      CodeVerifyActivity.onVerifyClick((CodeVerifyActivity)localObject, paramView);
      return;
    case 4: 
      LocationFilterActivity.onClearAllClick((LocationFilterActivity)localObject, paramView);
      return;
    case 3: 
      SecondaryButtonViewHolder.onButtonClick((SecondaryButtonViewHolder)localObject, paramView);
      return;
    case 2: 
      EditAccountInfoActivity.invokeSaveClickWrapper1((EditAccountInfoActivity)localObject, paramView);
      return;
    case 1: 
      AbstractCreateAccountFragment.onNavigationClick((AbstractCreateAccountFragment)localObject, paramView);
      return;
    case 0: 
      break;
    }
    // Index 0 only, because its case breaks rather than returns.
    CreateAccountActivity.onDockedButtonClick((CreateAccountActivity)localObject, paramView);
  }
}
