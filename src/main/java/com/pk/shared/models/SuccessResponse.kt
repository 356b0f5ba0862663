/*
 * Holds one flag telling whether a call succeeded.
 */
package com.pk.shared.models

data class SuccessResponse(val isSuccessful: Boolean)
