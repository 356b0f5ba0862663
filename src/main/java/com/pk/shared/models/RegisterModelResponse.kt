/*
 * Holds the id and card number from registration, both null by default.
 */
package com.pk.shared.models

data class RegisterModelResponse(var id: String? = null, var cardNumber: String? = null)
