/*
 * Hosts the account-creation flow, starting with the rewards-number fragment. The docked Next
 * button forwards taps to the current fragment when it is an AbstractCreateAccountFragment.
 * Fragments report readiness through Continuable.setReadyToContinue, which changes the button's
 * alpha. When EXTRA_BACK_TO_LOGIN was set to true, Back logs out instead of popping.
 */
package com.pk.feature.authentication

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import butterknife.ButterKnife
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.CommonApp
import com.pk.R
import com.pk.feature.authentication.sign_up.AbstractCreateAccountFragment
import com.pk.feature.create_account.CreateAccountRewardsNumberFragment
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.services.Continuable
import com.pk.shared.sharedPreferences.Prefs

class CreateAccountActivity : BaseActivity(), Continuable {

    /**
     * Bound by ButterKnife in onCreate; nextButton is dereferenced with !!, so the layout must
     * supply it.
     */
    @JvmField
    var nextButton: View? = null

    @JvmField
    var dockedButton: View? = null

    var backToLogin: Boolean = false
    /**
     * Created with the activity, so each activity instance starts with a new fragment.
     */
    var rewardsNumberFragment = CreateAccountRewardsNumberFragment()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears a card number left over from an earlier registration attempt.
        Prefs.registrationCardNumber = null

        // Must run before setReadyToContinue and the click listener touch nextButton.
        ButterKnife.bind(this, window.decorView)
        setContent(rewardsNumberFragment)

        // The button starts dimmed until a fragment reports it is ready.
        setReadyToContinue(false)
        backToLogin = intent.getBooleanExtra(EXTRA_BACK_TO_LOGIN, false)
        nextButton!!.setOnClickListener { doContinue() }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        toolbar.apply {
            setToolbarBackground(Res.color(R.color.white))
            hideShadow()
            setNavigation(R.drawable.ic_back) { onBackPressed() }

            val imageView = findViewById<ImageView>(R.id.toolbar_navigation)
            imageView.setColorFilter(Res.color(R.color.mid_grey))

            titleView.setTextColor(Res.color(R.color.cadet_blue))
            val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.setMargins(0, 0, 0, 0)
            titleView.setPadding(0, 0, 0, 0)
            (layoutParams as RelativeLayout.LayoutParams).apply {
                addRule(RelativeLayout.RIGHT_OF, R.id.toolbar_navigation)
                addRule(RelativeLayout.LEFT_OF, 0)
            }
            titleView.layoutParams = layoutParams
        }
    }

    /**
     * Taps on other fragment types are ignored.
     */
    override fun doContinue() =
        when (val currentFragment = mCurrentFragment) {
            is AbstractCreateAccountFragment -> currentFragment.clickedContinue()
            else -> Unit
        }

    override fun getLayoutID(): Int =
        R.layout.activity_create_account

    override fun onBackPressed() {
        if (backToLogin) {
            CommonApp.logout()
        } else super.onBackPressed()
    }

    /**
     * Readiness only changes alpha: ready animates to 1.0, not ready jumps to 0.3, and the button
     * stays clickable in both states.
     */
    override fun setReadyToContinue(readyToContinue: Boolean) {
        when {
            readyToContinue -> nextButton!!.animate().alpha(1.0f).start()
            else -> nextButton!!.alpha = 0.3f
        }
    }

    companion object {
        /**
         * Key of the boolean extra read in onCreate.
         */
        var EXTRA_BACK_TO_LOGIN = "backToLogin"
    }
}
