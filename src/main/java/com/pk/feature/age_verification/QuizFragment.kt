/*
 * Shows one quiz question, with its answers in a radio group, and reports the chosen answer to the
 * host activity. newInstance packs the quiz and the question index into arguments. onViewCreated
 * reads them back and fills the views. buttonClicked validates the form before calling the host
 * callback.
 */
package com.pk.feature.age_verification

import android.content.Context
import android.os.Bundle
import android.view.View
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.PKIRadioGroup

class QuizFragment: BaseToolbarFragment(), DockedButtonClicked {

  var callback: AgeVerificationWizardCallBack? = null
  var radioGroup: PKIRadioGroup<QuizResponse.Question.Answer>? = null
  var question: PapyrusTextView? = null
  var questionNumber: PapyrusTextView? = null
  var quiz: QuizResponse? = null
  var number = 0
  val form = Form()

  override fun getLayoutRes(): Int = R.layout.fragment_quiz_fragment

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // as? leaves callback null when the host does not implement the interface, and clicks then
    // reach no one.
    callback = context as? AgeVerificationWizardCallBack
  }

  override fun onDetach() {
    super.onDetach()
    callback = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.getParcelable<QuizResponse>("quiz")?.let { quiz = it }
    // Without arguments, number stays 0, the first question.
    number = arguments?.getInt("number") ?: 0
    bindViews()
  }

  private fun bindViews(){
    radioGroup = view?.findViewById(R.id.radioGroup)
    question = view?.findViewById(R.id.question)
    questionNumber = view?.findViewById(R.id.questionNumber)
    // An index outside the question list leaves the views unfilled.
    quiz?.questions?.getOrNull(number)?.let { question ->
      questionNumber?.text = Res.string(R.string.question_x_of_x, number + 1, quiz?.questions?.size)
      this.question?.text = question.prompt
      radioGroup?.items = question.answers
    }
    // Adding the group to the form puts it under the check in buttonClicked.
    radioGroup?.let { form.add(it) }
  }

  override fun buttonClicked() {
    // The question and the selected answer are passed on only when the form validates.
    if (form.validate(true, true)){
      callback?.setQuestionAnswer(quiz?.questions?.getOrNull(number)!!, radioGroup?.selected!!)
    }
  }

  companion object{
    fun newInstance(quiz: QuizResponse, questionNumber: Int): QuizFragment = QuizFragment().apply {
      arguments = Bundle().apply {
        // These keys must match the ones read back in onViewCreated.
        putParcelable("quiz", quiz)
        putInt("number", questionNumber)
      }
    }
  }

}
