/*
 * Saving runs from the not-docked button. Once every field passes its checks, a loading state is
 * shown and the password update is enqueued on the common API. On success the analytics event is
 * recorded and the screen closes. On failure the error is shown and the entered values stay for
 * another try.
 */
package com.pk.feature.authentication

import android.os.Bundle
import android.view.View
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.databinding.ActivityResetPasswordBinding
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.hide
import com.pk.shared.models.UpdatePassword
import com.pk.shared.retrofit.RetrofitSetupInitializer
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.util.DebouncingClickListenerUtil

/**
 * Settings' password change: the current password and a new one entered twice.
 */
class ResetPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityResetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.bind(setContent(R.layout.activity_reset_password))
        // Only the not-docked button is used; its button_next view is what triggers save.
        binding.dockedButton.root.hide()
        DebouncingClickListenerUtil.on(binding.notDockedButton.root.findViewById<View>(R.id.button_next)) { save() }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(Res.string(R.string.reset_password))
    }

    private fun save() {
        val newPassword = binding.createPasswordEditText
        // Every field shows its own error, so no check stops the others.
        if (!(binding.currentPassword.validate(true) and newPassword.validate(true) and newPassword.isValid())) return
        showLoading()
        // The new password from createPasswordEditText is sent twice, as both the new value and
        // its confirmation. A null current-password text is sent as an empty string.
        RetrofitSetupInitializer.common()
            .updatePassword(UpdatePassword(binding.currentPassword.text.orEmpty(), newPassword.getPassword(), newPassword.getPassword()))
            .enqueue(APIHandler {
                onSuccess {
                    dismissLoading()
                    Analytics.trackPasswordResetFromSettings()
                    finish()
                }
                onFailure {
                    dismissLoading()
                    showError(it)
                }
            })
    }
}
