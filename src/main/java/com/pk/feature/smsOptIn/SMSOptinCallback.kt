/*
 * Host contract for SMSOptInFragment: its two outcomes, plus updateAPI, which receives the opt-in
 * block.
 */
package com.pk.feature.smsOptIn

interface SMSOptinCallback {
    fun smsOptIn()
    fun smsSkip()
    fun updateAPI(target: () -> Unit)
}
