/*
 * Collects a new user's profile as one step of a sign-up wizard and writes it into a
 * RegisterModelRequest. afterViewCreated binds the views, starts two asynchronous prefills (the
 * repository's base user and the view model's user) and builds the validation form. It also wires
 * listeners that swap the US and Canadian region fields and keep company name and DOT id mutually
 * optional. submit checks the network, the terms box and the form in that order, then copies field
 * values into the request and passes it to the callback; any earlier check that fails shows a
 * dialog instead. The listeners and submit share the form, the request and the field references.
 */
package com.pk.feature.create_account

import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.webkit.ValueCallback
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.synevo.PapyrusApp
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.createProfile.CreateProfileActivity
import com.pk.feature.editAccount.EditAccountViewModel
import com.pk.feature.editAccount.EditAccountViewModelFactory
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.dialogs.DialogActivity
import com.pk.shared.dialogs.getNoInternetDialog
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.WizardFragment
import com.pk.shared.models.Country
import com.pk.shared.models.Error
import com.pk.shared.models.RegisterModelRequest
import com.pk.shared.models.User
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.retrofit.callbacks.LegacyApiCallback
import com.pk.shared.services.Form
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.view.forms.AutoCompleteAddressEditText
import com.pk.shared.view.forms.CompanyNameEditText
import com.pk.shared.view.forms.CountryEditText
import com.pk.shared.view.forms.DOTIDEditText
import com.pk.shared.view.forms.DateEditText
import com.pk.shared.view.forms.DriverTypeEditText
import com.pk.shared.view.forms.MiddleInitialEditText
import com.pk.shared.view.forms.NameEditText
import com.pk.shared.view.forms.PKICheckBox
import com.pk.shared.view.forms.PhoneNumberEditText
import com.pk.shared.view.forms.PostalCodeEditText
import com.pk.shared.view.forms.ProvinceEditText
import com.pk.shared.view.forms.SalutationEditText
import com.pk.shared.view.forms.StateEditText
import com.pk.shared.view.forms.StreetAddressEditText
import com.pk.shared.view.forms.ZipCodeEditText
import java.text.ParseException

/**
 * Each field and view reference is nullable because only bindViews sets it once a view exists.
 * Every use goes through ?. so a view id absent from the layout is skipped rather than crashing.
 */
class CreateProfileFragment() : WizardFragment(), Form<RegisterModelRequest> {
    var birthday: DateEditText? = null
    var city: StreetAddressEditText? = null
    var companyName: CompanyNameEditText? = null
    var state: StateEditText? = null
    var zip: ZipCodeEditText? = null
    var postalCode: PostalCodeEditText? = null
    var province: ProvinceEditText? = null
    var country: CountryEditText? = null
    var driverType: DriverTypeEditText? = null
    var dotID: DOTIDEditText? = null
    var firstName: NameEditText? = null
    var lastName: NameEditText? = null
    var address1: AutoCompleteAddressEditText? = null
    var address2: StreetAddressEditText? = null
    var middleInitial: MiddleInitialEditText? = null
    var phone: PhoneNumberEditText? = null
    var tobacco: PKICheckBox? = null
    var alcohol: PKICheckBox? = null
    var military: PKICheckBox? = null
    var terms: PKICheckBox? = null
    var salutation: SalutationEditText? = null

    //Views
    var termsCopy: PapyrusTextView? = null
    var termsText: PapyrusTextView? = null
    var oneOfLabel: View? = null
    var andOrLabel: View? = null
    var privacyTextView: TextView? = null
    var driverTypeError : TextView? = null
    var andOr: TextView? = null

    //Form
    var request: RegisterModelRequest? = null
    /**
     * Created on the first .value access and scoped to this fragment rather than to its view, so
     * it outlives a recreated view.
     */
    var viewModel: Lazy<EditAccountViewModel> = lazy {
        ViewModelProvider(
            this,
            EditAccountViewModelFactory()
        ).get(EditAccountViewModel::class.java)
    }
    /**
     * Replaced with a fresh instance on each view creation, so fields from a destroyed view never
     * stay registered.
     */
    var form: com.pk.shared.view.forms.Form = com.pk.shared.view.forms.Form()
    // Only the first view is prefilled: a view made again (back from SMS, after a 422) gets back
    // what its fields held.
    private var prefilled = false

    /**
     * submit fills only this object; a fragment built with the no-arg constructor has no request,
     * so submit never calls its callback.
     */
    constructor(request: RegisterModelRequest) : this() {
        this.request = request
    }

