/*
 * Shows the sign-in entry screen: it inflates the onboarding layout, puts the current year in the
 * footer, underlines the privacy link and places a LoginFragment in the fragment container. On
 * first launch it opens the tutorial and clears the flag in that activity's result callback. When
 * the launching intent carries a login failure message under INTENT_EXTRA_LOGIN_FAILURE_REASON, it
 * shows that message in an alert.
 */
package com.pk.feature.onboarding

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import com.synevo.iface.IBackHandler
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.authentication.sign_in.LoginFragment
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.tutorial.TutorialActivity
import com.pk.initializers.SalesForceInitializer
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.sharedPreferences.Flags
import com.pk.shared.util.ChromeTabUtil

import java.util.Calendar

@StabilityInferred(parameters = 0)
class OnBoardingActivity : BaseActivity(), IBackHandler {

    private val copyRight: TextView by lazy {
        findViewById(R.id.copy_right)
    }

    private val privacyButton: TextView by lazy {
        findViewById(R.id.button_privacy)
    }

    private var currentScreen: Screen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(R.layout.activity_onboarding)

        // The year is read once per onCreate and formatted into the company_footer string.
        copyRight.text = Res.string(R.string.company_footer, Calendar.getInstance()[Calendar.YEAR].toString())
        // OR-ing keeps the existing paint flags and only adds the underline.
        privacyButton.paintFlags = privacyButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        loadFragment(Screen.SCREEN_LOGIN)

        // The tutorial is shown only once
        if (Flags.showOnBoarding) {
            // The callback ignores its result code and data, so the flag is cleared whenever this
            // callback runs, however the tutorial ended.
            startActivityForResult(TutorialActivity::class.java, null) { _, _ ->
                Flags.showOnBoarding = false
            }
        }

        intent.extras?.apply {
            // The alert appears only when the extra is present and not null, and the reason text
            // itself becomes the dialog message.
            getString(INTENT_EXTRA_LOGIN_FAILURE_REASON, null)?.let {
                AlertDialog.Builder()
                    .title(R.string.ope)
                    .message(it)
                    .positive(R.string.okay)
                    .show()
            }
        }
        // Opens the privacy policy URL, taken from a string resource, through ChromeTabUtil.
        privacyButton.setOnClickListener {
            ChromeTabUtil.openUrl(this, Res.string(R.string.kwik_trip_privacy_policy))
        }
        SalesForceInitializer.showInAppMessages()
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        // This screen has no toolbar, so it is hidden and takes no layout space.
        toolbar.visibility = View.GONE
    }

    /**
     * Only the login screen exists, so every non-null value passed to loadFragment leads to the
     * LoginFragment.
     */
    enum class Screen {
        SCREEN_LOGIN,
    }

    override fun handleBackPress(): Boolean {
        // Closes the activity outright and returns true to report the back press as handled.
        finish()
        return true;
    }

    //region fragments
    /**
     * Shows the fragment for the given [screen]; the login screen shows the [LoginFragment].
     */
    fun loadFragment(screen: Screen?) {
        // A null screen falls into the else branch and leaves both the fragment and currentScreen
        // unchanged.
        when (screen) {

            Screen.SCREEN_LOGIN ->
                {
                    currentScreen = Screen.SCREEN_LOGIN
                    // replace swaps out whatever is in R.id.fragment, and each call adds one more
                    // back stack entry. commitAllowingStateLoss lets the transaction run even
                    // after state is saved, but the change can be lost if the activity is
                    // restored.
                    supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                            R.anim.slide_in_right, //enter
                            R.anim.slide_out_left, //exit
                            R.anim.slide_in_left, //popEnter
                            R.anim.slide_out_right) //popExit
                        .replace(R.id.fragment, LoginFragment())
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }

            else -> {}
        }
    }

    //endregion
}
