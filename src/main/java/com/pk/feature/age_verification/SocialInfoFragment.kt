/*
 * Collects a user's personal details for age verification, prefills them from the stored user
 * profile, validates them and asks the server for a verification quiz. After the view is created,
 * every field is looked up once and all but the SSN field are registered in a Form; the profile
 * then fills them once it loads. Pressing the docked button first checks the SSN field if it is
 * showing, then validates the form and sends the quiz request. Success passes the quiz to the
 * host's callback; failure reveals the SSN field and turns the heading into a red failure message.
 */
package com.pk.feature.age_verification

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.synevo.util.Res
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.shared.extension.hide
import com.pk.shared.extension.invisible
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.models.User
import com.pk.shared.repository.AgeVerificationRepository
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.view.PKITextView
import com.pk.shared.view.forms.AutoCompleteAddressEditText
import com.pk.shared.view.forms.DateEditText
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.Last4SSNField
import com.pk.shared.view.forms.NameEditText
import com.pk.shared.view.forms.PhoneNumberEditText
import com.pk.shared.view.forms.StateEditText
import com.pk.shared.view.forms.StreetAddressEditText
import com.pk.shared.view.forms.ZipCodeEditText

class SocialInfoFragment : BaseToolbarFragment(), DockedButtonClicked {
    /**
     * Set only while attached; stays null if the host does not implement the wizard callback, so a
     * returned quiz then goes nowhere.
     */
    var callback: AgeVerificationWizardCallBack? = null
    /**
     * Holds the fields that must pass validation before any request; the SSN field is never added,
     * so buttonClicked checks it separately.
     */
    val form = Form()

    var firstName: NameEditText? = null
    var lastName: NameEditText? = null
    var birthday: DateEditText? = null
    var phone: PhoneNumberEditText? = null
    var address1: AutoCompleteAddressEditText? = null
    var city: StreetAddressEditText? = null
    var state: StateEditText? = null
    var zip: ZipCodeEditText? = null
    var ssn: Last4SSNField? = null

    var header: PapyrusTextView? = null
    var title: PapyrusTextView? = null
    var description: PKITextView? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_social_info_fragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the host lacks the interface.
        callback = context as? AgeVerificationWizardCallBack
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()

        // Only a successful response prefills; any other status leaves the fields blank for manual
        // entry.
        UserRepository.get().observeOnce(this, Observer {
            when (it.responseType) {
                Status.SUCCESSFUL -> {
                    prefill(it.data!!)
                }
                else -> {
                }
            }
        })
    }

    private fun bindViews() {
        firstName = view?.findViewById(R.id.first_name)
        lastName = view?.findViewById(R.id.last_name)
        birthday = view?.findViewById(R.id.birthday)
        phone = view?.findViewById(R.id.phone)
        address1 = view?.findViewById(R.id.address)
        city = view?.findViewById(R.id.city)
        state = view?.findViewById(R.id.state)
        zip = view?.findViewById(R.id.zip)
        ssn = view?.findViewById(R.id.ssn)
        header = view?.findViewById(R.id.header)
        title = view?.findViewById(R.id.title)
        description = view?.findViewById(R.id.description)

        // Each field found in the layout joins the form, so a missing view is skipped rather than
        // crashing.
        firstName?.let {
            form.add(it)
        }
        lastName?.let {
            form.add(it)
        }
        birthday?.let {
            form.add(it)
        }
        phone?.let {
            form.add(it)
        }
        address1?.let {
            form.add(it)
        }
        city?.let {
            form.add(it)
        }
        state?.let {
            form.add(it)
        }
        zip?.let {
            form.add(it)
        }
        // SSN stays hidden until a first verification attempt fails.
        ssn?.let {
            it.hide()
        }

        // Picking an autocomplete suggestion overwrites street, city, state and zip together,
        // keeping them consistent.
        address1?.onAutocompleteAddressSelected = {
            address1?.setText(it.address1)
            city?.setText(it.city)
            state?.setText(it.state)
            zip?.setText(it.zip)
        }

        birthday?.setMinimumYears(21)

        // The end icon has no click action
        phone?.customEndIconDrawable(null) {
        }
    }

    private fun prefill(user: User) {
        firstName?.setText(user.firstName)
        lastName?.setText(user.lastName)
        birthday?.setText(DateTimeHelperUtil.getDateBirthday(user.dateOfBirth!!))
        phone?.setText(user.phone)

        // Address fields are filled only when the profile has an address; region goes to state and
        // postalCode to zip.
        user.address?.let {
            address1?.setText(it.address1)
            city?.setText(it.city)
            state?.setText(it.region)
            zip?.setText(it.postalCode)
        }
    }

    /**
     * Example: visible SSN holding "12" has length 2 < 4, so the field shows its error and no
     * request is sent; an empty or hidden SSN goes straight to form validation.
     */
    override fun buttonClicked() {
        ssn?.let {
            if (it.visibility == View.VISIBLE) {
                if (it.text?.isNotEmpty() == true) {
                    val text = ssn?.text
                    if (text == null || text.length < 4) {
                        ssn?.validate(true)
                        return
                    }
                }
            }
        }
        validation()
    }

    /**
     * Does nothing if the form is invalid; the SSN text is sent as it is and may be null.
     */
    fun validation() {
        if (form.validate(true, true)) {
            showLoading()

            AgeVerificationRepository.getAgeVerificationQuiz(QuizRequest(address1?.text!!, city?.text!!, birthday?.date!!, firstName?.text!!, lastName?.text!!, phone?.number!!, state?.text!!, zip?.text!!, ssn?.text), APIHandler {
                onSuccess { it ->
                    dismissLoading()
                    // A success with a null body only dismisses loading.
                    it?.let {
                        callback?.setQuiz(it)
                    }
                }

                // Showing the SSN field means the next button press runs the length check in
                // buttonClicked before resubmitting.
                onFailure {
                    dismissLoading()
                    ssn?.show()
                    header?.invisible()

                    title?.text = Res.string(R.string.verification_failed_first_attempt)
                    title?.setTextColor(Res.color(R.color.red))

                    description?.text = Res.string(R.string.verification_failed_first_attempt_subheader)
                    description?.setTextColor(Res.color(R.color.red))

                    form.showErrorsAndDialog(it)
                }
            })
        }
    }
}
