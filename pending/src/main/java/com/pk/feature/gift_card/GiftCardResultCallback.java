/*
 * Forwards an activity result code and its intent to one of two static result handlers, picked by
 * the integer given at construction.
 */
package com.pk.feature.gift_card;

import android.content.Intent;

import com.synevo.iface.IResultCallback;
import com.pk.feature.onboarding.OnBoardingActivity;

public final class GiftCardResultCallback implements IResultCallback {
    public final int selector;

    public GiftCardResultCallback(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onResult(final int n, final Intent intent) {
        // selector picks which screen handles the result
        switch(selector) {
            case 0:
                GiftCardsFragment.onLinkGiftCardResult(n, intent);
                break;
            // Every selector except 0 lands here, so both 1 and 7 reach the tutorial result
            // handler.
            default:
                OnBoardingActivity.onTutorialResult(n, intent);
                break;
        }
    }
}
