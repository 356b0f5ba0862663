/*
 * Login screen fragment that wires three buttons to navigation. Login checks AppAuth.userState. A
 * logged-in user goes straight to MainActivity through the local helper, which also finishes. Any
 * other state starts the AppAuthLogin flow from the host activity. The locations button opens the
 * map and logs analytics, and sign-up first records its start time and a register event before
 * opening account creation.
 */
package com.pk.feature.authentication.sign_in

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.synevo.ui.fragment.PapyrusFragment
import com.pk.R
import com.pk.feature.authentication.AppAuth
import com.pk.feature.authentication.AppAuthLogin
import com.pk.feature.authentication.AppAuthUserState
import com.pk.feature.authentication.CreateAccountActivity
import com.pk.feature.locations.MapActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.models.Error

@StabilityInferred(parameters = 0)
class LoginFragment : PapyrusFragment() {

    /**
     * Extras are attached only when a bundle is given; in this class it is called only with null,
     * for the logged-in jump to MainActivity.
     */
    private fun startActivity(c: Class<out Activity?>, bundle: Bundle?) {
        val intent = Intent(activity, c)
        bundle?.also {
            intent.putExtras(it)
        }
        startActivity(intent)
        finish()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_login

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each lookup is nullable, so a layout without that id just gets no listener instead of
        // crashing.
        view.findViewById<View?>(R.id.button_login)?.setOnClickListener {
            loginClick()
        }
        view.findViewById<View?>(R.id.button_locations)?.setOnClickListener {
            locationsClick()
        }
        view.findViewById<View?>(R.id.button_signup)?.setOnClickListener {
            signUpClick()
        }
    }

    private fun loginClick() {
        logInUser()
    }

    private fun locationsClick() {
        startActivity(Intent(context, MapActivity::class.java))
        Analytics.trackLocationsLoginClick()
    }

    private fun signUpClick() {
        // The start time is stored in epoch milliseconds before the analytics event and the
        // launch.
        Prefs.signUpStartTime = System.currentTimeMillis()
        Analytics.trackRegisterStart()
        startActivity(Intent(activity, CreateAccountActivity::class.java), false)
    }

    private fun logInUser() {
        when (AppAuth.userState) {
            AppAuthUserState.LOGGED_IN -> startActivity(MainActivity::class.java, null)
            else -> activity?.also {
                startActivity(AppAuthLogin(it))
            }
        }
    }

    /**
     * Does nothing when the host activity is not a BaseActivity.
     */
    fun showError(error: Error) {
        (activity as? BaseActivity)?.showError(error)
    }
}
