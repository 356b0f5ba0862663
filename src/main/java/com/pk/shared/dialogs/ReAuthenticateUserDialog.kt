/*
 * Shows a re-authentication prompt as a DialogFragment and forwards the user's choice through
 * PasswordRequestCallbacks. The authenticate view calls onNetworkCall. The negative button reports
 * onCanceled itself and then dismisses. A system cancel instead sets a flag that onDismiss turns
 * into onCanceled, so each of these paths reports once. When fullScreen is set, onStart stretches
 * the dialog window to the whole screen.
 */
package com.pk.shared.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.synevo.ui.view.PapyrusTextView
import com.pk.R

class ReAuthenticateUserDialog : DialogFragment() {

    /**
     * Resolved lazily through requireView, so it may only be read after onCreateView has returned
     * the inflated layout.
     */
    val authenticate: PapyrusTextView by lazy { requireView().findViewById(R.id.authenticate) }
    private val buttonNegative: PapyrusTextView by lazy { requireView().findViewById(R.id.button_negative) }

    var callbacks: PasswordRequestCallbacks? = null
    var fullScreen: Boolean = false
    var userInteraction: Boolean = false
    private var canceled: Boolean = false

    /**
     * Builds and returns a separate dialog with the given settings; the instance it is called on
     * is left unchanged.
     */
    fun newInstance(fullScreen: Boolean, callback: PasswordRequestCallbacks): ReAuthenticateUserDialog {
        return ReAuthenticateUserDialog().apply {
            callbacks = callback
            this.fullScreen = fullScreen
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_reauthenticate_user, container, false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        canceled = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports onCanceled only when the dismiss came from a cancel; the negative button
        // reports it directly and dismisses without cancelling.
        if (canceled) callbacks?.onCanceled()
    }

    override fun onStart() {
        super.onStart()
        if (fullScreen && dialog != null) {
            dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authenticate.setOnClickListener { authenticate() }
        buttonNegative.setOnClickListener {
            callbacks?.onCanceled()
            dialog?.dismiss()
        }
    }

    /**
     * Public, so callers can start the same network step without a click; with no callbacks set it
     * does nothing.
     */
    fun authenticate() {
        callbacks?.onNetworkCall()
    }

}
