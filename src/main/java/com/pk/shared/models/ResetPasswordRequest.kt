/*
 * Carries the email address for a password reset request.
 */
package com.pk.shared.models

data class ResetPasswordRequest(var email: String)
