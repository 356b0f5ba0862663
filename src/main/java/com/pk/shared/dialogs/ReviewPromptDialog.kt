/*
 * An activity-based review prompt that sends the user either to the store review dialog or to the
 * feedback dialog. It finishes itself after launching the next screen, so only one prompt stays
 * open.
 */
package com.pk.shared.dialogs

import android.os.Bundle
import android.view.View
import com.synevo.ui.activity.PapyrusActivity
import com.pk.R

class ReviewPromptDialog : DialogActivity() {

    override fun getLayoutID(): Int = R.layout.dialog_review_app

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View?>(R.id.button_negative)?.setOnClickListener { feedbackClick() }
        findViewById<View?>(R.id.button_positive)?.setOnClickListener { playStoreClick() }
    }

    private fun playStoreClick() {
        ReviewPromptPlayStoreDialog.launch()
        finish()
    }

    private fun feedbackClick() {
        ProvideFeedbackDialog.launch()
        finish()
    }

    companion object {

        /**
         * Opened with an empty Bundle, since the prompt reads no arguments.
         */
        fun launch() {
            PapyrusActivity.start(ReviewPromptDialog::class.java, Bundle(), false)
        }

    }

}
