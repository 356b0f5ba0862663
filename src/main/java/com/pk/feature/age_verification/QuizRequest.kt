/*
 * Holds the personal details that request a quiz; only ssn may be null.
 */
package com.pk.feature.age_verification

data class QuizRequest(
    val address: String,
    val city: String,
    val dateOfBirth: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val state: String,
    val zip: String,
    val ssn: String?
)
