/*
 * Collects free-text feedback in a dialog activity and posts it to the contact-us endpoint. The
 * positive button sends a FeedbackRequest through APIHandler. On success it shows a thank-you
 * alert, whose OK closes this activity, and records an analytics event; on failure it shows the
 * error message and leaves the form open. Cancel, or submitting with no text, simply closes it.
 */
package com.pk.shared.dialogs

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.synevo.ui.activity.PapyrusActivity
import com.synevo.util.DialogCallbacks
import com.pk.BuildConfig
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.nullWhenEmpty
import com.pk.shared.models.FeedbackRequest
import com.pk.shared.retrofit.Api
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.util.KeyboardUtils

class ProvideFeedbackDialog : DialogActivity() {
  override fun getLayoutID() = R.layout.dialog_leave_feedback

  companion object {
    fun launch() = PapyrusActivity.start(ProvideFeedbackDialog::class.java, Bundle(), false)
  }

  lateinit var feedbackField: EditText

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    isCancelable = false
    feedbackField = findViewById(R.id.contact_us)

    // Dismiss keyboard on click outside
    dialogContentLayout?.setOnClickListener {
      KeyboardUtils.forceCloseKeyboard(feedbackField)
    }

    // Set the callbacks
    findViewById<View>(R.id.button_negative)?.setOnClickListener {
      onBackPressed()
    }

    findViewById<View>(R.id.button_positive)?.setOnClickListener {
      submitFeedback()
    }
  }

  fun submitFeedback() {
    // When nullWhenEmpty gives null, no request is made and the elvis branch closes the dialog
    // instead.
    feedbackField?.text?.nullWhenEmpty()?.let { feedback ->
      Api.get().sendContactUsFeedback(FeedbackRequest().apply {
          message = feedback.toString()
          buildNumber = BuildConfig.VERSION_NAME
          // Category and subject are the same for every submission; only the message and build
          // number vary.
          category = "KWIK_REWARDS"
          subject = "OTHER"
      }).enqueue(APIHandler {
        onSuccess {
          AlertDialog.Builder()
              .title(R.string.thank_you)
              .message(R.string.your_feedback_has_been_submitted_and_our_team_will_review_it)
              .positive(R.string.okay)
              .drawable(R.drawable.checksbig)
              .callbacks(object : DialogCallbacks() {
                // The label is needed because a plain this here is the callback object;
                // acknowledging the thank-you closes the feedback activity.
                override fun onPositive() { this@ProvideFeedbackDialog.onBackPressed() }
              })
              .show()

          Analytics.trackContactUsAppReviewFormSubmit()
        }

        // The form stays open after a failure so the same text can be sent again.
        onFailure { error ->
          AlertDialog.Builder()
              .title(R.string.whoops)
              .message(error.message)
              .positive(R.string.okay)
              .show()
        }
      })
    } ?: onBackPressed()
  }
}
