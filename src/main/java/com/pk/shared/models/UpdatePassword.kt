package com.pk.shared.models

import com.google.gson.annotations.SerializedName as b

/**
 * Serialized keys are capitalized, unlike the lowercase keys of the other models.
 */
class UpdatePassword(
    @b("Password")
    var password: String,

    @b("NewPassword")
    var NewPassword: String,

    @b("NewPasswordVerify")
    var NewPasswordVerify: String
)
