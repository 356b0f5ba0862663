/*
 * Routes a view click to one of twelve static handlers, chosen by an integer code fixed at
 * construction, so one listener class serves many screens, dialogs and views. The code and the
 * object passed to the handler travel together: each case casts target to the type its handler
 * expects, so a mismatched pair fails with ClassCastException on the first click.
 */
package com.pk.feature.age_verification;

import android.view.View;

import com.pk.feature.authentication.ResetPasswordActivity;
import com.pk.feature.create_profile.CommonCreateProfileActivity;
import com.pk.feature.locations.LocationFilterActivity;
import com.pk.feature.more.CommonSettingsFragment;
import com.pk.feature.onboarding.OnBoardingActivity;
import com.pk.feature.preferences.PreferencesAdapter;
import com.pk.feature.smsOptIn.SMSOptInFragment;
import com.pk.shared.dialogs.AlertDialog;
import com.pk.shared.dialogs.ReAuthenticateUserDialog;
import com.pk.shared.view.nav.BottomNav;
import com.pk.shared.view.toolbar.ToolbarLocations;

import locationfilter.LocationFilterTarget;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Selects the handler. Codes 0 through 10 each have their own case, and any other value,
     * negatives included, falls to the toolbar handler.
     */
    public final int switching_field;
    /**
     * Passed back to the handler as its first argument, so it must be an instance of the type cast
     * in the case for switching_field.
     */
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                AgeVerificationActivity.onNextClicked((AgeVerificationActivity) obj, view);
                return;
            case 1:
                ResetPasswordActivity.onNotDockedButtonClick((ResetPasswordActivity) obj, view);
                return;
            case 2:
                CommonCreateProfileActivity.onNavigationClick((CommonCreateProfileActivity) obj, view);
                return;
            case 3:
                // Casts to LocationFilterTarget rather than to the activity type, so the target
                // only needs to be a LocationFilterTarget.
                LocationFilterActivity.onDistanceOptionClick((LocationFilterTarget) obj, view);
                return;
            case 4:
                CommonSettingsFragment.onSignOutClick((CommonSettingsFragment) obj, view);
                return;
            case 5:
                OnBoardingActivity.onPrivacyButtonClick((OnBoardingActivity) obj, view);
                return;
            case 6:
                PreferencesAdapter.ItemViewHolder.onItemClick((PreferencesAdapter.ItemViewHolder) obj, view);
                return;
            case 7:
                SMSOptInFragment.onSkipClick((SMSOptInFragment) obj, view);
                return;
            case 8:
                AlertDialog.onSecondaryConfirmClick((AlertDialog) obj, view);
                return;
            case 9:
                ReAuthenticateUserDialog.onCancelClick((ReAuthenticateUserDialog) obj, view);
                return;
            case 10:
                BottomNav.BottomNavOption.dispatchClick((BottomNav.BottomNavOption) obj, view);
                return;
            // Reached for code 11 and for any code outside 0 to 10, so an unexpected code still
            // runs the toolbar handler instead of doing nothing.
            default:
                ToolbarLocations.onToolbarClick((ToolbarLocations) obj, view);
                return;
        }
    }
}
