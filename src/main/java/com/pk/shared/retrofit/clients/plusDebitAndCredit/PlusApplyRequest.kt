/*
 * Base request body for a card application. Codes, the loyalty id, the username and the device IP
 * address are fixed when an instance is built. The apply methods then copy user, account security,
 * statement and cardholder data into it before it is sent.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import com.pk.shared.models.CardHolder
import com.pk.shared.models.User
import com.pk.shared.repository.UserRepository
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.util.getIPAddress

import com.google.gson.annotations.SerializedName

import java.net.SocketException

abstract class PlusApplyRequest @Throws(SocketException::class) constructor() {

    var applicant = Applicant()
    @SerializedName("ApplicationCode")
    val applicationCode = "2"
    @SerializedName("PromotionCode")
    val promotionCode = "2"
    @SerializedName("DenialType")
    val denialType = "3"
    val loyaltyNumber = Prefs.loyaltyId
    /**
     * This is null when the repository holds no value or no data at construction time.
     */
    val emailAddress = UserRepository.get().value?.data?.username
    /**
     * This runs during construction, which is why the constructor is declared to throw
     * SocketException.
     */
    val registeredFromIpAddress = getIPAddress()
    val promoCode = "0"
    var eStatements = false
    var sessionId : String? = null
    var cardHolders : List<PlusApplyCardHolder>? = null

    fun applyAdditionalInfo(additionalInformation: AdditionalInformation) {
        eStatements = additionalInformation.eStatementOptIn
    }

    fun applyUser(user: User) {
        applicant.applyUser(user)
    }

    fun applyAccountSecurity(accountSecurity: AccountSecurity) {
        applicant.applyAccountSecurity(accountSecurity)
    }

    fun applyCardHolders(security : AccountSecurity?, cardHolders : ArrayList<CardHolder>) {
        // When security is given, the applicant is added as the first cardholder with its PIN
        val updatedCardholders = ArrayList(cardHolders)
        security?.let {
            updatedCardholders.add(0, CardHolder().apply {
                // The names are read from applicant at this moment, so they reflect only what
                // applyUser has set by then.
                firstName = applicant.firstname
                lastName = applicant.lastname
                pin = it.pin
            })
        }

        val appliedCardholders = ArrayList<PlusApplyCardHolder>()
        // Each entry maps one to one, so two given holders plus security give three entries.
        updatedCardholders.forEach {
            appliedCardholders.add(PlusApplyCardHolder().apply {
                setName(it.firstName,it.lastName)
                securityId = it.pin
            })
        }
        // This replaces any earlier list rather than adding to it.
        this.cardHolders = appliedCardholders
    }
}
