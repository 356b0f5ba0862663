/*
 * Address fields as a Parcelable data class, so it can travel in a Bundle; every field defaults to
 * null.
 */
package com.pk.shared.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserAddress(
    var address1: String? = null,
    var address2: String? = null,
    var city: String? = null,
    var region: String? = null,
    var postalCode: String? = null,
    var country: Country? = null
) : Parcelable
