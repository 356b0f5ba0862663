/*
 * Immutable snapshot of multi-factor settings: for authenticator, email and phone, flags for
 * enabled, can-enable and can-disable, plus overall flags and contact details.
 */
package com.pk.feature.mfa

/**
 * Only phoneNumber may be null; email is always non-null, so callers cannot tell a missing email
 * from its value.
 */
data class MFASettings(
    val authenticatorMfaCanDisable: Boolean,
    val authenticatorMfaCanEnable: Boolean,
    val authenticatorMfaEnabled: Boolean,
    val canDisableMfa: Boolean,
    val email: String,
    val emailConfirmed: Boolean,
    val emailMfaCanDisable: Boolean,
    val emailMfaCanEnable: Boolean,
    val emailMfaEnabled: Boolean,
    val mfaEnabled: Boolean,
    val phoneMfaCanDisable: Boolean,
    val phoneMfaCanEnable: Boolean,
    val phoneMfaEnabled: Boolean,
    val phoneNumber: String?,
    val phoneNumberConfirmed: Boolean
)
