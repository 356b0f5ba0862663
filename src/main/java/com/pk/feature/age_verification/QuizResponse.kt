/*
 * Holds quiz questions with their answer choices and a token; every nested level is Parcelable.
 */
package com.pk.feature.age_verification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QuizResponse(
    val questions: List<Question>,
    val token: String
) : Parcelable {
    @Parcelize
    data class Question(
        val answers: List<Answer>,
        val id: String,
        val prompt: String
    ) : Parcelable {
        @Parcelize
        data class Answer(
            val text: String
        ) : Parcelable {
            /**
             * Returns only the text, so anything that displays an answer via toString shows the
             * bare choice.
             */
            override fun toString(): String {
                return text
            }
        }
    }
}
