/*
 * Butter Knife binding for the rewards-number step. The constructor looks up the email label and
 * the loyalty number field, and unbind drops both references. Unlike the create-account binding,
 * there is no activity constructor, so the caller must supply the root view.
 */
package com.pk.feature.create_account;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pk.R;
import com.pk.shared.view.forms.LoyaltyNumberEditText;

public final class CreateAccountRewardsNumberFragment_ViewBinding
  implements Unbinder
{
  private CreateAccountRewardsNumberFragment target;
  
  @UiThread
  public CreateAccountRewardsNumberFragment_ViewBinding(CreateAccountRewardsNumberFragment paramCreateAccountRewardsNumberFragment, View paramView)
  {
    target = paramCreateAccountRewardsNumberFragment;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // given class; the quoted field text appears in those error messages.
    target.email = Utils.castView(Utils.findRequiredView(paramView, R.id.label_email, "field 'email'"), R.id.label_email, "field 'email'", TextView.class);
    target.loyaltyNumberEditText = Utils.castView(Utils.findRequiredView(paramView, R.id.loyalty_number, "field 'loyaltyNumberEditText'"), R.id.loyalty_number, "field 'loyaltyNumberEditText'", LoyaltyNumberEditText.class);
  }
  
  @Override
  public final void unbind()
  {
    CreateAccountRewardsNumberFragment localCreateAccountRewardsNumberFragment = target;
    if (localCreateAccountRewardsNumberFragment != null)
    {
      // Nulling target before the fields means a repeat call throws IllegalStateException instead
      // of clearing nothing.
      target = null;
      localCreateAccountRewardsNumberFragment.email = null;
      localCreateAccountRewardsNumberFragment.loyaltyNumberEditText = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
