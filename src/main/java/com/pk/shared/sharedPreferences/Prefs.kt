/*
 * Collects session, sign-up, rating-prompt, loyalty and cached response values as properties
 * delegated to typed preference wrappers, each bound to a string key and a default. Plain values
 * use the String, Long, Int and Boolean delegates, while gift cards and the barcode go through a
 * JSON delegate that is given the target class. The login counter is the only value changed by a
 * method here.
 */
package com.pk.shared.sharedPreferences

import com.pk.feature.gift_card.GiftCard
import com.pk.feature.scan_tab.BarcodeResponse
import com.pk.shared.services.delegates.BooleanPreference
import com.pk.shared.services.delegates.IntPreference
import com.pk.shared.services.delegates.JsonPreference
import com.pk.shared.services.delegates.LongPreference
import com.pk.shared.services.delegates.StringPreference

object Prefs {
    var nonce: String? by StringPreference("NONCE", defaultValue = null)
    var key: String? by StringPreference("KEY", defaultValue = null)
    var signUpStartTime: Long by LongPreference("KEY_SIGNUP_START_TIME", defaultValue = 0L)
    var accountManagerIntroShown: Boolean by BooleanPreference("KEY_ACCOUNT_MANAGEMENT_INTRO", defaultValue = false)

    var ratingPromptTimestamp1: Long by LongPreference("KEY_RATING_DIALOG_TIMESTAMP_1", defaultValue = 0L)
    var ratingPromptTimestamp2: Long by LongPreference("KEY_RATING_DIALOG_TIMESTAMP_2", defaultValue = 0L)
    var ratingPromptTimestamp3: Long by LongPreference("KEY_RATING_DIALOG_TIMESTAMP_3", defaultValue = 0L)

    var ratingPromptShownThisRelease: Boolean by BooleanPreference("RATING_DIALOG_146", defaultValue = false)
    var logInSessions: Int by IntPreference("KEY_LOG_IN_SESSION_COUNT", defaultValue = 0)

    var registrationCardNumber: String? by StringPreference("TEMP_REG_CARD_NUMBER", defaultValue = null)

    var giftCards: Array<GiftCard>? by JsonPreference(
        "USER_GIFT_CARDS",
        Array<GiftCard>::class.java,
        null
    )

    var barcode: BarcodeResponse? by JsonPreference("BARCODE", BarcodeResponse::class.java, null)

    var loyaltyId: String? by StringPreference("LOYALTY_ID", defaultValue = "")
    var accountId: String? by StringPreference("ACCOUNT_ID", defaultValue = "")

    /**
     * The ++ reads the count through the delegate's getter and writes the result through its
     * setter; from the default 0, the first call leaves 1.
     */
    fun incrementLogInSessionCount() {
        logInSessions++
    }
}
