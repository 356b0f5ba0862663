/*
 * Loads the signed-in user and their driver data through EditAccountViewModel and fills a profile
 * form with them. On save, it validates the form and sends the edited address, driver type,
 * company name and DOT number to UserRepository. Callbacks on the country field swap which region
 * and postal-code fields are shown and validated. Callbacks on the driver-type, DOT and company
 * fields keep deciding which of those two fields is required. The form only holds the fields that
 * currently count, so hidden fields never block validation.
 */
package com.pk.feature.editAccount

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.mfa.ChangePhoneNumberActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.AnimationExtension.slideInBottom
import com.pk.shared.extension.formatPhoneNumber
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.models.Country
import com.pk.shared.models.UserUpdateRequest
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.util.DebouncingClickListenerUtil
import com.pk.shared.util.KeyboardUtils
import com.pk.shared.view.forms.AutoCompleteAddressEditText
import com.pk.shared.view.forms.CompanyNameEditText
import com.pk.shared.view.forms.CountryEditText
import com.pk.shared.view.forms.DOTIDEditText
import com.pk.shared.view.forms.DriverTypeEditText
import com.pk.shared.view.forms.Form
import com.pk.shared.view.forms.PostalCodeEditText
import com.pk.shared.view.forms.ProvinceEditText
import com.pk.shared.view.forms.StateEditText
import com.pk.shared.view.forms.StreetAddressEditText
import com.pk.shared.view.forms.ZipCodeEditText
import java.text.ParseException

class EditAccountInfoActivity : BaseActivity() {

    /**
     * Only this view is declared nullable, so every write to it uses a safe call.
     */
    val name: TextView? by lazy { findViewById<TextView>(R.id.name) }
    val email: TextView by lazy { findViewById<TextView>(R.id.email) }
    val birthday: TextView by lazy { findViewById<TextView>(R.id.birthday) }
    val phone: PapyrusTextView by lazy { findViewById<PapyrusTextView>(R.id.phone) }

    val editPhone: View by lazy { findViewById<View>(R.id.editPhone) }

    val address: AutoCompleteAddressEditText by lazy { findViewById<AutoCompleteAddressEditText>(R.id.address) }
    val address2: StreetAddressEditText by lazy { findViewById<StreetAddressEditText>(R.id.address2) }
    val city: StreetAddressEditText by lazy { findViewById<StreetAddressEditText>(R.id.city) }
    val state: StateEditText by lazy { findViewById<StateEditText>(R.id.state) }
    val province: ProvinceEditText by lazy { findViewById<ProvinceEditText>(R.id.province) }
    val country: CountryEditText by lazy { findViewById<CountryEditText>(R.id.country) }
    val zip: ZipCodeEditText by lazy { findViewById<ZipCodeEditText>(R.id.zip) }
    val postalCode: PostalCodeEditText by lazy { findViewById<PostalCodeEditText>(R.id.postalCode) }
    val companyName: CompanyNameEditText by lazy { findViewById<CompanyNameEditText>(R.id.companyName) }
    val dotID: DOTIDEditText by lazy { findViewById<DOTIDEditText>(R.id.dotID) }
    val driverTypeError: TextView by lazy { findViewById<TextView>(R.id.driver_type_error) }

    val andOr: TextView by lazy { findViewById<TextView>(R.id.and_or) }
    val notDockedButton: View by lazy { findViewById<View>(R.id.not_docked_button) }
    val dockedButton: View by lazy { findViewById<View>(R.id.docked_button) }

    /**
     * Built on first access to value, scoped to this activity through ViewModelProvider with the
     * custom factory.
     */
    var viewModel: Lazy<EditAccountViewModel> = lazy {
        ViewModelProvider(this, EditAccountViewModelFactory()).get(EditAccountViewModel::class.java)
    }

    val driverType: DriverTypeEditText by lazy { findViewById<DriverTypeEditText>(R.id.field_driver_type) }
    val oneOfLabel: View by lazy { findViewById<View>(R.id.label_complete_one_of) }
    val andOrLabel: View by lazy { findViewById<View>(R.id.label_and_or) }

    /**
     * Fields to check on save. The state/zip or province/postalCode pairs join it only through the
     * country callback below.
     */
    val form = Form()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setContent(R.layout.activity_edit_account_info)
        ButterKnife.bind(this)

