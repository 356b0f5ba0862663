/*
 * Turns user actions and account state into analytics. Each method logs a Firebase Analytics event
 * or user property through instance, using the logEvent and logUserProperty extensions. Some
 * methods also report to AppsFlyer, to a Salesforce event endpoint through Retrofit, or to
 * Dynatrace, Crashlytics or MelvalorInitializer. Event methods return nothing and keep no state
 * between calls, while the set methods write user properties that a later call with the same key
 * replaces. The shared state is instance, built from BigBrother.app at construction, and
 * screenName, which trackError reads. Parameter values come from the inputs: lists are
 * comma-joined, coupons become "id : name" and game ids are sent as strings.
 */
package com.pk.ui

import com.dynatrace.android.agent.Dynatrace
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.pk.feature.create_profile.AppsFlyer
import com.pk.initializers.BigBrother
import com.pk.initializers.MelvalorInitializer
import com.pk.shared.extension.logEvent
import com.pk.shared.extension.logUserProperty
import com.pk.shared.extension.pick
import com.pk.shared.extension.trimEnd
import com.pk.shared.extension.trimStart
import com.pk.shared.models.SalesForceEvent
import com.pk.shared.models.User
import com.pk.shared.models.account.KwikCardAccount
import com.pk.shared.repository.challengeTracker.ChallengeStatus
import com.pk.shared.repository.challengeTracker.ChallengeType
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.SilentHandler

/**
 * The class is open but none of its members are, so a subclass can add behaviour yet cannot
 * override any tracking method or property.
 */
open class CommonAnalytics {

    /**
     * Length budget used only by trackError, where both error strings are trimmed against it after
     * subtracting the prefix that is put in front of them.
     */
    val MAX_LENGTH = 99

    /**
     * Created when the object is constructed, so BigBrother.app must already be available by then.
     * Every Firebase Analytics event and user property below goes through this field, and because
     * it is a var, a replacement instance takes effect for all later calls.
     */
    var instance: FirebaseAnalytics = FirebaseAnalytics.getInstance(BigBrother.app)

    //region account
    fun setAccounts(accounts: List<KwikCardAccount>) {
        // Both properties are comma lists in account order. mapNotNull drops accounts whose
        // overview or accountType is null, so an empty list, or data where every value is null,
        // writes an empty string.
        instance.logUserProperty(
            "cardAccountType",
            accounts.mapNotNull { it.overview?.accountType }.joinToString(",")
        )

        // Only each account's first card is read; getOrNull(0) yields null for a null or empty
        // cards list, and that account is skipped. The two lists skip independently, so their
        // positions need not line up: account A with a type but no cards and account B with no
        // overview but one card give one type from A and one status from B.
        instance.logUserProperty(
            "cardStatus",
            accounts.mapNotNull { it.cards?.getOrNull(0)?.status }.joinToString(",")
        )
    }

    fun setAgeVerifiedStatus(isVerified: Boolean) {
        // Writes the capitalised text "True" or "False", chosen by pick from isVerified, not a
        // boolean, so reports must match those exact strings.
        instance.logUserProperty("ageVerifiedStatus", pick(isVerified, "True", "False"))
    }

    fun trackAgeVerificationComplete() {
        instance.logEvent("ageVerification_complete")
    }

    fun trackAgeVerificationStart() {
        instance.logEvent("ageVerification_start")
    }

    fun trackGiftCardLinkComplete() {
        instance.logEvent("giftCard_link_complete")
    }

    fun trackGiftCardLinkStart() {
        instance.logEvent("giftCard_link_start")
    }

    fun trackGiftCardRemoved() {
        instance.logEvent("giftCard_removed")
    }

    fun setGiftCardCount(cardCount: Int) {
        // User properties are set as strings here, so a count of 3 is stored as "3".
        instance.logUserProperty("giftCardCount", cardCount.toString())
    }

    fun trackGiftCardsView() {
        instance.logEvent("giftCards_view")
    }

    fun trackBarcodeApply() {
        instance.logEvent("barcode_kwikCardApply_click")
    }

    fun trackBarcodeLoyalty() {
        instance.logEvent("barcode_loyalty")
    }

    fun trackBarcodePayment() {
        instance.logEvent("barcode_payment")
    }

