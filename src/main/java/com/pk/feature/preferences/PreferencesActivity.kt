/*
 * Shows the user's preferences in a RecyclerView and lets the user toggle them through a view
 * model. onCreate sets up the list, the divider and the toggle handler, then observes whatever the
 * view model's get returns. Each successful result goes to updateUi, which refreshes the list and,
 * on Android 13 and later, a banner that links to notification settings. The last result is cached
 * so that onResume can apply it again. Editing account info opens another screen and calls
 * get(true) on RESULT_OK.
 */
package com.pk.feature.preferences

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.synevo.util.Res

import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.pk.R
import com.pk.feature.editAccount.EditAccountInfoActivity
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.withClickableSpan
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess

import papyrus.core.navigator

class PreferencesActivity : BaseActivity() {

    /**
     * Created on the first access of value, after the activity exists, so the ViewModelProvider
     * can scope it to this activity.
     */
    var viewModel: Lazy<PreferencesViewModel> = lazy {
        ViewModelProvider(this, PreferencesViewModelFactory()).get(PreferencesViewModel::class.java)
    }

    val recyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    val notificationCopy: PapyrusTextView by lazy { findViewById(R.id.notificationCopy) }

    /**
     * Most recent successful result, kept so onResume can redraw the screen without fetching
     * again; null until the first success.
     */
    private var response: Data<ArrayList<Preference>>? = null

    /**
     * The navigator callback runs when the account screen returns. Only RESULT_OK leads to
     * get(true); any other result code is ignored.
     */
    val adapter = PreferencesAdapter(onEditAccount = {
        val nav = navigator()
        nav.callback = { resultCode, _ ->
            when (resultCode) {
                RESULT_OK -> {
                    viewModel.value.get(true)
                }

                else -> {}
            }
        }

        nav.launchByKClass(EditAccountInfoActivity::class)
    })

    /**
     * Callable only on API 33 and later, where POST_NOTIFICATIONS is a runtime permission.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun isPostNotificationPermissionGranted(): Boolean {
        return (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun updateUi(response: Data<ArrayList<Preference>>) {
        this.response = response

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The banner appears only when notifications are blocked but the PUSH preference is
            // on. If there is no PUSH entry, find yields null, null == true is false, and the
            // banner is hidden.
            notificationCopy.visibility = if (!isPostNotificationPermissionGranted() && response.data?.find { it.type == PreferenceType.PUSH }?.status == true) View.VISIBLE else View.GONE
            // Without LinkMovementMethod the clickable span would not receive taps.
            notificationCopy.movementMethod = LinkMovementMethod.getInstance();

            notificationCopy.text = SpannableString(Res.string(R.string.post_notification_device_settings)).withClickableSpan("Device Settings") {
                notificationCopy.context.startActivity(
                    Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        // The app_package and app_uid extras are sent together with
                        // EXTRA_APP_PACKAGE, all naming this app.
                        putExtra("app_package", notificationCopy.context.packageName)
                        putExtra("app_uid", notificationCopy.context.applicationInfo.uid)
                        putExtra(Settings.EXTRA_APP_PACKAGE, notificationCopy.context.packageName);
                    }
                )
            }
        }

        // A null data list becomes an empty one, so the adapter always receives a list.
        adapter.updatePreferences(response.data ?: ArrayList())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = setContent(R.layout.activity_preferences)

        ButterKnife.bind(this, view)

        recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(DividerItemDecoration(Res.drawable(R.drawable.divider)))

            adapter = this@PreferencesActivity.adapter
        }

        // Each toggle sends a copy with the new status and leaves the adapter's item unchanged.
        // The callback receives either an error or null.
        adapter.setOnToggle { item, flag ->
            viewModel.value.updatePreference(item.copy(status = flag)) {
                dismissLoading()

                if (it != null) {
                    showError(it)
                } else {
                    // After every successful toggle, whatever its type, the user is asked whether
                    // to turn on email preferences.
                    AlertDialog.Builder()
                        .title(getString(R.string.enable_email_preference_dialog_title))
                        .message(getString(R.string.enable_email_preference_dialog_body))
                        .positive(getString(R.string.enable_email_preference_dialog_positive))
                        .negative(Res.string(R.string.not_now))
                        .callbacks(object : DialogCallbacks() {
                            override fun onPositive() {
                                // Reads the email entry from the latest value held by the view
                                // model; if there is none, nothing is sent. A failure of this
                                // second update only shows an error.
                                viewModel.value.get().value?.data?.find { preference -> preference.type == PreferenceType.EMAIL }
                                    ?.run {
                                        viewModel.value.updatePreference(this.copy(status = true)) {
                                            it?.run { showError(it) }
                                        }
                                    }
                            }
                        })
                        .show()
                }
            }
        }

        // The branches are checked from the top and the first match wins, so a success is handled
        // before the error and loading checks.
        viewModel.value.get().observe(this) {
            when {
                it?.isSuccess() == true -> {
                    dismissLoading()
                    updateUi(it!!)
                }

                it?.hasError() != null -> {
                    dismissLoading()
                    // Whether the error is dismissed or confirmed, the screen is closed.
                    showError(it.error, object : DialogCallbacks() {
                        override fun onCancel() {
                            onBackPressed()
                        }

                        override fun onPositive() {
                            onBackPressed()
                        }
                    })
                }

                it?.isLoading() == true -> showLoading()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Applying the cached result again re-checks the notification permission, which may have
        // changed while the user was in device settings.
        response?.let { updateUi(it) }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)

        toolbar.setTitle(R.string.preferences)
    }
}
