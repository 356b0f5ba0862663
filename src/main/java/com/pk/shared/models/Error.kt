/*
 * Holds an error payload parsed by Gson from the JSON keys errorMessage, type and
 * validationFailures. It also has two fields that parsing does not fill: an ErrorType category and
 * an integer code, which starts at 0.
 */
package com.pk.shared.models

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@Keep
@StabilityInferred(parameters = 0)
class Error {
    @SerializedName("errorMessage")
    var message: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("validationFailures")
    var validationErrors: MutableList<ValidationError> = mutableListOf()

    var errorType: ErrorType? = null
    var code: Int = 0

    @StabilityInferred(parameters = 0)
    data class ValidationError(@SerializedName("entity") var entity: String,
                               @SerializedName("message") var message: String,
                               @SerializedName("errorMessage") var errorMessage: String) {
        /**
         * Returns errorMessage only when message has zero length; a message made only of spaces is
         * still returned.
         */
        fun getErrorMessageOrMessage(): String = if (this.message.isEmpty()) this.errorMessage else this.message
    }
}
