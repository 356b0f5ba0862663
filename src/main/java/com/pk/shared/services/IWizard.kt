package com.pk.shared.services

/**
 * A continuable step that can also relabel its continue button.
 */
interface IWizard : Continuable {
    /**
     * Sets the text to be displayed on the continue button.
     *
     * @param text The text to be displayed on the continue button.
     */
    fun setContinueLabelText(text: String)
}
