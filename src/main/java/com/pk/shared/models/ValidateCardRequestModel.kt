/*
 * An empty class: it has no fields and only the default constructor.
 */
package com.pk.shared.models

class ValidateCardRequestModel