    /**
     * Uses the same flag for both validate arguments, whereas submit always passes true for both.
     */
    override fun isValid(showErrors: Boolean): Boolean {
        return form.validate(showErrors, showErrors)
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_create_profile
    }

    /**
     * bindViews must run first because every later step reads the bound fields;
     * lateStageConfiguration hides the age-restricted boxes before any prefill can reveal them
     * again.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        lateStageConfiguration()
        //Strings
        setContinueLabelText(Res.string(R.string.create_account))

        //Logic Begins
        val prefills = !prefilled
        prefilled = true
        // Both this call and the view model observer may prefill; whichever result arrives last
        // overwrites the fields. A failure is ignored and the fields stay as they are.
        UserRepository.getBaseUser(object : LegacyApiCallback.ApiResponseInterface<User> {
            override fun onSuccess(response: User?) {
                if (prefills) response?.let {
                    prefill(it)
                }
            }

            override fun onFailure(error: Error) {
            }

        })
        // The pair's first item carries the user and its second carries the driver types.
        // Observing with viewLifecycleOwner detaches the observer when this view is destroyed.
        viewModel.value.get().observe(viewLifecycleOwner, { pair ->
            val user = pair?.first
            if (prefills && user?.isSuccess() == true) {
                user.data?.let { prefill(it) }
            }
            val driverTypes = pair?.second
            if (driverTypes?.isSuccess() == true) {
                driverTypes.data?.let {
                    val list = it.driverTypes?.map { type -> type.driverDescription }
                    driverType?.items = list!!
                }
            }
            // The spinner follows the loading state of the pair as a whole, not of either item
            // alone.
            if (pair?.isLoading() == true) {
                driverType?.showLoading()
            } else {
                driverType?.dismissLoading()
            }
        })
        // Editing the birthday recomputes the age, so the tobacco and alcohol boxes appear or hide
        // as the date changes.
        birthday?.setTextChangedCallback {
            setAgeRestrictedOptionsVisibility()
        }
        privacyTextView?.text = Html.fromHtml(getString(R.string.create_account_step_2_secure_copy))
        privacyTextView?.movementMethod = LinkMovementMethod.getInstance()

        //Form State Additions
        form = com.pk.shared.view.forms.Form()
        salutation?.let {
            form.add(it)
        }
        firstName?.let {
            form.add(it)
        }
        middleInitial?.let {
            form.add(it)
        }
        lastName?.let {
            form.add(it)
        }
        phone?.let {
            form.add(it)
        }
        birthday?.let {
            form.add(it)
        }
        country?.let {
            form.add(it)
        }
        address1?.let {
            form.add(it)
        }
        address2?.let {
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
        driverType?.let {
            form.add(it)
        }
        companyName?.let {
            form.add(it)
        }
        dotID?.let {
            form.add(it)
        }
        terms?.let {
            form.add(it)
        }


        //Listeners
        address1?.onAutocompleteAddressSelected = {
            address1?.setText(it.address1)
            city?.setText(it.city)
            if (country?.selected == Country.USA) {
                // The picked address's region and postal code go to whichever field pair belongs
                // to the current country, the same split that submit and prefill use.
                state?.setText(it.state)
                zip?.setText(it.zip)
            } else {
                province?.setText(it.state)
                postalCode?.setText(it.zip)
            }
        }

        // Only one region pair is validated and shown at a time. For example, picking Canada
        // removes and hides state and zip, then adds and shows province and postalCode. Any other
        // country leaves the fields as they are.
        country?.callback = { country ->
            address1?.country = country
            when (country) {
                Country.USA -> {
                    province?.let {
                        form.remove(it)
                        it.hide()
                    }
                    postalCode?.let {
                        form.remove(it)
                        it.hide()
                    }
                    state?.let {
                        form.add(it)
                        it.show()
                    }
                    zip?.let {
                        form.add(it)
                        it.show()
                    }
                    military?.show()
                }
                Country.Canada -> {
                    state?.let {
                        form.remove(it)
                        it.hide()
                    }
                    zip?.let {
                        form.remove(it)
                        it.hide()
                    }
                    province?.let {
                        form.add(it)
                        it.show()
                    }
                    postalCode?.let {
                        form.add(it)
                        it.show()
                    }
                    military?.hide()
                }
                else -> {
                }
            }
        }
        // When the type is "Other", company name and DOT id become optional and the hint labels
        // hide. Otherwise each is first made required and then stays required only while the other
        // is empty. For example, with only DOT filled, companyName becomes not required and dotID
        // stays required.
        driverType?.callback = { driverType ->
            val visibility = "Other" != driverType
            oneOfLabel?.visibility = if (visibility) View.VISIBLE else View.GONE
            andOrLabel?.visibility = if (visibility) View.VISIBLE else View.GONE

            companyName?.isRequired = visibility
            dotID?.isRequired = visibility
            if (visibility) {
                // Both are still required here, so validate tells whether each one is filled.
                val dotFilled = dotID?.validate(false) == true
                val companyFilled = companyName?.validate(false) == true
                companyName?.isRequired = !dotFilled
                dotID?.isRequired = !companyFilled
            }
        }

        // Typing a DOT id makes companyName optional, so an empty companyName now validates and
        // its stale error is cleared. Clearing the DOT id makes companyName required again.
        dotID?.setTextChangedCallback {
            if ("Other" != driverType?.selected) {
                companyName?.isRequired =  !(dotID?.validate(false) == true)
                if (companyName?.validate(false) == true) {
                    companyName?.setError(null)
                }
            }
        }

        // Mirrors the DOT listener: a filled company name makes dotID optional and clears its
        // error once it validates.
        companyName?.setTextChangedCallback {
            if ("Other" != driverType?.selected) {
                dotID?.isRequired =  !(companyName?.validate(false) == true)
                if (dotID?.validate(false) == true) {
                    dotID?.setError(null)
                }
            }
        }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
    }

    /**
     * Does nothing when the host activity is not a CreateProfileActivity.
     */
    override fun doContinue() {
        (activity as? CreateProfileActivity)?.doContinue()
    }

