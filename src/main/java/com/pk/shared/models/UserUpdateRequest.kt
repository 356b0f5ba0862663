/*
 * Mutable fields for a profile update, all null until set; it repeats UserAddress's fields instead
 * of holding one.
 */
package com.pk.shared.models

class UserUpdateRequest {
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var region: String? = null
    var postalCode: String? = null
    var country: Country? = null
    var phoneType: String? = null
    var driverType: String? = null
    var companyName: String? = null
    var dotNumber: Long? = null
}