        // Observed with the activity as lifecycle owner. The checks run in order (success, then a
        // non-null error, then loading), so a success result never reaches the error branch.
        viewModel.value.get(true).observe(this) {
            if (it?.isSuccess() == true) {
                dismissLoading()

                val user = it.first.data
                val driver = it.second.data
                user?.let {
                    this.email.text = user.username

                    this.phone.text = user.phone?.formatPhoneNumber()

                    this.address.text = user.address?.address1
                    this.address2.text = user.address?.address2
                    this.city.text = user.address?.city
                    // Only USA fills state and zip. Every other value, including a null country,
                    // goes into the province and postalCode fields.
                    if (user.address?.country == Country.USA) {
                        this.state.text = user.address?.region
                        this.zip.text = user.address?.postalCode
                    } else {
                        this.province.text = user.address?.region
                        this.postalCode.text = user.address?.postalCode
                    }
                    this.country.text = user.address?.country?.toString() ?: ""
                    this.driverType.text = user.preference?.getDriverType()
                    // Both the text and the selection are set, so the later checks of
                    // driverType.selected compare against the loaded preference.
                    this.driverType.selected = user.preference?.getDriverType()
                    this.companyName.text = user.preference?.getCompanyName()
                    this.dotID.text = user.preference?.getDotNumber()

                    // Null parts are dropped before joining. With no salutation or middle initial,
                    // "First" and "Last" become "First Last" with one space.
                    this.name?.text = listOfNotNull(user.salutation, user.firstName, user.middleInitial, user.lastName).joinToString(separator = " ")
                    this.email.text = user.username
                    try {
                        // A date that fails to parse is only logged. The birthday view keeps
                        // whatever it showed before.
                        user.dateOfBirth?.let { this.birthday.text = DateTimeHelperUtil.getDateBirthday(DateTimeHelperUtil.getDate(it)) }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                // The driver-type options come from each driver type's description. Without driver
                // data, the options are left unchanged.
                driver?.also {
                    val driverTypes = mutableListOf<String>()
                    driver.driverTypes?.forEach {
                        driverTypes.add(it.driverDescription)
                    }
                    this.driverType.items = driverTypes
                }
            } else if(it?.hasError() != null) {
                dismissLoading()
                showError(it.hasError())
            } else if(it?.isLoading() == true) {
                showLoading()
            }
        }

        // When the keyboard opens, the docked button is removed and the inline one is shown. When
        // it closes, the docked button slides back in and the inline one becomes INVISIBLE, so it
        // keeps its space in the layout.
        KeyboardUtils.addKeyboardToggleListener(
                this,
                object : KeyboardUtils.SoftKeyboardToggleListener {
                    override fun onToggleSoftKeyboard(isVisible: Boolean) {
                        if (isVisible) {
                            dockedButton.visibility = View.GONE
                            notDockedButton.visibility = View.VISIBLE
                        } else {
                            slideInBottom(dockedButton)
                            notDockedButton.visibility = View.INVISIBLE
                        }
                    }
                }
        )

        // Both containers hold a view with the same button_next id, so each lookup is scoped to
        // its own container.
        dockedButton.findViewById<View>(R.id.button_next)?.setOnClickListener {
            this.save()
        }

        notDockedButton.findViewById<View>(R.id.button_next)?.setOnClickListener {
            this.save()
        }

        form.add(this.country)
        form.add(this.address)
        form.add(this.address2)
        form.add(this.city)
        form.add(this.driverType)
        form.add(this.companyName)
        form.add(this.dotID)

        // Swap the region and postal code fields between the US and Canadian variants
        this.country.callback = {
            address.country = it
            when (it) {
                // Each branch removes the other country's fields from the form as well as hiding
                // them. Otherwise the empty hidden fields would still fail validation. Other
                // countries leave the form untouched.
                Country.USA -> {
                    form.remove(province)
                    province.hide()
                    form.remove(postalCode)
                    postalCode.hide()
                    form.add(state)
                    state.show()
                    form.add(zip)
                    zip.show()
                }
                Country.Canada -> {
                    form.remove(state)
                    state.hide()
                    form.remove(zip)
                    zip.hide()
                    form.add(province)
                    province.show()
                    form.add(postalCode)
                    postalCode.show()
                }
                else -> {}
            }
        }

        // A picked suggestion fills the street and city. It routes state and zip by the currently
        // selected country, the same way the loaded data does.
        this.address.onAutocompleteAddressSelected = {
            address.text = it.address1
            city.text = it.city
            if (country.selected == Country.USA) {
                state.text = it.state
                zip.text = it.zip
            } else {
                province.text = it.state
                postalCode.text = it.zip
            }
        }

        // otherSelected is true when the chosen value is anything except "Other". In that case the
        // one-of labels appear and the DOT/company rule applies.
        this.driverType.callback = {
            val otherSelected = "Other" != it
            oneOfLabel.visibility = if (otherSelected) View.VISIBLE else View.GONE
            andOrLabel.visibility = if (otherSelected) View.VISIBLE else View.GONE
            if (otherSelected) {
                companyName.setRequired(true)
                dotID.setRequired(true)
                // Both are still required here, so validate tells whether each one is filled.
                val dotFilled = dotID.validate(false)
                val companyFilled = companyName.validate(false)
                // Worked case: DOT filled, company empty. The company becomes optional and the DOT
                // stays required, since it is the one satisfying the rule. If both are empty, both
                // stay required.
                companyName.setRequired(!dotFilled)
                dotID.setRequired(!companyFilled)
            } else {
                // With "Other" chosen, neither field is needed.
                companyName.setRequired(false)
                dotID.setRequired(false)
            }
        }

        // Re-balances the rule while typing whenever the selection is not "Other". A non-empty DOT
        // makes the company optional, and any error already shown on the company is cleared once
        // it passes.
        this.dotID.setTextChangedCallback {
            if(this.driverType.selected != "Other") {
                this.companyName.setRequired(!this.dotID.validate(false))
                if(this.companyName.validate(false)){
                    this.companyName.setError(null)
                }
            }
        }

        // Mirror of the DOT callback: filling the company name relaxes the DOT requirement and
        // clears a DOT error that no longer applies.
        this.companyName.setTextChangedCallback {
            if(this.driverType.selected != "Other") {
                this.dotID.setRequired(!this.companyName.validate(false))
                if(this.dotID.validate(false)){
                    this.dotID.setError(null)
                }
            }
        }

        // The phone number is not edited on this screen. Tapping opens ChangePhoneNumberActivity
        // instead.
        DebouncingClickListenerUtil.on(editPhone) {
            startActivity(ChangePhoneNumberActivity::class.java, null, false)
        }
    }

    /**
     * Styles the toolbar with a centered title and no shadow. The back icon routes to
     * onBackPressed, the same as the system back action.
     */
    override fun configureToolbar(toolbar: PapyrusToolbar) {
        toolbar.findViewById<View>(R.id.shadow).visibility = View.GONE
        toolbar.titleView.gravity = Gravity.CENTER
        toolbar.titleView.textSize = 17f
        toolbar.titleView.setFont(Res.string(R.string.font_roboto_regular))
        toolbar.titleView.setPadding(Res.dpi(-72), 0, 0, 0)
        toolbar.titleView.setTextColor(Res.color(R.color.create_account_toolbar_title))
        toolbar.setToolbarBackground(Res.color(R.color.white))
        toolbar.setNavigation(R.drawable.ic_back) {
            onBackPressed()
        }
        title = Res.string(R.string.edit_account_info_title)
    }

    private fun save() {
        // If validation fails, only the error dialog is shown and no request is built or sent.
        if(!this.form.validate(true, true)) {
            AlertDialog.Builder()
                    .title(R.string.create_account_error_dialog_title)
                    .message(R.string.create_account_error_dialog_message)
                    .positive(R.string.professional_driver_info_dialog_positive)
                    .show()
        } else {
            val updates = UserUpdateRequest()
            updates.address1 = this.address.text
            updates.address2 = this.address2.text
            updates.city = this.city.text
            // Region and postal code come from the same country-dependent pair the form is
            // validating. The postal code is read through number rather than text.
            if (this.country.selected == Country.USA) {
                updates.region = state.text
                updates.postalCode = zip.number
            } else {
                updates.region = province.text
                updates.postalCode = postalCode.number
            }
            // The country is sent from the field's selection, not from its displayed text.
            updates.country = this.country.selected

            // The phone type is always sent as "Mobile". The number itself is changed on the
            // separate phone screen.
            updates.phoneType = "Mobile"
            updates.driverType = this.driverType.text
            val companyName = this.companyName.text
            // An empty company name is sent as null rather than as an empty string.
            updates.companyName = if (companyName.isNullOrEmpty()) null else companyName
            val dotNumber = this.dotID.text
            // An empty DOT ID becomes null. Otherwise the text is parsed with toLong.
            updates.dotNumber = if (dotNumber.isNullOrEmpty()) null else dotNumber.toLong()
            showLoading()
            // The repository callback receives null on success and an error value otherwise, which
            // is handed to showError. Either way the loading indicator is dismissed first.
            UserRepository.update(updates) {
                if(it == null) {
                    dismissLoading()
                    // The update is tracked only after a successful response, before the
                    // confirmation dialog appears.
                    Analytics.trackAccountInfoUpdated()
                    AlertDialog.Builder()
                            .title(R.string.edit_account_success_dialog_title)
                            .message(R.string.edit_account_success_dialog_message)
                            .positive(R.string.edit_account_success_dialog_positive)
                            .callbacks(object : DialogCallbacks() {
                                override fun onCancel() {
                                    finish()
                                }

                                override fun onPositive() {
                                    finish()
                                }
                            })
                            .show()
                } else {
                    dismissLoading()
                    showError(it)
                }
            }
        }
    }
}
