/*
 * Runs the contact-us wizard through three steps: entry, category choice and feedback form.
 * currentStep is 1-based and indexes ContactUsSteps.values(). doContinue dispatches on the current
 * step: the entry step just advances; the category step submits its Form and stores the chosen
 * CategoryItem; the form step sends the resulting FeedbackRequest to the API and shows a success
 * or error dialog. proceed increments currentStep as it pushes the next fragment, and
 * handleBackPress decrements it. handleContinueButtonVisibility decides whether the submit button
 * appears, and it can only appear on the form step.
 */
package com.pk.feature.contact_us

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import com.synevo.iface.IBackHandler
import com.synevo.ui.fragment.PapyrusFragment
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.synevo.util.PapyrusExecutor
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.activity.WizardActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.hideKeyboard
import com.pk.shared.models.FeedbackRequest
import com.pk.shared.models.SuccessResponse
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.services.Form

@StabilityInferred(parameters = 0)
class ContactUsActivity: WizardActivity(), IBackHandler, SubjectCallback {

    private var currentStep: Int = 1
    var selectedCategory: CategoryItem ?= null

    /**
     * Maps a 1-based step to a new fragment, so step 1 gives ENTRY; step 0 or a step past the last
     * value throws ArrayIndexOutOfBoundsException. The form step falls back to an empty
     * CategoryItem when no category has been stored.
     */
    private fun fragmentForStep(step: Int): PapyrusFragment {
        return when (ContactUsSteps.values()[step - 1]) {
            ContactUsSteps.ENTRY -> ContactUsEntryFragment()
            ContactUsSteps.CATEGORIES -> ContactUsCategoryFragment()
            ContactUsSteps.FORM -> contactUsFormFragment(selectedCategory ?: CategoryItem())
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_contact_us
    }

    /**
     * Keeps currentStep at 1 or more and refreshes button visibility, then returns false in every
     * case.
     */
    override fun handleBackPress(): Boolean {
        hideKeyboard(this)
        if (currentStep > 1) {
            currentStep--
            handleContinueButtonVisibility()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackNavigation()
        // Starts at step 1 with the submit button hidden; handleContinueButtonVisibility shows it
        // later on the form step.
        setContent(fragmentForStep(currentStep))
        setUndockedContinueButtonVisible(false)
        setUndockedContinueButtonText(Res.string(R.string.contact_us_form_submit))
        Analytics.trackContactUsViewed()
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(Res.string(R.string.contact_us))
    }

    override fun doContinue() {
        hideKeyboard(this)
        when(ContactUsSteps.values()[currentStep - 1]) {
            ContactUsSteps.ENTRY -> proceed()
            // If the current fragment is not a Form, the safe cast skips submission and nothing
            // happens. A successful result is cast to CategoryItem before it is stored and the
            // wizard advances.
            ContactUsSteps.CATEGORIES -> (mCurrentFragment as? Form<*>)?.submit {
                it.onSuccess { category ->
                    selectedCategory = category as CategoryItem
                    proceed()
                }
                it.onFailure {

                }
            }
            ContactUsSteps.FORM -> (mCurrentFragment as? Form<*>)?.submit { it ->
                it.onSuccess { model ->
                    PapyrusExecutor.ui {
                        showLoading()
                    }
                    val request = Api.get().sendContactUsFeedback(model as FeedbackRequest)
                    request.enqueue(APIHandler<SuccessResponse> {
                        onSuccess {responseModel ->
                            openSuccessDialog()
                            // The label may be null if no category was stored.
                            Analytics.trackContactUsFormSubmit(selectedCategory?.label)
                        }
                        onFailure {err->
                            PapyrusExecutor.ui{
                                dismissLoading()
                                // The error uses the same dialog layout and positive-button text
                                // as the success dialog, but with a cross icon and a failure
                                // title.
                                showError(err,R.layout.dialog_alert_application_submitted, R.drawable.ic_cross, Res.string(R.string.contact_us_submit_failed_title), R.string.contact_us_form_dialog_positive)
                            }
                        }

                    })
                }
                it.onFailure { faliure ->
                }
            }
        }
    }

    /**
     * Posts to the UI thread, dismisses loading and shows a dialog that cannot be cancelled; its
     * positive button finishes the activity, which ends the wizard.
     */
    fun openSuccessDialog(){
        PapyrusExecutor.ui{
            dismissLoading()
            AlertDialog.Builder()
                .title(Res.string(R.string.contact_us_submit_success_title))
                .message(Res.string(R.string.contact_us_submit_success_message))
                .drawable(R.drawable.checksbig)
                .positive(R.string.contact_us_form_dialog_positive)
                .cancelable(false)
                .layout(R.layout.dialog_alert_application_submitted)
                .callbacks(
                    object : DialogCallbacks() {
                        override fun onPositive() {
                            finish()
                        }
                    }
                )
                .show()
        }
    }

    private fun handleContinueButtonVisibility() {
        when (ContactUsSteps.values()[currentStep - 1]) {
            ContactUsSteps.FORM -> {
            val label = selectedCategory?.label
            // The button appears when the label equals one of five string resources; if none
            // match, it appears when the form fragment has a selected subject. Because ||
            // short-circuits, the cast to ContactUsFormFragment runs only when no label matched.
            // No branch here hides the button on the form step.
            if (label == Res.string(R.string.food) || label == Res.string(R.string.fuel) || label == Res.string(R.string.general) || label == Res.string(R.string.scrip_cards) || label == Res.string(R.string.privacy) || (mCurrentFragment as ContactUsFormFragment).selectedSubject != null) {
                setUndockedContinueButtonVisible(true)
            }}
            else -> setUndockedContinueButtonVisible(false)
        }
    }

    private fun proceed() {
        PapyrusExecutor.ui {
            addContentToBackstack(
                fragmentForStep(++currentStep),
                R.anim.slide_on_right, R.anim.slide_off_left, R.anim.slide_on_left, R.anim.slide_off_right,
            )
            handleContinueButtonVisibility()
        }
    }

    /**
     * Re-checks the button after a subject is picked, so labels outside the fixed list can still
     * show it.
     */
    override fun onSubjectSelect() {
        handleContinueButtonVisibility()
    }
}
