/*
 * Gathers answers keyed by question id plus a token, both empty until filled.
 */
package com.pk.feature.age_verification

data class QuizSubmitRequest(
    var answers: MutableList<Answer> = mutableListOf(),
    var token: String? = null
) {
    data class Answer(
        val answer: String,
        val id: String
    )
}
