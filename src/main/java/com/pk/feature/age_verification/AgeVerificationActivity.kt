/*
 * Runs a two-step age verification wizard: a social-info step, then one quiz screen per question,
 * and finally a submit of all the answers. A single docked button forwards each click to whichever
 * step fragment fragmentForStep built last. The fragments report back through setQuiz and
 * setQuestionAnswer. Those callbacks advance currentStep or questionStep, add to the shared
 * quizSubmitRequest and call proceed, which either pushes the next fragment or submits once every
 * question has an answer. updateProgress updates the page counter and slides the progress bar for
 * each step.
 */
package com.pk.feature.age_verification

import android.os.Bundle
import android.view.View
import com.synevo.ui.fragment.PapyrusFragment
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.repository.AgeVerificationRepository
import com.pk.shared.repository.CouponsRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.util.PlusApplyToolbarUtil
import com.pk.shared.util.ResourceUtil

class AgeVerificationActivity: BaseActivity(), AgeVerificationWizardCallBack {

  private val progress by lazy { findViewById<View>(R.id.progress) }
  private val button by lazy { findViewById<PapyrusTextView>(R.id.button_next) }
  /**
   * Receives every docked-button click; fragmentForStep reassigns it each time it builds a step
   * fragment.
   */
  var currentStepFragment: DockedButtonClicked? = null
  /**
   * 1-based index into AgeVerificationSteps, so 1 is SOCIAL and 2 is QUIZ.
   */
  private var currentStep = 1
  private var toolbar = PlusApplyToolbarUtil()
  /**
   * Zero-based index of the next unanswered question, which also equals the number of answers
   * added so far.
   */
  private var questionStep = 0
  var quizResponse: QuizResponse? = null
  /**
   * Gathers the quiz token and the answers in the order they were given, and is sent as the submit
   * request.
   */
  val quizSubmitRequest = QuizSubmitRequest()

  override fun getLayoutID(): Int {
    return R.layout.activity_age_verification
  }

  private fun configureForStep(step: Int) {
    updateProgress(step)
  }

  /**
   * Besides building the fragment for a 1-based step, this makes it the button's click target and
   * sets the button label.
   */
  private fun fragmentForStep(step: Int): PapyrusFragment {
    return when (AgeVerificationSteps.values()[step - 1]) {
      AgeVerificationSteps.SOCIAL -> {
        val fragment = SocialInfoFragment()
        currentStepFragment = fragment
        button.text = Res.string(R.string.button_next)
        fragment
      }
      AgeVerificationSteps.QUIZ -> {
        val fragment = QuizFragment.newInstance(quizResponse!!, questionStep)
        currentStepFragment = fragment
        // The button reads submit only on the last question, e.g. questionStep 2 of 3 questions;
        // with no question list the test becomes questionStep == 0.
        if (questionStep == (quizResponse?.questions?.size ?: 1) - 1) {
          button.text = Res.string(R.string.button_submit)
        } else {
          button.text = Res.string(R.string.button_next)
        }
        fragment
      }
    }
  }

  /**
   * Super is not called, so back never pops question fragments; the exit dialog's callbacks finish
   * the whole wizard instead.
   */
  override fun onBackPressed() {
    AlertDialog.Builder()
      .title(R.string.age_verification_cancel_title)
      .message(R.string.age_verification_cancel_message)
      .positive(R.string.exit)
      .negative(R.string.age_verification_cancel_negative)
      .callbacks {
        finish()
      }.show()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setBackNavigation()
    configureForStep(currentStep)
    setContent(fragmentForStep(currentStep))
    button.setOnClickListener { currentStepFragment?.buttonClicked() }
    Analytics.trackAgeVerificationStart()
  }

  private fun proceed() {
    // Every question is answered once questionStep reaches the question count, e.g. 3 after the
    // third answer; with no quiz loaded the count is 0, so this branch runs at once.
    if (questionStep >= (quizResponse?.questions?.size ?: 0)){
      showLoading()
      AgeVerificationRepository.submitAgeVerificationQuiz(quizSubmitRequest, APIHandler {
        onSuccess {
          dismissLoading()
          Analytics.trackAgeVerificationComplete()
          CouponsRepository.get(true)
          AlertDialog.Builder()
            .title(R.string.age_verification_success_dialog_title)
            .drawable(R.drawable.full_meter)
            .message(R.string.age_verification_success_dialog_message)
            .positive(R.string.okay)
            .callbacks(object : DialogCallbacks(){
              // Confirming and dismissing the success dialog both end the wizard.
              override fun onPositive() {
                finish()
              }

              override fun onCancel() {
                finish()
              }
            }).show()

        }
        onFailure {
          dismissLoading()
          // A failed submit shows the error, and either dialog outcome closes the wizard, so this
          // code offers no retry.
          showError(it, object : DialogCallbacks() {
            override fun onCancel() {
              finish()
            }

            override fun onPositive() {
              finish()
            }
          })
        }
      })
    } else {
      // fragmentForStep runs before the transaction, so currentStepFragment and the button label
      // already match the new question when it appears.
      addContentToBackstack(
        fragmentForStep(currentStep),
        R.anim.slide_on_right,
        R.anim.slide_off_left,
        R.anim.slide_on_left,
        R.anim.slide_off_right
      )
    }
  }

  override fun setQuiz(quizResponse: QuizResponse) {
    this.quizResponse = quizResponse
    // Copies the quiz token into the request that will carry the answers.
    quizSubmitRequest.token = quizResponse.token
    // Moves to QUIZ; proceed then shows question questionStep, which is 0 on this first call.
    currentStep = 2
    configureForStep(currentStep)
    proceed()
  }

  override fun setQuestionAnswer(
    question: QuizResponse.Question,
    answer: QuizResponse.Question.Answer
  ) {
    // Each answer is added as a text and question-id pair; the increment comes after it so that
    // proceed sees the new count.
    quizSubmitRequest.answers.add(QuizSubmitRequest.Answer(answer.text, question.id))
    questionStep++
    proceed()
  }


  private fun updateProgress(step: Int) {
    val total = AgeVerificationSteps.values().size
    // With two steps this reads "1 of 2" and then "2 of 2".
    toolbar.pageCounterText = "$step of $total"
    // Shift the progress bar left by one screen segment per remaining step
    val width = ResourceUtil.displayMetrics().widthPixels / total
    val anim = progress.animate()
    // With 2 steps on a 1080 px wide screen, width is 540, so step 1 shifts the bar to -540 and
    // step 2 to 0, showing it in full on the last step.
    anim.translationX((step - total).toFloat() * width)
    anim.duration = 200
    anim.start()
  }

  override fun configureToolbar(toolbar: PapyrusToolbar) {
    super.configureToolbar(toolbar)
    // Binds the injected toolbar layout to the same helper whose pageCounterText updateProgress
    // sets.
    this.toolbar.bindView(toolbar.injectCustom(R.layout.toolbar_credit_apply, false), Res.string(R.string.verification))
  }
}
