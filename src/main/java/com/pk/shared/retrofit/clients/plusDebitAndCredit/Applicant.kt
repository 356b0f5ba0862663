/*
 * Gathers applicant fields from a User and an AccountSecurity. It splits SSN and phone strings
 * into fixed-width pieces, and applyUser returns the same instance so calls can chain.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import androidx.annotation.Keep
import com.pk.shared.models.User
import com.google.gson.annotations.SerializedName

@Keep
class Applicant {
    var firstname: String? = null
    var middleInitial: String? = null
    var lastname: String? = null
    var birthDate: String? = null
    var ssn1: String? = null
    var ssn2: String? = null
    var ssn3: String? = null
    var motherMaidenName: String? = null
    var streetAddress: String? = null
    var city: String? = null

    /**
     * Gson reads and writes this field under the JSON key "zip5".
     */
    @SerializedName("zip5")
    var zip: String? = null
    var stateOrProvince: String? = null
    var dayPhoneArea: String? = null
    var dayPhonePrefix: String? = null
    var dayPhoneLineNumber: String? = null
    var eveningPhoneArea: String? = null
    var eveningPhonePrefix: String? = null
    var eveningPhoneLineNumber: String? = null

    /**
     * Needs at least 9 characters, or slice throws. For example, "123456789" becomes "123", "45"
     * and "6789", and anything past index 8 is ignored.
     */
    fun setSSN(ssn: String) {
        ssn1 = ssn.slice(0..2)
        ssn2 = ssn.slice(3..4)
        ssn3 = ssn.slice(5..8)
    }

    /**
     * Brackets, dashes and spaces are stripped first. "(555) 123-4567" becomes "5551234567", then
     * "555", "123" and "4567". Fewer than 10 digits left makes slice throw.
     */
    fun setDayPhone(rawPhone: String) {
        val phone = rawPhone
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")
            .replace(" ", "")
        dayPhoneArea = phone.slice(0..2)
        dayPhonePrefix = phone.slice(3..5)
        dayPhoneLineNumber = phone.slice(6..9)
    }

    fun setEveningPhone(rawPhone: String) {
        val phone = rawPhone
            .replace("(", "")
            .replace(")", "")
            .replace("-", "")
            .replace(" ", "")
        eveningPhoneArea = phone.slice(0..2)
        eveningPhonePrefix = phone.slice(3..5)
        eveningPhoneLineNumber = phone.slice(6..9)
    }

    /**
     * The pin is not copied. A null ssn leaves the three ssn fields unchanged.
     */
    fun applyAccountSecurity(accountSecurity: AccountSecurity) {
        motherMaidenName = accountSecurity.mmn
        accountSecurity.ssn?.let { setSSN(it) }
    }

    /**
     * Only the day phone is set from user.phone. A null address leaves all four address fields
     * null.
     */
    fun applyUser(
        user: User
    ): Applicant {
        firstname = user.firstName
        middleInitial = user.middleInitial
        lastname = user.lastName
        birthDate = user.dateOfBirth
        streetAddress = user.address?.address1
        city = user.address?.city
        zip = user.address?.postalCode
        stateOrProvince = user.address?.region
        user.phone?.let { setDayPhone(it) }
        return this
    }
}
