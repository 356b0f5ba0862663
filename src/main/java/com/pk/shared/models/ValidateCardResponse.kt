/*
 * Has no fields, so an instance carries nothing but its type.
 */
package com.pk.shared.models

class ValidateCardResponse
