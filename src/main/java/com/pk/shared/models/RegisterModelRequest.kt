/*
 * Every field of the registration request is nullable and starts null, so a caller sets only what
 * it has. dotNumber is a Long, and the marketing, service and terms flags are nullable Booleans,
 * so unset stays distinct from false.
 */
package com.pk.shared.models

class RegisterModelRequest {
    var cardNumber: String? = null
    var salutation: String? = null
    var firstName: String? = null
    var middleInitial: String? = null
    var lastName: String? = null
    var phone: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var region: String? = null
    var postalCode: String? = null
    var country: Country? = null
    var dateOfBirth: String? = null
    var driverType: String? = null
    var companyName: String? = null
    var dotNumber: Long? = null
    var allowAlcoholMarketing: Boolean? = null
    var allowTobaccoMarketing: Boolean? = null
    var serviceMember: Boolean? = null
    var acceptTermsConditions: Boolean? = null
}