    /**
     * Continue is enabled right away whatever the fields hold; the checks happen in submit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setReadyToContinue(true)
    }

    /**
     * Maps layout ids to fields; nothing may read the fields before this runs for the current
     * view.
     */
    private fun bindViews(view: View) {
        salutation = view.findViewById(R.id.salutations)
        firstName = view.findViewById(R.id.first_name)
        middleInitial = view.findViewById(R.id.middle_name)
        lastName = view.findViewById(R.id.last_name)
        phone = view.findViewById(R.id.phone)
        address1 = view.findViewById(R.id.address)
        address2 = view.findViewById(R.id.address2)
        city = view.findViewById(R.id.city)
        state = view.findViewById(R.id.state)
        zip = view.findViewById(R.id.zip)
        postalCode = view.findViewById(R.id.postalCode)
        province = view.findViewById(R.id.province)
        country = view.findViewById(R.id.country)
        birthday = view.findViewById(R.id.birthday)
        driverType = view.findViewById(R.id.field_driver_type)
        oneOfLabel = view.findViewById(R.id.label_complete_one_of)
        companyName = view.findViewById(R.id.field_company_name)
        andOrLabel = view.findViewById(R.id.label_and_or)
        dotID = view.findViewById(R.id.field_dot_id)
        alcohol = view.findViewById(R.id.alcohol)
        tobacco = view.findViewById(R.id.tobacco)
        military = view.findViewById(R.id.military)
        terms = view.findViewById(R.id.terms)
        termsText = view.findViewById(R.id.terms_text)
        driverTypeError = view.findViewById(R.id.driver_type_error)
        andOr = view.findViewById(R.id.and_or)
        termsCopy = view.findViewById(R.id.terms_copy)
        privacyTextView = view.findViewById(R.id.privacy_textview)
    }

