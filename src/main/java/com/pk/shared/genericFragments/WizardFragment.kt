package com.pk.shared.genericFragments

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pk.R
import com.pk.shared.services.IWizard

/**
 * WizardFragment is an abstract base class for wizard fragments.
 *
 * A 'wizard' is a flow where, dependent on an internal validation method the user 'continues' until
 * their current task is complete.
 *
 * When a WizardFragment is in the 'Attached' lifecycle phase, it will attempt to retrieve a reference
 * to a parent class which implements [IWizard]. This reference is used to pass on the continue state,
 * the continue label text and continue requests. The fragment also controls an optional undocked
 * continue button in its own layout, which is looked up in the 'View Created' phase of the lifecycle.
 *
 * Validation status is passed on via [setReadyToContinue], which also dims the undocked continue
 * label while the fragment is not ready.
 *
 * [setContinueLabelText] sets the text of the undocked continue label, if one exists, and of the parent.
 *
 * The validation routine is given by the abstract [isValid] method. A boolean parameter
 * tells the method whether the input fields should be highlighted with error status if validation fails.
 *
 * setReadyToContinue is also called from onAttach and onViewCreated so that the parent has the status of
 * the fragment upon creation.
 */
abstract class WizardFragment : BaseToolbarFragment(), IWizard {
    var wizard: IWizard? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host context is not an IWizard, wizard stays null and every forwarding call below
        // does nothing.
        wizard = (context as? IWizard)

        // This runs before any view exists, so isValid must cope with its fields not yet being
        // created.
        wizard?.setReadyToContinue(isValid(showErrors = false))
    }

    var undockedContinueButton: View? = null
    var undockedContinueLabel: TextView? = null

    abstract fun isValid(showErrors: Boolean): Boolean
    abstract fun afterViewCreated(view: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The undocked container is optional. Without it, both the button and the label stay null.
        val container = view.findViewById<View>(R.id.layout_undocked_continue)

        undockedContinueButton = container
        undockedContinueLabel = container?.findViewById(R.id.button_next)

        // Runs before the click listener and the readiness check, so isValid sees whatever
        // afterViewCreated sets up.
        afterViewCreated(view, savedInstanceState)

        undockedContinueLabel?.setOnClickListener { doContinue() }

        setReadyToContinue(isValid(showErrors = false))
    }

    override fun setContinueLabelText(value: String) {
        undockedContinueLabel?.text = value
        wizard?.setContinueLabelText(value)
    }

    override fun setReadyToContinue(value: Boolean) {
        // A not-ready label is dimmed to 20% opacity but stays clickable. doContinue forwards
        // without checking readiness.
        undockedContinueLabel?.alpha = (if (value) 1.0f else 0.2f)
        wizard?.setReadyToContinue(value)
    }

    override fun doContinue() {
        wizard?.doContinue()
    }

    fun setUndockedContinueButtonVisible(value: Boolean) {
        // GONE also removes the button from layout, not just from sight.
        undockedContinueButton?.visibility = (if (value) View.VISIBLE else View.GONE)
    }
}
