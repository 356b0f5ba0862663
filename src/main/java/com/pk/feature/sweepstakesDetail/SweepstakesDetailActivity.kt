/*
 * Shows one sweepstakes passed in the launching intent and lets the user spend visits as entries
 * in it. onCreate observes the view model's result, whose first part carries the allowed entry
 * count and whose second part carries a sweepstakes list, and switches the screen between loading,
 * error, entry form and a no-entry panel. The next button runs enterSweepstakes, which validates
 * the selector and the terms checkbox and then asks for confirmation. A positive answer leads to
 * postSweepstakesEntry, and on success to returnToLanding. selectedVisitCount is the state shared
 * along this path: it is set before the confirmation and read by the request and by analytics.
 */
package com.pk.feature.sweepstakesDetail

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.rewards.SweepstakesDetailsViewModel
import com.pk.feature.rewards.SweepstakesDetailsViewModelFactory
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.dialogs.DialogActivity
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.extension.toNumber
import com.pk.shared.models.sweeptakes.Sweepstakes
import com.pk.shared.models.sweeptakes.SweepstakesEntryResponse
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.hasError
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.retrofit.apiHandling.isSuccess
import com.pk.shared.util.BitmapUtils
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.util.SpannerUtil
import com.pk.shared.view.forms.PKICheckBox
import com.pk.shared.view.forms.SweepstakesEntrySelector
import java.util.Locale

class SweepstakesDetailActivity : BaseActivity() {

    /**
     * Holds the count from the most recent attempt that passed validation; postSweepstakesEntry
     * and returnToLanding both read it after the dialog closes.
     */
    private var selectedVisitCount = 0

    /**
     * These lookups are lazy, so none of these views may be touched before setContent in onCreate
     * has inflated the layout.
     */
    private val image by lazy { findViewById<ImageView>(R.id.image) }
    private val titleView by lazy { findViewById<TextView>(R.id.title) }
    private val detail by lazy { findViewById<TextView>(R.id.detail) }
    private val entries by lazy { findViewById<TextView>(R.id.current_entries) }
    private val visits by lazy { findViewById<TextView>(R.id.available_visits) }
    private val entriesSelector by lazy { findViewById<SweepstakesEntrySelector>(R.id.selector_entries) }
    private val errorLayout by lazy { findViewById<View>(R.id.layout_error) }
    private val errorImage by lazy { findViewById<View>(R.id.image_error) }
    private val errorTitle by lazy { findViewById<TextView>(R.id.label_error_title) }
    private val errorMessage by lazy { findViewById<TextView>(R.id.label_error_message) }
    private val termsLayout by lazy { findViewById<View>(R.id.layout_terms) }
    private val termsCheckbox by lazy { findViewById<PKICheckBox>(R.id.terms_checkbox) }
    private val termsLabel by lazy { findViewById<TextView>(R.id.label_terms) }
    private val expiration by lazy { findViewById<TextView>(R.id.expiration) }
    private val nextButton by lazy { findViewById<PapyrusTextView>(R.id.button_next) }
    private val buttonBox by lazy { findViewById<View>(R.id.buttonBox) }
    private val buttonSpace by lazy { findViewById<View>(R.id.buttonSpace) }

    /**
     * The intent must carry a "sweepstakes" parcelable; the !! throws on first access, which
     * happens early in onCreate through the analytics call.
     */
    private val sweepstakes by lazy { intent.getParcelableExtra<Sweepstakes>("sweepstakes")!! }
    /**
     * The activity is the scope, so the provider returns the same instance across configuration
     * changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, SweepstakesDetailsViewModelFactory()).get(SweepstakesDetailsViewModel::class.java) }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(R.string.sweepstakes_details)
        toolbar.setNavigation(R.drawable.ic_back, { onBackPressed() })
        // The navigation icon is tinted white after the base class has set up the toolbar.
        val navView = mToolbar.findViewById<ImageView>(R.id.toolbar_navigation)
        navView.setColorFilter(Color.WHITE)
    }

    /**
     * The entry count is checked before the terms; the first failure shows its own dialog and
     * returns, so the confirmation appears only when both checks pass.
     */
    fun enterSweepstakes() {
        if (!entriesSelector.validate(true)) {
            AlertDialog.Builder()
                    .title(R.string.sweepstakes_error_dialog_title)
                    .message(R.string.sweepstakes_error_dialog_message)
                    .positive(R.string.sweepstakes_error_dialog_positive)
                    .show()
            return
        }

        if (!termsCheckbox.validate(true)) {
            AlertDialog.Builder()
                    .title(R.string.sweepstakes_error_dialog_accept_terms_title)
                    .message(R.string.sweepstakes_error_dialog_accept_terms_message)
                    .positive(R.string.sweepstakes_error_dialog_accept_terms_positive)
                    .show()
            return
        }
        // The selector's text is one of the strings "1" to entriesAllowed built in onCreate, so it
        // parses back to the chosen count; a null text gives 0.
        selectedVisitCount = entriesSelector.text?.toInt() ?: 0

        // Nothing is sent until the positive button is tapped; the negative button leaves the form
        // as it is.
        AlertDialog.Builder().title(R.string.sweepstakes_confirm_title)
                .message(Res.string(R.string.sweepstakes_confirm_message, selectedVisitCount, sweepstakes.title))
                .positive(R.string.sweepstakes_confirm_positive)
                .negative(R.string.sweepstakes_confirm_negative)
                .layout(R.layout.dialog_kt_confirm)
                .callbacks(object : DialogCallbacks() {
                    override fun onPositive() {
                        postSweepstakesEntry()
                    }
                }).show()
    }