    /**
     * The checks run in order: no network shows the no-internet dialog, and unchecked terms shows
     * the accept-terms dialog. With terms checked, the method returns without a dialog whether or
     * not the form validates, and calls the callback only when validation passes.
     */
    override fun submit(callback: ValueCallback<Result<RegisterModelRequest>>) {
        val errorDialog: DialogActivity.Builder
        if (!PapyrusApp.isNetworkConnected()) {
            errorDialog = getNoInternetDialog()
        } else {
            if (terms?.isChecked == true) {
                if (form.validate(true, true)) {
                    request?.let {
                        it.salutation = salutation?.text
                        it.firstName = firstName?.text
                        it.middleInitial = middleInitial?.text
                        it.lastName = lastName?.text
                        it.phone = phone?.number
                        it.address1 = address1?.text
                        it.address2 = address2?.text
                        it.city = city?.text
                        // The region and postal code come from whichever pair the country callback
                        // made active.
                        if (country?.selected == Country.USA) {
                            it.region = state?.text
                            it.postalCode = zip?.text
                        } else {
                            it.region = province?.text
                            it.postalCode = postalCode?.text
                        }
                        it.country = country?.selected
                        // When the birthday text fails to parse, dateOfBirth keeps whatever value
                        // the request already held.
                        try {
                            it.dateOfBirth = DateTimeHelperUtil.getDateBirthdayForApi(birthday?.text ?: "")
                        } catch (ignored: ParseException) {
                        }
                        it.driverType = driverType?.text
                        it.companyName = companyName?.text
                        // An empty DOT field is sent as null; otherwise its text is parsed as a
                        // Long.
                        it.dotNumber =
                            if (TextUtils.isEmpty(dotID?.text)) null else java.lang.Long.valueOf(
                                dotID?.text ?: "0"
                            )
                        // An empty company name becomes null, so an empty string is never sent.
                        it.companyName = if (TextUtils.isEmpty(it.companyName)) null else it.companyName


                        // A hidden box always sends false even if it was checked earlier; for
                        // example, lowering the birthday below the tobacco age hides that box and
                        // sends false.
                        it.allowAlcoholMarketing = if (alcohol?.visibility == View.VISIBLE)
                            alcohol?.isChecked
                        else false
                        it.allowTobaccoMarketing = if (tobacco?.visibility == View.VISIBLE)
                            tobacco?.isChecked
                        else false
                        // Military status counts only for the USA, matching where the country
                        // callback shows that box.
                        it.serviceMember = if (country?.selected == Country.USA)
                            military?.isChecked
                        else false
                        it.acceptTermsConditions = terms?.isChecked

                        callback.onReceiveValue(Result.success(it))
                    }
                }
                return
            } else {
                errorDialog = AlertDialog.Builder().title(R.string.create_account_error_dialog_accept_terms_title).message(
                    R.string.create_account_error_dialog_accept_terms_message
                ).positive(R.string.create_account_error_dialog_accept_terms_positive)
            }
        }
        errorDialog.show()
    }

    /**
     * Alcohol and tobacco start hidden; only setAgeRestrictedOptionsVisibility can show them, once
     * a valid birthday gives a high enough age.
     */
    private fun lateStageConfiguration() {
        alcohol?.text = Html.fromHtml(Res.string(R.string.create_account_alcohol_opt_in))
        alcohol?.visibility = View.GONE
        tobacco?.text = Html.fromHtml(Res.string(R.string.create_account_tobacco_opt_in))
        tobacco?.visibility = View.GONE
        military?.text = Html.fromHtml(Res.string(R.string.create_account_military_opt_in))
        termsText?.text = Html.fromHtml(Res.string(R.string.create_account_accept_terms))
        termsText?.movementMethod = LinkMovementMethod.getInstance()
        termsCopy?.text = Html.fromHtml(Res.string(R.string.create_account_terms))
        termsCopy?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Region and postal code go to the state and zip pair or the province and postalCode pair
     * according to the user's country, the same split the address listener uses.
     */
    private fun prefill(user: User) {
        salutation?.setText(user.salutation)
        firstName?.setText(user.firstName)
        middleInitial?.setText(user.middleInitial)
        lastName?.setText(user.lastName)
        // A user without a date of birth leaves the birthday field unchanged.
        user.dateOfBirth?.let { birthday?.setText(DateTimeHelperUtil.getDateBirthday(it)) }

        phone?.setText(user.phone)
        address1?.setText(user.address?.address1)
        address2?.setText(user.address?.address2)
        city?.setText(user.address?.city)
        if (user.address?.country == Country.USA) {
            state?.setText(user.address?.region)
            zip?.setText(user.address?.postalCode)
        } else {
            province?.setText(user.address?.region)
            postalCode?.setText(user.address?.postalCode)
        }
        // A null country sets an empty text.
        country?.setText(user.address?.country?.toString() ?: "")
        // Called explicitly so that the age-restricted boxes match the prefilled birthday.
        setAgeRestrictedOptionsVisibility()
    }

    /**
     * Each box shows only when the age reaches its minimum from the integer resources; for
     * example, with a minimum of 21, an age of 20 hides the box and 21 shows it. Any exception,
     * including a missing date, leaves both visibilities as they were.
     */
    private fun setAgeRestrictedOptionsVisibility() {
        try {
            val date = DateTimeHelperUtil.getDate(birthday?.date!!)
            val age = DateTimeHelperUtil.getAge(date)
            tobacco?.visibility =
                if (age < Res.integer(R.integer.minimum_tobacco_age)) View.GONE else View.VISIBLE
            alcohol?.visibility =
                if (age < Res.integer(R.integer.minimum_alcohol_age)) View.GONE else View.VISIBLE
        } catch (e: Exception) {
        }
    }
}
