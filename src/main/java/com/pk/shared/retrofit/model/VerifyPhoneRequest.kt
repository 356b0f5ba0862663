/*
 * Holds a mutable verification code and an account type that defaults to "fleet".
 */
package com.pk.shared.retrofit.model

data class VerifyPhoneRequest(
    var verificationCode: String,
    val accountType: String = "fleet"
)
