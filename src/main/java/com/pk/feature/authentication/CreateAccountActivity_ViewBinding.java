/*
 * Butter Knife binding for the create-account screen. The constructor fills the docked and next
 * button fields from the view tree. unbind clears those fields and can succeed only once.
 */
package com.pk.feature.authentication;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pk.R;

public final class CreateAccountActivity_ViewBinding
  implements Unbinder
{
  private CreateAccountActivity target;
  
  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity paramCreateAccountActivity)
  {
    // Searches from the window's decor view, so the activity's content must already be set or both
    // lookups return null.
    this(paramCreateAccountActivity, paramCreateAccountActivity.getWindow().getDecorView());
  }
  
  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity paramCreateAccountActivity, View paramView)
  {
    target = paramCreateAccountActivity;
    // Plain findViewById is unchecked, so a missing id leaves the field null instead of throwing.
    target.dockedButton = paramView.findViewById(R.id.docked_button);
    target.nextButton = paramView.findViewById(R.id.button_next);
  }
  
  @Override
  public final void unbind()
  {
    CreateAccountActivity localCreateAccountActivity = target;
    if (localCreateAccountActivity != null)
    {
      // Clearing target first makes a second unbind reach the exception below.
      target = null;
      localCreateAccountActivity.dockedButton = null;
      localCreateAccountActivity.nextButton = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
