/*
 * Wraps the applicant identifier for a credit check, and Gson writes applicantID under the JSON
 * key "ApplicantId" because of the annotation.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import androidx.compose.runtime.internal.StabilityInferred

import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class CreditCheckRequest(
    @SerializedName("ApplicantId")
    var applicantID : String? = null) {

    override fun toString(): String {
        return "CreditCheckRequest(applicantID=$applicantID)"
    }
}
