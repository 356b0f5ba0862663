/*
 * Base for multi-step wizard screens with a continue button docked at the bottom. onCreate finds
 * the docked layout, its shadow and the next button, wires the button to doContinue, and listens
 * for the soft keyboard. When the keyboard opens, the docked layout is hidden and a current
 * WizardFragment shows its own undocked continue button; when it closes, the docked layout slides
 * back in. If the layout lacks these ids the fields stay null and every setter does nothing.
 */
package com.pk.shared.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.genericFragments.WizardFragment
import com.pk.shared.services.IWizard
import com.pk.shared.util.KeyboardUtils

@StabilityInferred(parameters = 0)
abstract class WizardActivity : BaseActivity(), IWizard {

    var buttonShadow: View? = null

    var dockedLayout: View? = null
    var nextButton: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        dockedLayout = findViewById(R.id.layout_docked_continue)
        buttonShadow = dockedLayout?.findViewById(R.id.button_shadow)

        nextButton = dockedLayout?.findViewById<TextView?>(R.id.button_next)?.apply {
            setOnClickListener {
                doContinue()
            }
        }


        KeyboardUtils.addKeyboardToggleListener(this, object : KeyboardUtils.SoftKeyboardToggleListener {
            override fun onToggleSoftKeyboard(visible: Boolean) {
                Log.wtf("Keyboard", "keyboard is %svisible".format(if (visible) "" else "not "))

                val fragment = mCurrentFragment as? WizardFragment

                // only a wizard fragment has an undocked continue button
                fragment?.setUndockedContinueButtonVisible(visible)

                // Acts only on a change of state, so repeated callbacks with the same visibility
                // neither hide twice nor replay the slide-in animation.
                when {
                    visible && dockedLayout?.visibility == View.VISIBLE -> dockedLayout?.visibility =
                        View.GONE
                    visible.not() && dockedLayout?.visibility == View.GONE -> AnimationExtension.slideInBottom(dockedLayout)
                }
            }
        })
    }

    override fun setContinueLabelText(text: String) {
        nextButton?.text = text
    }

    override fun setReadyToContinue(readyToContinue: Boolean) {
        // Readiness only changes opacity; the click listener set in onCreate stays attached either
        // way.
        nextButton?.alpha = if (readyToContinue) 1.0f else 0.2f
    }

    fun setUndockedContinueButtonText(text: String) {
        nextButton?.text = text
    }

    /**
     * The shadow is shown and hidden together with the next button.
     */
    fun setUndockedContinueButtonVisible(visible: Boolean) {
        nextButton?.visibility = if (visible) View.VISIBLE else View.GONE
        buttonShadow?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
