/*
 * Body carrying exam answers, usually produced by VerificationExamRequestBuilder.buildRequest.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import java.util.ArrayList

data class VerificationExamRequest(
        var responses : ArrayList<VerificationExamResponse> = ArrayList(),
        var sessionId : String? = null,
        var applicationId : String = ""
)
