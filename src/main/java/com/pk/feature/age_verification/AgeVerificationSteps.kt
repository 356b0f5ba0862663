/*
 * Orders the wizard steps; the activity maps 1-based step numbers onto these positions.
 */
package com.pk.feature.age_verification

enum class AgeVerificationSteps{
  SOCIAL,
  QUIZ,
}
