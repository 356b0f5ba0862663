/*
 * One id and answer pair inside a verification exam request.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

data class VerificationExamResponse(
        var id : String? = null,
        var answer : String? = null
)
