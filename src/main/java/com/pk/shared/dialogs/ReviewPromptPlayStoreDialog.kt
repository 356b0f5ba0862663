/*
 * The second step of the review flow. The positive button opens this app's store listing, built
 * from the application id, and the negative button acts like a back press.
 */
package com.pk.shared.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.synevo.ui.activity.PapyrusActivity
import com.pk.BuildConfig
import com.pk.R

class ReviewPromptPlayStoreDialog : DialogActivity() {

    override fun getLayoutID(): Int = R.layout.dialog_review_play_store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View?>(R.id.button_negative)?.setOnClickListener { backClick() }
        findViewById<View?>(R.id.button_positive)?.setOnClickListener { marketClick() }
    }

    private fun marketClick() {
        // The market scheme is tried first. If no app can handle it, startActivity throws
        // ActivityNotFoundException and the https listing is opened instead. This activity stays
        // open in both cases.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${BuildConfig.APPLICATION_ID}")))
        } catch (e: ActivityNotFoundException) {
            // No store app installed, fall back to the web listing
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}")))
        }
    }

    private fun backClick() {
        onBackPressed()
    }

    companion object {

        fun launch() {
            PapyrusActivity.start(ReviewPromptPlayStoreDialog::class.java, Bundle(), false)
        }

    }

}
