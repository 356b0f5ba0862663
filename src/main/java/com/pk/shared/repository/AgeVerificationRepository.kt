/*
 * Sends the age-verification calls (eligibility check, quiz fetch and quiz submit) through
 * Api.get(), with each result going straight to the caller's handler rather than to the inherited
 * LiveData.
 */
package com.pk.shared.repository

import com.pk.feature.age_verification.QuizRequest
import com.pk.feature.age_verification.QuizResponse
import com.pk.feature.age_verification.QuizSubmitRequest
import com.pk.shared.models.SuccessResponse
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler

object AgeVerificationRepository : BaseRepository<Any>() {

	fun canVerify(handler: APIHandler<SuccessResponse>) = Api.get().ageVerificationCanVerify().enqueue(handler)

	fun getAgeVerificationQuiz(quizRequest: QuizRequest, handler: APIHandler<QuizResponse>) =
		Api.get().ageVerificationQuiz(quizRequest).enqueue(handler)

	/**
	 * This is empty because each request is started by its own method, so the inherited get()
	 * sends nothing.
	 */
	override fun getApi() {}

	fun submitAgeVerificationQuiz(
		quizSubmitRequest: QuizSubmitRequest,
		handler: APIHandler<QuizResponse>,
	) = Api.get().submitAgeVerificationQuiz(quizSubmitRequest).enqueue(handler)

}
