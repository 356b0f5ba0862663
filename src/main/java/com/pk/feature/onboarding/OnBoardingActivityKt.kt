/*
 * Key for the intent extra that carries a login failure message to display.
 */
package com.pk.feature.onboarding

const val INTENT_EXTRA_LOGIN_FAILURE_REASON = "INTENT_EXTRA_LOGIN_FAILURE_REASON"
