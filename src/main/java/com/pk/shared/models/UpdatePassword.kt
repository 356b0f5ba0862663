/*
 * Carries the current password, the new one and its repeat, serialized by Gson under capitalized
 * keys.
 */
package com.pk.shared.models

import com.google.gson.annotations.SerializedName

class UpdatePassword(
    @SerializedName("Password")
    var password: String,

    @SerializedName("NewPassword")
    var NewPassword: String,

    @SerializedName("NewPasswordVerify")
    var NewPasswordVerify: String
)