    fun trackBarcodeLinkStart() {
        instance.logEvent("enableMobilePayment_start")
    }

    fun trackBarcodeLinkComplete() {
        instance.logEvent("enableMobilePayment_complete")
    }

    fun trackLoyaltyCardLinked() {
        instance.logEvent("loyalty_card_link")
    }

    fun trackPasswordResetFromSettings() {
        instance.logEvent("password_reset_settings")
    }

    fun trackAccountInfoUpdated() {
        instance.logEvent("account_info_updated")
    }
    //endregion

    //region program
    fun setActiveChallenge(type: ChallengeType, challengeStatus: ChallengeStatus) {
        // Packs three comma-separated fields into one property value using the enum constant
        // names, in the form "True,<type name>,<status name>". setNoActiveChallenge writes "False"
        // to the same key, so whichever of the two runs last decides the value.
        instance.logUserProperty(
            "activeChallenge",
            "True,${type.name},${challengeStatus.name}"
        )
    }

    fun setNoActiveChallenge() {
        instance.logUserProperty("activeChallenge", "False")
    }

    fun trackChallengeDetailsView(type: ChallengeType, name: String, status: ChallengeStatus) {
        instance.logEvent("challengeDetails_view") {
            // type.name and status.name are Kotlin enum constant names, so renaming a constant
            // changes the reported value.
            putString("challengeType", type.name)
            putString("challengeName", name)
            putString("challengeStatus", status.name)
        }
    }

    fun trackChallengeActivated(type: ChallengeType, name: String) {
        instance.logEvent("challenge_activated") {
            putString("challengeType", type.name)
            putString("challengeName", name)
        }
    }

