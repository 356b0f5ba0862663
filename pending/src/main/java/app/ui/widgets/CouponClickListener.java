/*
 * Dispatches view clicks by kind. Kinds 0 and 1 act on end-icon delegates directly, clearing the
 * text or toggling password masking. Kinds 2 to 17, and every other value, forward the target and
 * view to the static handleClick of the matching class. The target must have the type its kind
 * expects, since each branch casts it and a mismatch throws ClassCastException.
 */
package app.ui.widgets;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.pk.feature.authentication.sign_in.LoginFragment;
import com.pk.feature.contact_us.ContactUsEntryFragment;
import com.pk.feature.editAccount.EditAccountInfoActivity;
import com.pk.feature.game.ScratchOffActivity;
import com.pk.feature.main_screen.BaseActivity;
import com.pk.feature.mfa.ChangePhoneNumberActivity;
import com.pk.feature.more.CommonSettingsFragment;
import com.pk.feature.pickerDialog.PickerDialog;
import com.pk.feature.rewards.RewardCreditsDialog;
import com.pk.feature.rewards.RewardsFragment;
import com.pk.feature.smsOptIn.PushOverActivity;
import com.pk.feature.sweepstakesDetail.SweepstakesDetailActivity;
import com.pk.shared.activity.WizardActivity;
import com.pk.shared.dialogs.DateSpinnerDialog;
import com.pk.shared.dialogs.ProvideFeedbackDialog;
import com.pk.shared.dialogs.ReviewPromptDialog;
import com.pk.shared.view.forms.BaseSelectEditText;

public final class CouponClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CouponClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Kind 0 is the listener that ClearTextEndIconDelegate creates for its clear icon.
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // Each direct branch brackets its work with callback.a_2.g(view) and a_2.h(). h
                // sits in finally, so it runs even when the work throws.
                com.dynatrace.android.callback.a_2.g(view);
                try {
                    EditText editText = delegate.editText;
                    // Without an edit text nothing happens, not even the icon refresh; a null
                    // Editable skips only the clear.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.refreshIconState();
                    }
                } finally {
                    com.dynatrace.android.callback.a_2.h();
                }
                break;
            }
            case 1: {
                PasswordVisibilityDelegate delegate = (PasswordVisibilityDelegate) target;
                com.dynatrace.android.callback.a_2.g(view);
                try {
                    if (delegate.editText != null) {
                        // The selection end is saved first because changing the transformation
                        // method can move the cursor. A value of -1 means there is no selection,
                        // and then nothing is restored.
                        int selectionEnd = delegate.editText.getSelectionEnd();
                        // This toggles the masking: a password-masked field gets no
                        // transformation, so the text shows, and anything else, including no
                        // transformation, becomes masked.
                        if (delegate.editText != null
                                && delegate.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.editText.setTransformationMethod(null);
                        } else {
                            delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.editText.setSelection(selectionEnd);
                        }
                        delegate.refreshIconState();
                    }
                } finally {
                    com.dynatrace.android.callback.a_2.h();
                }
                break;
            }
            case 2:
                // Example: new CouponClickListener(loginFragment, 2) calls
                // LoginFragment.handleClick(loginFragment, view).
                LoginFragment.handleClick((LoginFragment) target, view);
                break;
            case 3:
                ContactUsEntryFragment.handleClick((ContactUsEntryFragment) target, view);
                break;
            case 4:
                EditAccountInfoActivity.handleClick((EditAccountInfoActivity) target, view);
                break;
            case 5:
                ScratchOffActivity.handleClick((ScratchOffActivity) target, view);
                break;
            case 6:
                BaseActivity.handleClick((BaseActivity) target, view);
                break;
            case 7:
                ChangePhoneNumberActivity.handleClick((ChangePhoneNumberActivity) target, view);
                break;
            case 8:
                CommonSettingsFragment.handleClick((CommonSettingsFragment) target, view);
                break;
            case 9:
                PickerDialog.handleClick((PickerDialog) target, view);
                break;
            case 10:
                RewardCreditsDialog.handleClick((RewardCreditsDialog) target, view);
                break;
            case 11:
                RewardsFragment.handleClick((RewardsFragment) target, view);
                break;
            case 12:
                PushOverActivity.handleClick((PushOverActivity) target, view);
                break;
            case 13:
                SweepstakesDetailActivity.handleClick((SweepstakesDetailActivity) target, view);
                break;
            case 14:
                WizardActivity.handleClick((WizardActivity) target, view);
                break;
            case 15:
                DateSpinnerDialog.handleClick((DateSpinnerDialog) target, view);
                break;
            case 16:
                ProvideFeedbackDialog.handleClick((ProvideFeedbackDialog) target, view);
                break;
            case 17:
                ReviewPromptDialog.handleClick((ReviewPromptDialog) target, view);
                break;
            // Every kind outside 0 to 17, negatives included, lands here, so it works only when
            // the target is a BaseSelectEditText.
            default:
                BaseSelectEditText.handleClick((BaseSelectEditText) target, view);
                break;
        }
    }
}
