/*
 * Lets step fragments hand the loaded quiz and each chosen answer back to their host.
 */
package com.pk.feature.age_verification

interface AgeVerificationWizardCallBack{
  fun setQuiz(quizResponse: QuizResponse)
  fun setQuestionAnswer(question: QuizResponse.Question, answer: QuizResponse.Question.Answer)
}