    fun trackOffersCouponsViewed(category: String) {
        // Chooses the label with a case-sensitive match on "All". "All" gives Fleet App - View
        // "Coupons" Offers Page, while "Snacks" gives Fleet App - Filter "Snacks" Offers Page. A
        // value such as "all" takes the Filter branch.
        val scrName = "Fleet App - ${if (category == "All") "View" else "Filter"} \"${
            if (category == "All") "Coupons" else category
        }\" Offers Page"
        // The label built above goes in as the second logEvent argument, and the raw category also
        // goes in as selectedCategory.
        instance.logEvent("offers_coupons_viewed", scrName) {
            putString("selectedCategory", category)
        }
    }

    fun trackOffersCouponDetailsViewed(
        couponId: String,
        couponName: String,
        couponAdded: Boolean,
        category: String
    ) {
        instance.logEvent("offers_couponDetails_viewed") {
            // couponId and couponName are combined as "id : name", the same form trackCouponSaved
            // sends to Firebase and AppsFlyer, so the values can be matched across events.
            // couponStatus is "Added" or "Available", chosen by pick from couponAdded.
            putString("couponId", "$couponId : $couponName")
            putString("selectedCategory", category)
            putString("couponStatus", pick(couponAdded, "Added", "Available"))
        }
    }

    fun trackOffersFuelDiscountsViewed() {
        instance.logEvent(
            "offers_fuelDiscounts_viewed",
            "Fleet App - View \"Bonus Points\" Offers Page"
        )
    }

    fun trackOffersDailyDealsViewed() {
        instance.logEvent(
            "offers_dailyDeals_viewed",
            "Fleet App - View \"Daily Deals\" Offers Page"
        )
    }

    fun trackCouponSaved(
        couponId: String,
        couponName: String,
        category: String,
        savedLocation: String
    ) {
        // AppsFlyer receives the event before Firebase does. Both get the identical "id : name"
        // string, which AppsFlyer gets under af_content_type.
        AppsFlyer.track("af_coupon_saved", hashMapOf<String, Any>("af_content_type" to "$couponId : $couponName"))
        instance.logEvent("offers_coupon_saved") {
            putString("couponId", "$couponId : $couponName")
            putString("selectedCategory", category)
            putString("savedLocation", savedLocation)
        }
    }

    fun trackMapFiltersApplied(filters: List<String>) {
        instance.logEvent("map_filters_applied") {
            // An empty filter list still sends the parameter, with an empty string as its value.
            putString("filters", filters.joinToString(","))
        }
    }

    fun trackContactUsViewed() {
        instance.logEvent("contactUs_view")
    }

    fun trackContactUsFQAClick() {
        instance.logEvent("contactUs_FAQs_click")
    }

    fun trackContactUsFormClick() {
        instance.logEvent("contactUs_form_click")
    }

    fun trackContactUsFormSubmit(category: String?) {
        instance.logEvent("contactUs_form_submit") {
            // category goes to putString even when it is null, unlike trackInboxMessageViewed,
            // which leaves out its parameter when the subject is null.
            putString("formCategory", category)
        }
    }

    fun trackContactUsAppReviewFormSubmit() {
        instance.logEvent("contactUs_appReviewForm_submit")
    }

    fun trackSweepstakesViewed(sweepstakesName: String) {
        instance.logEvent("sweepstake_viewed") {
            putString("sweepstakeName", sweepstakesName)
        }
    }

    fun trackSweepstakesEntered(sweepstakesName: String, entryCount: Int) {
        // AppsFlyer gets the entry count as an Int in af_quantity next to the name in
        // af_content_type. The map is typed String to Any so both values fit.
        AppsFlyer.track(
            "af_sweepstake_entry",
            hashMapOf<String, Any>("af_content_type" to sweepstakesName, "af_quantity" to entryCount)
        )
        instance.logEvent("sweepstake_entry") {
            putString("sweepstakeName", sweepstakesName)
            putInt("sweepstakeEntryCount", entryCount)
        }
    }

    fun trackBrewersVoucherRedeemption(voucherQuantity: Int, gameId: Int) {
        instance.logEvent("voucherGame_voucher_redeemed") {
            putInt("voucherQuantityCount", voucherQuantity)
            // gameId is sent as a string here and in every other game event of this class, while
            // quantities and counts stay integers, so reports that join events by gameId see one
            // type.
            putString("gameId", gameId.toString())
        }
        // Posted after the Firebase event. Retrofit's enqueue runs the call asynchronously, so
        // this method returns before the request finishes and the result goes to the SilentHandler
        // callback. SalesForceEvent carries only the event name, so the quantity and gameId reach
        // Firebase alone.
        RetrofitSetupInitializer.common()
            .postSalesforceEvent(SalesForceEvent("voucherGame_voucher_redeemed"))
            .enqueue(SilentHandler())
    }

    fun trackPullTabDashboardView() {
        instance.logEvent("pullTab_gameDashboard_view")
    }

    fun trackPullTabPrizeAwardComplete(
        gameId: Int,
        pullCardType: String,
        pullPrize: String,
        visitsWon: Int?,
        pointsWon: Int?,
        entriesWon: Int?
    ) {
        instance.logEvent("pullTab_prizeAwarded_complete") {
            putString("gameId", gameId.toString())
            putString("pullCardType", pullCardType)
            putString("pullPrize", pullPrize)
            // Each prize kind is added only when non-null, so a missing parameter means no value
            // was passed, while 0 is still sent. With visitsWon null, pointsWon 50 and entriesWon
            // 0, the event carries pointsWon 50 and entriesWon 0.
            if (visitsWon != null) putInt("visitsWon", visitsWon)
            if (pointsWon != null) putInt("pointsWon", pointsWon)
            if (entriesWon != null) putInt("entriesWon", entriesWon)
        }
        // The Salesforce event reuses the Firebase event name exactly, and it carries none of the
        // prize details.
        RetrofitSetupInitializer.common().postSalesforceEvent(
            SalesForceEvent("pullTab_prizeAwarded_complete")
        ).enqueue(
            SilentHandler()
        )
    }

    fun trackPullTabBonusTicketExchange(bonusTicketsCount: Int) {
        instance.logEvent("pullTab_bonusTickets_exchange") {
            putInt("bonusTicketsCount", bonusTicketsCount)
        }
    }

    fun trackPullTabBonusTicketExchangeView() {
        instance.logEvent("pullTab_bonusTickets_view")
    }

    fun trackPullTabRulesView() {
        instance.logEvent("pullTab_gameRules_view")
    }

    fun trackPullTabRulesAccepted() {
        instance.logEvent("pullTab_gameRules_accepted")
    }

    fun trackScratchGameDashboardView() {
        instance.logEvent("scratchGame_gameDashboard_view")
    }

    fun trackScratchGamePrizeAwardComplete(
        gameId: Int,
        scratchCardType: String,
        scratchPrize: String,
        visitsWon: Int?,
        pointsWon: Int?,
        entriesWon: Int?
    ) {
        // Same rules as the pull tab prize event: the card type and prize go under
        // scratch-prefixed keys, and the prize counts appear only when non-null.
        instance.logEvent("scratchGame_prizeAwarded_complete") {
            putString("gameId", gameId.toString())
            putString("scratchCardType", scratchCardType)
            putString("scratchPrize", scratchPrize)
            if (visitsWon != null) putInt("visitsWon", visitsWon)
            if (pointsWon != null) putInt("pointsWon", pointsWon)
            if (entriesWon != null) putInt("entriesWon", entriesWon)
        }
        RetrofitSetupInitializer.common().postSalesforceEvent(
            SalesForceEvent("scratchGame_prizeAwarded_complete")
        ).enqueue(SilentHandler())
    }

    fun trackScratchGameBonusTicketExchange(bonusTicketsCount: Int) {
        instance.logEvent("scratchGame_bonusTickets_exchange") {
            putInt("bonusTicketsCount", bonusTicketsCount)
        }
    }

    fun trackScratchGameBonusTicketExchangeView() {
        instance.logEvent("scratchGame_bonusTickets_view")
    }

    fun trackScratchGameRulesView() {
        instance.logEvent("scratchGame_gameRules_view")
    }

    fun trackScratchGameRulesAccepted() {
        instance.logEvent("scratchGame_gameRules_accepted")
    }

    fun setLoyaltyID(loyaltyID: String) {
        // report the user identity to Dynatrace
        Dynatrace.identifyUser(loyaltyID)
        // The same loyaltyID becomes the user id in Firebase Analytics, Crashlytics and AppsFlyer,
        // and also the loyaltyId user property, so every sink keys on one identifier. Firebase
        // attaches a user id only to events logged after it is set.
        instance.setUserId(loyaltyID)
        FirebaseCrashlytics.getInstance().setUserId(loyaltyID)
        AppsFlyer.setCustomerUserId(loyaltyID)
        instance.logUserProperty("loyaltyId", loyaltyID)
    }

    fun setUser(user: User) {
        // Falls back to "Base" when preference is null, when getDriverType returns null or when it
        // returns an empty string. A non-empty type such as "Pro" is used as is.
        val driverType = user.preference?.getDriverType()?.takeIf { it.isNotEmpty() } ?: "Base"
        instance.logUserProperty("accountId", user.accountId)
        instance.logUserProperty("memberType", driverType)
        // If enrollments is null, the property value is null. Entries whose name is null are
        // dropped, so enrollments named A, null and B give "A,B".
        instance.logUserProperty("userEnrollments", user.enrollments?.mapNotNull { it.name }?.joinToString(","))
    }

    //endregion

    //region careers
    fun trackCareersMoreMenuClick() {
        // The second logEvent argument is a label in the same "Fleet App - ..." form that
        // trackRewardsScreenViewed hands to MelvalorInitializer.trackAction.
        instance.logEvent("careers_moreMenu_click", "Fleet App - Click \"Kwik Careers\" More Page")
    }
    //endregion

    //region inbox
    fun trackInboxMessageViewed(subject: String?) {
        instance.logEvent("inboxMessage_view") {
            // With a null subject, the event is still logged, just without messageSubject.
            if (subject != null) putString("messageSubject", subject)
        }
    }

    fun trackInboxViewed() {
        instance.logEvent("inbox_view", "Fleet App - View Inbox Page")
    }
    //endregion

    //region profile
    fun trackPreferenceCenterView() {
        instance.logEvent("preferenceCenter_view")
    }
    //endregion

    //region locator
    fun trackLocationsLoginClick() {
        instance.logEvent("locations_login_click")
    }

    fun trackLocationsMoreMenuClick() {
        instance.logEvent("locations_moreMenu_click")
    }

    fun trackLocationsCall(storeID: String) {
        instance.logEvent("locations_call") {
            putString("storeId", storeID)
        }
    }

    fun trackLocationsOpenInMaps(storeID: String) {
        instance.logEvent("locations_open_in_maps") {
            putString("storeId", storeID)
        }
    }

    fun trackLocationsMoreInfo(storeID: String) {
        instance.logEvent("locations_more_info") {
            putString("storeId", storeID)
        }
    }

    fun trackLocationsSearch(query: String) {
        instance.logEvent("locations_search") {
            putString("searchQuery", query)
        }
    }

    fun trackLocationsMarkerClick(storeID: String) {
        instance.logEvent("locations_marker_click") {
            putString("storeId", storeID)
        }
    }
    //endregion

    //region fuel
    fun trackFuelDetailsViewed() {
        instance.logEvent("fuelDetails_view")
    }

    fun trackFuelDiscountMoreMenuClick() {
        // The label names "Bonus Points", the same text that trackOffersFuelDiscountsViewed uses
        // for its fuel discounts page.
        instance.logEvent("fuelDiscounts_moreMenu_click", "Fleet App - Click \"Bonus Points\" More Page")
    }
    //endregion

    //region fan points
    fun trackFanPointsView() {
        instance.logEvent("fanZone_fanPoints_view")
    }
    //endregion

    //region specials
    fun trackSpecialsMoreMenuClick() {
        instance.logEvent("specials_moreMenu_click", "Fleet App - Click \"Specials\" More Page")
    }

    fun trackSpecialsShare(shareMedium: String) {
        instance.logEvent("specials_share") {
            putString("shareMedium", shareMedium)
        }
    }
    //endregion

    //region mobile order
    fun trackMobileOrderHomeBannerClick() {
        instance.logEvent(
            "mobileOrder_homeBanner_click",
            "Fleet App - Click \"Order Now\" Rewards Page"
        )
    }

    fun trackMobileOrderMoreMenu() {
        instance.logEvent("mobileOrder_moreMenu_click", "Fleet App - Click \"Order Ahead\" More Page")
    }

    fun trackMobileOrderOrderCarryoutClick(storeID: String) {
        instance.logEvent("mobileOrder_orderCarryout_click", "Fleet App - Click \"Carryout\" Mobile Order") {
            putString("storeId", storeID)
        }
        // Unlike most paired events here, the Salesforce name differs from the Firebase one: the
        // click is logged as mobileOrder_orderCarryout_click and posted to Salesforce as
        // mobileOrder_carryout_start.
        RetrofitSetupInitializer.common().postSalesforceEvent(
            SalesForceEvent("mobileOrder_carryout_start")
        ).enqueue(
            SilentHandler()
        )
        // AppsFlyer receives the same af_mobileOrder_start name, with no values, for carryout,
        // delivery and curbside, so only Firebase and Salesforce tell the three order types apart.
        AppsFlyer.track("af_mobileOrder_start", null)
    }

    fun trackMobileOrderOrderDeliveryClick(storeID: String) {
        instance.logEvent("mobileOrder_orderDelivery_click", "Fleet App - Click \"Delivery\" Mobile Order") {
            putString("storeId", storeID)
        }
        // Posted to Salesforce as mobileOrder_delivery_start, with the store id kept to Firebase
        // only.
        RetrofitSetupInitializer.common().postSalesforceEvent(
            SalesForceEvent("mobileOrder_delivery_start")
        ).enqueue(
            SilentHandler()
        )
        AppsFlyer.track("af_mobileOrder_start", null)
    }

    fun trackMobileOrderOrderCurbsideClick(storeID: String) {
        instance.logEvent("mobileOrder_orderCurbside_click", "Fleet App - Click \"Curbside\" Mobile Order") {
            putString("storeId", storeID)
        }
        // Posted to Salesforce as mobileOrder_curbside_start, with the store id kept to Firebase
        // only.
        RetrofitSetupInitializer.common().postSalesforceEvent(
            SalesForceEvent("mobileOrder_curbside_start")
        ).enqueue(
            SilentHandler()
        )
        AppsFlyer.track("af_mobileOrder_start", null)
    }
    //endregion

    //region sweepstakes game
    fun trackSweepstakesGameDashboardView(gameId: Int) {
        instance.logEvent("sweepsGame_gameDashboard_view") {
            putString("gameId", gameId.toString())
        }
    }

    fun trackSweepstakesGameClick() {
        // This label is shared word for word by trackPullTabCtaClick and trackScratchGameCtaClick,
        // so only the event name separates the three taps.
        instance.logEvent("sweepsGame_CTA_click", "Fleet App - Click Marketing Game Rewards Page")
    }

    fun trackSweepstakesGameMoreMenuClick() {
        // Shares its label with trackPullTabMoreMenuClick and trackScratchGameMoreMenuClick, so
        // the event name is the only thing that tells them apart.
        instance.logEvent("sweepsGame_moreMenu_click", "Fleet App - Click Marketing Game More Page")
    }

    fun trackSweepstakesGameTicketExchangeView(gameId: Int) {
        instance.logEvent("sweepsGame_bonusTickets_view") {
            putString("gameId", gameId.toString())
        }
    }

    fun trackSweepstakesGameTicketExchange(count: Int, gameId: Int) {
        instance.logEvent("sweepsGame_bonusTickets_exchange") {
            putInt("bonusTicketsCount", count)
            putString("gameId", gameId.toString())
        }
    }

    fun trackSweepstakesGameSweepstakeDetailsView(name: String, gameId: Int) {
        instance.logEvent("sweepsGame_sweepsDetails_view") {
            putString("sweepstakeName", name)
            putString("gameId", gameId.toString())
        }
    }

    fun trackSweepstakesGameSweepstakeEntry(name: String, count: Int, gameId: Int) {
        instance.logEvent("sweepsGame_sweeps_entry") {
            putString("sweepstakeName", name)
            putInt("sweepstakeEntryCount", count)
            putString("gameId", gameId.toString())
        }
        // Salesforce gets only the event name, after the Firebase event. The sweepstake name,
        // count and gameId go to Firebase alone.
        RetrofitSetupInitializer.common().postSalesforceEvent(
            SalesForceEvent("sweepsGame_sweeps_entry")
        ).enqueue(
            SilentHandler()
        )
    }

    fun trackSweepstakesGameRulesView(gameId: Int) {
        instance.logEvent("sweepsGame_gameRules_view") {
            putString("gameId", gameId.toString())
        }
    }

    fun trackSweepstakesGameRulesAccepted(gameId: Int) {
        instance.logEvent("sweepsGame_gameRules_accepted") {
            putString("gameId", gameId.toString())
        }
    }
    //endregion

    fun trackPointsExchangeRedeemView(gameId: Int) {
        instance.logEvent("voucherGame_redeemVoucher_view") {
            putString("gameId", gameId.toString())
        }
    }

    fun voucherGameGetTicketsClick(gameId: Int) {
        instance.logEvent("voucherGame_getTickets_click") {
            putString("gameId", gameId.toString())
        }
    }

    fun trackVoucherGameDashboardView(gameId: Int) {
        instance.logEvent("voucherGame_gameDashboard_view") {
            putString("gameId", gameId.toString())
        }
    }

    fun trackVoucherGameRulesView(gameId: Int) {
        instance.logEvent("voucherGame_gameRules_view") {
            putString("gameId", gameId.toString())
        }
    }

    fun trackVoucherGameRulesAccepted(gameId: Int) {
        instance.logEvent("voucherGame_gameRules_accepted") {
            putString("gameId", gameId.toString())
        }
    }

    //region appupdate
    fun trackAppUpdateForced() {
        instance.logEvent("appUpdateForced_view")
    }

    fun trackAppUpdateRecommended() {
        instance.logEvent("appUpdateRecommended_view")
    }
    //endregion

    //region Sign Up
    fun trackRegisterStart() {
        // The sign-up steps are logged as separate events, so each step can be counted on its own,
        // and none of them reaches AppsFlyer or Salesforce.
        instance.logEvent("signUp_start")
    }

    fun trackRegisterLoyaltyNumber() {
        instance.logEvent("signUp_infoRewardCard")
    }

    fun trackRegisterProfile() {
        instance.logEvent("signUp_infoProfile")
    }
    //endregion

    //region Login
    fun trackLogin(method: String) {
        // Reports to three sinks in order: Firebase with the auth method, then AppsFlyer's login
        // tracker, then an asynchronous Salesforce post named login.
        instance.logEvent("login", "Fleet App - Authenticated Login") {
            putString("authMethod", method)
        }
        AppsFlyer.trackLogIn()
        RetrofitSetupInitializer.common().postSalesforceEvent(
            SalesForceEvent("login")
        ).enqueue(
            SilentHandler()
        )
    }
    //endregion

    //region Logout
    fun trackLogout() {
        // logout and signOut_click are separate events, and neither reaches AppsFlyer or
        // Salesforce, unlike trackLogin.
        instance.logEvent("logout")
    }

    fun trackLogoutClick() {
        instance.logEvent("signOut_click")
    }
    //endregion

    //region SMS Opt In
    fun trackSMSOptInView() {
        instance.logEvent("modalSMS_view")
    }

    fun trackSMSOptIn() {
        instance.logEvent("modalSMS_optIn")
    }

    fun trackSMSSkip() {
        instance.logEvent("modalSMS_no")
    }

    fun trackSMSClose() {
        instance.logEvent("modalSMS_close")
    }
    //endregion

    //region Age Restricted Coupons
    fun trackAgeRestrictedCoupons() {
        instance.logEvent("ageRestricted_browseOffers_click")
    }
    //endregion

    //region Melvalor
    fun trackRewardsScreenViewed() {
        // This sends only to Melvalor and logs no Firebase event.
        MelvalorInitializer.trackAction("Fleet App - View Rewards Page")
    }

    fun trackFanZoneTabClicked() {
        // Rewards Page taps carry labels in the same form as trackRewardsScreenViewed, which sends
        // its label only to Melvalor.
        instance.logEvent("fanZone_click", "Fleet App - Click \"Fan Zone\" Rewards Page")
    }

    fun trackPunchcardsClick() {
        instance.logEvent("punchcards_click", "Fleet App - Click \"Punchcards\" Rewards Page")
    }

    fun trackPullTabCtaClick() {
        instance.logEvent("pullTab_CTA_click", "Fleet App - Click Marketing Game Rewards Page")
    }

    fun trackFuelDiscountsClick() {
        instance.logEvent("fuelDetails_fuelDiscounts_click", "Fleet App - Click \"View Fuel Discounts\" Rewards Page")
    }

    fun trackSweepsteaksClick() {
        instance.logEvent("sweepstakes_click", "Fleet App - Click \"Sweepstakes\" Rewards Page")
    }

    fun trackScratchGameCtaClick() {
        instance.logEvent("scratchGame_CTA_click", "Fleet App - Click Marketing Game Rewards Page")
    }

    fun trackPullTabMoreMenuClick() {
        instance.logEvent("pullTab_moreMenu_click", "Fleet App - Click Marketing Game More Page")
    }

    fun trackScratchGameMoreMenuClick() {
        instance.logEvent("scratchGame_moreMenu_click", "Fleet App - Click Marketing Game More Page")
    }

    //region fcm
    fun trackLaunchFromPushMessage(message: String) {
        // The whole push message text is sent as pushMessage with no trimming, unlike the error
        // fields in trackError.
        instance.logEvent("push_message_launch") { putString("pushMessage", message) }
    }
    //endregion

    fun trackError(method: String, endpoint: String, code: String, response: String) {
        instance.logEvent("app_error") {
            // The limit passed to trimStart is MAX_LENGTH - 1 - method.length. For method "GET"
            // that is 95, and the "GET: " prefix adds 5 characters, so a 95-character endpoint
            // yields a 100-character value, the cap Firebase Analytics places on parameter values.
            putString(
                "errorEndpoint",
                "$method: ${endpoint.trimStart(MAX_LENGTH - 1 - method.length)}"
            )
            // errorLocation is whatever screenName holds when the error is logged. It stays "not
            // set" until something assigns screenName.
            putString("errorLocation", screenName)
            // The limit passed to trimEnd is MAX_LENGTH - code.length. For code "404" that is 96,
            // and "404 " adds 4 characters, so a 96-character response yields a 100-character
            // value.
            putString(
                "errorResponse",
                "$code ${response.trimEnd(MAX_LENGTH - code.length)}"
            )
        }
    }
    //endregion

    var screenName = "not set"

}
