/*
 * Entry points for the plus debit and credit flow. Each function gets the shared Retrofit service
 * from RetrofitSetupInitializer.common(), builds the call for its endpoint and enqueues it
 * asynchronously. The result arrives later through the supplied ApiResponseInterface, wrapped in a
 * LegacyApiCallback, so none of these functions returns a value or blocks.
 */
package com.pk.shared.retrofit.clients.plusDebitAndCredit

import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.callbacks.LegacyApiCallback
import com.pk.shared.retrofit.callbacks.LegacyApiCallback.ApiResponseInterface

fun creditCheck(request: CreditCheckRequest, callback: ApiResponseInterface<CreditCheckResponse>) {
    RetrofitSetupInitializer.common().creditCheck(request).enqueue(LegacyApiCallback(callback))
}

fun registerCredit(request: CreditApplyRequest, callback: ApiResponseInterface<ApplicantVerificationResponse>) {
    RetrofitSetupInitializer.common().registerCredit(request).enqueue(LegacyApiCallback(callback))
}

fun registerDebit(request: DebitApplyRequest, callback: ApiResponseInterface<ApplicantVerificationResponse>) {
    RetrofitSetupInitializer.common().registerDebit(request).enqueue(LegacyApiCallback(callback))
}

/**
 * Takes the applicationID as a plain string instead of a request body, and verifyExam uses the
 * same ID to name the application.
 */
fun resendVerificationPin(applicationID: String, callback: ApiResponseInterface<ApplicantVerificationResponse>) {
    RetrofitSetupInitializer.common().resendPin(applicationID).enqueue(LegacyApiCallback(callback))
}

fun verifyExam(applicationID: String, request: VerificationExamRequest, callback: ApiResponseInterface<ApplicantVerificationResponse>) {
    RetrofitSetupInitializer.common().verificationExam(applicationID, request).enqueue(LegacyApiCallback(callback))
}
