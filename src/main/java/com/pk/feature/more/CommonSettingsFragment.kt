/*
 * Builds the shared settings screen. After the fragment_settings layout is inflated, onViewCreated
 * looks up each row and gives it a handler that opens an activity, a browser tab or the host's
 * preferences, or asks to confirm sign-out. The class is abstract, so subclasses inherit the
 * toolbar title and all of the row wiring. The view fields are filled only in onViewCreated, so
 * code that reads them must run after super.onViewCreated.
 */
package com.pk.feature.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pk.BuildConfig
import com.pk.CommonApp
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.authentication.ResetPasswordActivity
import com.pk.feature.contact_us.ContactUsActivity
import com.pk.feature.editAccount.EditAccountInfoActivity
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.util.ChromeTabUtil
import com.pk.shared.util.DebouncingClickListenerUtil
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class CommonSettingsFragment : BaseToolbarFragment() {

    /**
     * Koin resolves this lazily on first access, which here happens only when sign-out is
     * confirmed.
     */
    internal val gamesRepository: GamesRepository by inject()

    /**
     * Each view is bound in onViewCreated, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editAccount: View
    lateinit var resetPassword: View
    lateinit var labelVersion: TextView
    lateinit var contactUs: View
    lateinit var signOut: View
    lateinit var notifications: View
    lateinit var mfa: View
    lateinit var terms: View

    override fun getLayoutRes(): Int = R.layout.fragment_settings

    override fun configureToolbar(mToolbar: PapyrusToolbar) {
        super.configureToolbar(mToolbar)
        setTitle(Res.string(R.string.settings_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editAccount = view.findViewById(R.id.edit_account)
        resetPassword = view.findViewById(R.id.reset_password)
        labelVersion = view.findViewById(R.id.label_version)
        contactUs = view.findViewById(R.id.contact_us)
        signOut = view.findViewById(R.id.sign_out)
        notifications = view.findViewById(R.id.notifications)
        mfa = view.findViewById(R.id.mfa)
        terms = view.findViewById(R.id.terms)


        // Edit account and reset password start plain explicit intents built from the fragment's
        // context, while sign-out, MFA and terms use setOnClickListener directly.
        DebouncingClickListenerUtil.on(editAccount) { startActivity(Intent(context, EditAccountInfoActivity::class.java)) }
        DebouncingClickListenerUtil.on(resetPassword) { startActivity(Intent(context, ResetPasswordActivity::class.java)) }

        labelVersion.show()
        // Non-production builds also show the version code
        val environment = BuildConfig.FLAVOR_env.lowercase(Locale.ROOT)
        // The environment is always "prod" in this build, so the label always reads the app name
        // followed by the version name in parentheses; the other branch appends the version code.
        val version = if (environment != "prod") " ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})" else " (${BuildConfig.VERSION_NAME})"
        // The suffix starts with a space, so the name and version stay apart. For name "App",
        // version 1.2.0 and code 42, the label reads "App (1.2.0)" when the lowercased flavor is
        // prod and "App 1.2.0 (42)" otherwise. Locale.ROOT keeps that comparison independent of
        // the device language.
        labelVersion.text = Res.string(R.string.app_name) + version

        DebouncingClickListenerUtil.on(contactUs) { startActivity(ContactUsActivity::class.java, null, false) }
        // Only onPositive is overridden, so a confirmed sign-out tracks the click, sets the
        // repository's bannerVisible flag to true and then calls CommonApp.logout, in that order.
        signOut.setOnClickListener {
            AlertDialog.Builder()
                .message(R.string.settings_sign_out_dialog_message)
                .positive(R.string.settings_sign_out_dialog_positive)
                .negative(R.string.settings_sign_out_dialog_negative)
                .callbacks(object : DialogCallbacks() {
                    override fun onPositive() {
                        Analytics.trackLogoutClick()
                        gamesRepository.bannerVisible = true
                        CommonApp.logout()
                    }
                }).show()
        }
        // Because of the as? cast, a host that is not a CommonMainActivity makes this tap do
        // nothing.
        DebouncingClickListenerUtil.on(notifications) { (activity as? CommonMainActivity)?.openPreferences() }
        mfa.setOnClickListener {
            // When the fragment is detached, context is null and the tap opens nothing. The terms
            // row below behaves the same way, and its address comes from a string resource.
            context?.let {
                ChromeTabUtil.openUrl(it, "https://ids.example/mfa")
            }
        }
        terms.setOnClickListener {
            context?.let {
                ChromeTabUtil.openUrl(it, getString(R.string.terms_rules_url))
            }
        }
    }
}
