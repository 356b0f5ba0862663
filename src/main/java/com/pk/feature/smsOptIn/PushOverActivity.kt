/*
 * Base for modal screens that fade in a scrim and slide the modal up from the bottom when created.
 * Every exit path (finish, back press, toolbar navigation) goes through close, which slides the
 * modal off and fades the scrim before really finishing. Views are assigned in onInject and are
 * only ever used through safe calls. It also offers a loading overlay and alert dialogs for API
 * errors.
 */
package com.pk.feature.smsOptIn

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.synevo.iface.IBackHandler
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.util.Res
import com.synevo.util.Syringe
import com.pk.R
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.models.Error

abstract class PushOverActivity : PapyrusActivity(), IBackHandler {
    var scrim: View? = null
    var modal: View? = null
    var loadingLayout: View? = null
    var loadingLabel: TextView? = null
    var circleProgressIndicator: View? = null
    var titleLabel: TextView? = null
    var logoImage: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // No transition animation when opening
        overridePendingTransition(0, 0)

        // Routing the tap through onBackPressed lets subclasses that override it, such as
        // SMSOptInActivity's analytics tracking, see toolbar closes too.
        findViewById<View>(R.id.toolbar_navigation).setOnClickListener(this::onNavigationClick)

        with(AnimationExtension) {
            fadeIn(scrim)
            slideInBottom(modal)
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_pushover
    }

    /**
     * Any finish call animates out first; the real finish happens in finishWithoutAnimation
     * through super.finish, so it does not loop back here.
     */
    override fun finish() {
        close()
    }

    fun close() {
        with(AnimationExtension) {
            slideOffBottom(modal, 0)
        }

        // The real finish is chained to the end of the scrim fade, so with a null scrim this
        // returns after starting the modal slide.
        val scrim = scrim ?: return

        scrim.animate()?.apply {
            alpha(0.0F)
            withEndAction(::finishWithoutAnimation)
            start()
        }
    }

    override fun onInject(syringe: Syringe?) {
        super.onInject(syringe)

        scrim = syringe?.inject(R.id.scrim)
        modal = syringe?.inject(R.id.modal)
        loadingLayout = syringe?.inject(R.id.layout_loading)
        loadingLabel = syringe?.inject(R.id.label_loading)
        circleProgressIndicator = syringe?.inject(R.id.progressCircle)
        titleLabel = syringe?.inject(R.id.titleLabel)
        logoImage = syringe?.inject(R.id.logoImage)
    }

    /**
     * A non-empty title shows the text and hides the logo; null or "" clears the label and shows
     * the logo.
     */
    override fun setTitle(title: CharSequence?) {
        titleLabel?.text = title
        logoImage?.isVisible = title.isNullOrEmpty()
    }

    /**
     * Returning true consumes the back press and replaces the default exit with the animated
     * close.
     */
    override fun handleBackPress(): Boolean {
        close()

        return true
    }

    private fun onNavigationClick(view: View) {
        onBackPressed()
    }

    fun showLoading() {
        loadingLayout?.apply {
            visibility = View.VISIBLE
        }

        loadingLabel?.apply {
            text = Res.string(R.string.loading)
        }
    }

    /**
     * Posting puts the hide on the view's message queue, so it runs on the main thread after work
     * already queued there.
     */
    fun dismissLoading() {
        loadingLayout?.post(::hideLoadingLayout)
    }

    private fun hideLoadingLayout() {
        loadingLayout?.apply {
            visibility = View.GONE
        }
    }

    private fun finishWithoutAnimation() {
        super.finish()
        // The exit animation has already played, so the system transition is switched off.
        overridePendingTransition(0, 0)
    }

    fun showError() {
        AlertDialog.Builder()
            .title(R.string.whoops)
            .message(R.string.generic_error)
            .positive(R.string.okay)
            .show()
    }

    /**
     * Two validation errors give "api_error_body text<br/><b>first</b><br/><b>second</b>"; without
     * them, the error's own message is shown, and if that is empty the generic dialog.
     */
    fun showError(error: Error) {
        val validationErrors = error.validationErrors
        // We have validation errors coming in. Show them.
        if (!validationErrors.isNullOrEmpty()) {
            val message = arrayOf(
                Res.string(R.string.api_error_body),
                *validationErrors.map { "<b>${it.getErrorMessageOrMessage()}</b>" }.toTypedArray()
            ).joinToString("<br/>")

            AlertDialog.Builder()
                .title(R.string.oops)
                .message(message)
                .positive(R.string.okay)
                .show()
        } else {
            if (error.message.isNullOrEmpty()) {
                showError()
            } else {
                AlertDialog.Builder()
                    .title(R.string.whoops)
                    .message(error.message)
                    .positive(R.string.okay)
                    .show()
            }
        }
    }
}