    /**
     * On success the loading indicator is not dismissed here because returnToLanding leaves the
     * screen; only a failure dismisses it and shows the error.
     */
    private fun postSweepstakesEntry() {
        showLoading()
        viewModel.enterSweepstakes(sweepstakes.id, selectedVisitCount, APIHandler<SweepstakesEntryResponse> {
            onSuccess { returnToLanding() }
            onFailure { error ->
                dismissLoading()
                showError(error)
            }
        })
    }

    /**
     * The title falls back to an empty string for analytics. setResult runs before onBackPressed
     * so the caller sees RESULT_OK when this activity closes.
     */
    fun returnToLanding() {
        Analytics.trackSweepstakesEntered(sweepstakes.title ?: "", selectedVisitCount)
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    /**
     * Swaps the entry form for the error panel. The title and message rows are each hidden when
     * their text is null or empty, and the terms and button areas are hidden so that no entry can
     * be started.
     */
    private fun showErrorWithTitleAndMessage(title: String, message: String?) {
        entriesSelector.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorImage.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(title)) {
            errorTitle.visibility = View.VISIBLE
            errorTitle.text = title
        } else {
            errorTitle.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(message)) {
            errorMessage.visibility = View.VISIBLE
            errorMessage.text = message
        } else {
            errorMessage.visibility = View.GONE
        }
        termsLayout.visibility = View.GONE
        buttonBox.hide()
        buttonSpace.hide()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(R.layout.activity_sweepstakes_details)
        Analytics.trackSweepstakesViewed(sweepstakes.title ?: "")
        nextButton.text = Res.string(R.string.sweepstakes_enter)
        nextButton.setOnClickListener { enterSweepstakes() }
        // A success fills the screen, an error dismisses loading and shows it, and a loading state
        // shows the indicator; a null emission matches no branch.
        viewModel.get().observe(this) {
            if (it != null && it.isSuccess()) {
                dismissLoading()
                titleView.text = sweepstakes.title
                detail.text = sweepstakes.description
                // The count falls back to 0 when any link in the chain is null.
                val entriesAllowed = it.first.data?.rewards?.entries ?: 0
                entries.text = sweepstakes.currentBalance.toNumber()
                // For example, with entriesAllowed = 3 and canUpdate true, the selector offers
                // "1", "2" and "3". With canUpdate false, the no-entry panel shows whatever the
                // count. Otherwise, meaning 0 allowed, the no-visits panel shows a title only.
                if (entriesAllowed > 0 && sweepstakes.canUpdate) {
                    val valueRange = (1..entriesAllowed)
                    // Inside this block, this local list shadows the entries TextView field.
                    val entries = ArrayList(valueRange.map { i: Int -> i.toString() })
                    entriesSelector.items = entries
                    entriesSelector.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                    termsLayout.visibility = View.VISIBLE
                    buttonBox.show()
                    buttonSpace.show()
                } else if (!sweepstakes.canUpdate) {
                    showErrorWithTitleAndMessage(Res.string(R.string.sweepstakes_no_entry_title), Res.string(R.string.sweepstakes_no_entry_message))
                } else {
                    showErrorWithTitleAndMessage(Res.string(R.string.sweepstakes_no_visits), null)
                }

                // The allowed count is shown even when an error panel replaced the form; Locale.US
                // keeps the digits ASCII.
                visits.text = String.format(Locale.US, "%d", entriesAllowed)
                // Without LinkMovementMethod, taps on the TextView would not reach the
                // ClickableSpan below.
                termsLabel.movementMethod = LinkMovementMethod.getInstance()
                termsLabel.isClickable = true
                termsLabel.setLinksClickable(true)
                termsLabel.text = SpannerUtil.Builder()
                        .appendSpan("I have read and agree to the ")
                        .appendSpan("Official Rules", StyleSpan(Typeface.BOLD), ForegroundColorSpan(Res.color(R.color.red)),
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        DialogActivity.Builder()
                                                .toolbarTitle(R.string.sweepstakes_official_rules_toolbar)
                                                .toolbarNavigation(R.drawable.ic_back, {})
                                                .layout(R.layout.dialog_sweepstakes_entry_rules)
                                                .show()
                                    }

                                    // Keeps the colour and other drawing state set by super but
                                    // removes the underline that clickable spans draw by default.
                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        ds.isUnderlineText = false
                                    }
                                })
                        .appendSpan("*", StyleSpan(Typeface.BOLD))
                        .build()
                // The image comes from the list, not the intent. first requires an item with the
                // same id to be present, and the local name shadows the field, hence
                // this.sweepstakes in the comparison.
                val sweepstakesList = it.second.data
                if (sweepstakesList != null) {
                    val sweepstakes = sweepstakesList.first { item -> item.id == this.sweepstakes.id }
                    sweepstakes.image?.let { byteImg -> Glide.with(image.context).load(BitmapUtils.getByteArray(byteImg)).into(image) }
                }
                // Here sweepstakes is the intent field again. A null endDate is passed as an empty
                // string, and the resource text is parsed as HTML in legacy mode.
                expiration.text = HtmlCompat.fromHtml(Res.string(R.string.sweepstakes_detail_expiration,
                        DateTimeHelperUtil.getFormattedDateMMMMdyyyy(sweepstakes.endDate ?: "")), HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else if (it?.hasError() != null) {
                dismissLoading()
                showError(it.hasError())
            } else if (it != null && it.isLoading()) {
                showLoading()
            }
        }
    }
}
