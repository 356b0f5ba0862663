/*
 * Dispatches view clicks by kind. Kind 0 toggles a DropdownEndIconDelegate's dropdown inside the
 * callback.a_2.g(view) and a_2.h() bracket. Kinds 1 to 15, and every other value, forward the
 * target and view to a static handleClick on the class the target is cast to. The target given at
 * construction must have the type its kind expects, or the cast throws.
 */
package app.ui.widgets;

import android.view.View;

import com.pk.feature.authentication.ResetPasswordActivity;
import com.pk.feature.coupouns.CouponsDetailActivity;
import com.pk.feature.game.PullTabActivity;
import com.pk.feature.game.SweepstakesGameDetailsFragment;
import com.pk.feature.locations.LocationsFragment;
import com.pk.feature.mfa.CodeVerifyActivity;
import com.pk.feature.rewards.RewardsDetailsActivity;
import com.pk.feature.rewards.brewers.BrewersRedeemVoucherActivity;
import com.pk.feature.scan_tab.CommonBarcodeFragment;
import com.pk.feature.smsOptIn.SMSOptInFragment;
import com.pk.feature.updateBlocking.AbstractUpdateBlockingActivity;
import com.pk.shared.dialogs.AlertDialog;
import com.pk.shared.dialogs.OptionSelectorDialog;
import com.pk.shared.dialogs.ReAuthenticateUserDialog;
import com.pk.shared.dialogs.SelectorDialog;
import com.pk.shared.view.BottomDrawer;

public final class DateForwardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DateForwardClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // Without braces, delegate stays in scope for the rest of the switch, so no later
                // case can declare another variable named delegate.
                DropdownEndIconDelegate delegate = (DropdownEndIconDelegate) target;
                com.dynatrace.android.callback.a_2.g(view);
                try {
                    // h runs in finally, so the bracket closes even when toggleDropdown throws.
                    delegate.toggleDropdown();
                } finally {
                    com.dynatrace.android.callback.a_2.h();
                }
                break;
            case 1:
                // Example: new DateForwardClickListener(activity, 1) calls
                // ResetPasswordActivity.handleClick(activity, view).
                ResetPasswordActivity.handleClick((ResetPasswordActivity) target, view);
                break;
            case 2:
                CouponsDetailActivity.handleClick((CouponsDetailActivity) target, view);
                break;
            case 3:
                PullTabActivity.handleClick((PullTabActivity) target, view);
                break;
            case 4:
                SweepstakesGameDetailsFragment.handleClick((SweepstakesGameDetailsFragment) target, view);
                break;
            case 5:
                LocationsFragment.handleClick((LocationsFragment) target, view);
                break;
            case 6:
                CodeVerifyActivity.handleClick((CodeVerifyActivity) target, view);
                break;
            case 7:
                RewardsDetailsActivity.handleClick((RewardsDetailsActivity) target, view);
                break;
            case 8:
                BrewersRedeemVoucherActivity.handleClick((BrewersRedeemVoucherActivity) target, view);
                break;
            case 9:
                CommonBarcodeFragment.handleClick((CommonBarcodeFragment) target, view);
                break;
            case 10:
                SMSOptInFragment.handleClick((SMSOptInFragment) target, view);
                break;
            case 11:
                AbstractUpdateBlockingActivity.handleClick((AbstractUpdateBlockingActivity) target, view);
                break;
            case 12:
                AlertDialog.handleClick((AlertDialog) target, view);
                break;
            case 13:
                OptionSelectorDialog.handleClick((OptionSelectorDialog) target, view);
                break;
            case 14:
                ReAuthenticateUserDialog.handleClick((ReAuthenticateUserDialog) target, view);
                break;
            case 15:
                SelectorDialog.handleClick((SelectorDialog) target, view);
                break;
            // Every kind outside 0 to 15, negatives included, lands here, so a BottomDrawer target
            // can be paired with any such kind.
            default:
                BottomDrawer.handleClick((BottomDrawer) target, view);
                break;
        }
    }
}
