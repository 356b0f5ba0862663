/*
 * The view is bound with ButterKnife and then wired to the hosting activity, which must implement
 * Continuable for readiness to reach its next button. Readiness starts true, because the number
 * may stay empty, and then follows the number as it is typed. The activity calls clickedContinue,
 * which checks the number again before storing it in Prefs.
 */
package com.pk.feature.create_account

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.ButterKnife
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.authentication.sign_up.AbstractCreateAccountFragment
import com.pk.feature.createProfile.CreateProfileActivity
import com.pk.shared.extension.hide
import com.pk.shared.services.Continuable
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.view.forms.LoyaltyNumberEditText

/**
 * First sign-up step: shows the account's email and takes an existing rewards card number, which
 * may be left empty. Continue keeps the number for the profile step and opens it.
 */
class CreateAccountRewardsNumberFragment : AbstractCreateAccountFragment() {

    @JvmField
    var email: TextView? = null

    @JvmField
    var loyaltyNumberEditText: LoyaltyNumberEditText? = null

    override fun getLayoutRes(): Int = R.layout.fragment_create_account_step_1

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        mToolbar.setTitle(Res.string(R.string.create_account))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // The activity's next button continues; this layout's own copies stay hidden.
        view.findViewById<View>(R.id.docked_button).hide()
        view.findViewById<View>(R.id.not_docked_button).hide()
        // The email comes from the activity intent's "email" extra; without that extra the view
        // shows no text.
        email!!.text = activity?.intent?.getStringExtra("email")
        loyaltyNumberEditText!!.setHint(Res.string(R.string.create_account_loyalty_number_hint))
        // Ready with no number or a whole one.
        loyaltyNumberEditText!!.textChangedCallback = { number ->
            (activity as? Continuable)?.setReadyToContinue(number.isEmpty() || loyaltyNumberEditText!!.validate(false))
        }
        (activity as? Continuable)?.setReadyToContinue(true)
    }

    override fun clickedContinue() {
        val number = loyaltyNumberEditText!!.text.orEmpty()
        // An empty number skips validation, while a non-empty one that fails validate(true) keeps
        // the user on this step.
        if (number.isNotEmpty() && !loyaltyNumberEditText!!.validate(true)) return
        // Empty is stored as null, so "" clears registrationCardNumber rather than saving an empty
        // string.
        Prefs.registrationCardNumber = number.ifEmpty { null }
        // backToLogin and email go on to the profile step.
        startActivity(CreateProfileActivity::class.java, activity?.intent?.extras, false)
    }
}
