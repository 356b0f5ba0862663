/*
 * Shared activity base that picks the screen orientation, styles the toolbar and snackbar, and
 * reports the screen name to analytics. It also gives subclasses error dialogs, a loading overlay
 * and a progress circle. The error overloads each build an AlertDialog.Builder chain: they turn
 * validation errors into an HTML list and fall back to generic text when an error has no message.
 * The loading views come from onInject or, if they are absent, from inflating an overlay into the
 * base view on first use. A top-level helper gates the review prompt with three stored timestamps
 * in Prefs.
 */
package com.pk.feature.main_screen

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar
import com.synevo.PapyrusApp
import com.synevo.ui.activity.PapyrusToolbarActivity
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.toolbar.tabs.SolidTabIndicator
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.synevo.util.Syringe
import com.pk.R
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.dialogs.ReviewPromptDialog
import com.pk.shared.models.Error
import com.pk.shared.models.ErrorType
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.util.ChromeTabUtil
import java.util.concurrent.TimeUnit

open class BaseActivity : PapyrusToolbarActivity() {

    private var base: RelativeLayout? = null
    /**
     * These stay null until onInject finds them or showLoading or dismissLoading inflates the
     * overlay, and the !! uses below rely on that.
     */
    private var loadingLayout: View? = null
    private var loadingLabel: TextView? = null
    /**
     * Set only in onInject; the show and hide methods for the circle throw if it stays null.
     */
    private var circleProgressIndicator: View? = null

    fun showError(error: Error?, callbacks: DialogCallbacks?) {
        // Validation errors win over the plain message. Each one is added as a bold HTML line
        // after the API error body, so errors "A" and "B" give body + "<br><b>A</b><br><b>B</b>".
        val errors = error?.validationErrors
        if (error != null && errors != null && !errors.isEmpty()) {
            var message = getString(R.string.api_error_body)
            for (validationError in errors) {
                message += "<br><b>" + validationError.getErrorMessageOrMessage() + "</b>"
            }
            AlertDialog.Builder()
                .title(R.string.ope)
                .message(message)
                .drawable(if (error.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet else R.drawable.empty_meter)
                .positive(R.string.okay)
                .callbacks(callbacks)
                .show()
        } else {
            val message = error?.message
            // A null error also ends up here. Its null errorType picks empty_meter, and the
            // generic dialog still passes on the callbacks.
            if (message == null) {
                showError(if (error?.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet else R.drawable.empty_meter, callbacks)
            } else {
                AlertDialog.Builder()
                    .title(R.string.ope)
                    .drawable(if (error.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet else R.drawable.empty_meter)
                    .message(message)
                    .positive(R.string.okay)
                    .callbacks(callbacks)
                    .show()
            }
        }
    }

    /**
     * Makes the same choices as the overload with callbacks, but the dialogs are shown with none.
     */
    fun showError(error: Error?) {
        val errors = error?.validationErrors
        if (error != null && errors != null && !errors.isEmpty()) {
            var message = getString(R.string.api_error_body)
            for (validationError in errors) {
                message += "<br><b>" + validationError.getErrorMessageOrMessage() + "</b>"
            }
            AlertDialog.Builder()
                .title(R.string.ope)
                .drawable(if (error.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet else R.drawable.empty_meter)
                .message(message)
                .positive(R.string.okay)
                .show()
        } else {
            val message = error?.message
            if (message == null) {
                showError()
            } else {
                AlertDialog.Builder()
                    .title(R.string.ope)
                    .drawable(if (error.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet else R.drawable.empty_meter)
                    .message(message)
                    .positive(R.string.okay)
                    .show()
            }
        }
    }

    /**
     * The caller chooses the layout, icon, title and button. The dialog can't be cancelled, and a
     * missing message falls back to the contact-us failure text rather than the generic error.
     */
    fun showError(error: Error, layoutRes: Int, drawableRes: Int, title: String?, okayId: Int) {
      val errors = error.validationErrors
        val builder: AlertDialog.Builder
        if (errors != null && !errors.isEmpty()) {
            var message = getString(R.string.api_error_body)
            for (validationError in errors) {
                message += "<br><b>" + validationError.getErrorMessageOrMessage() + "</b>"
            }
            builder = AlertDialog.Builder().title(title).message(message)
        } else {
            val message = error.message
            builder = if (message != null) {
                AlertDialog.Builder().title(title).message(message)
            } else {
                AlertDialog.Builder().title(title)
                    .message(Res.string(R.string.contact_us_submit_failed_message))
            }
        }
        builder.drawable(drawableRes).positive(okayId).cancelable(false).layout(layoutRes).show()
    }

    fun showError() {
        AlertDialog.Builder().title(R.string.ope).drawable(R.drawable.empty_meter).message(R.string.generic_error).positive(R.string.okay).show()
    }

    /**
     * Generic text with a caller-chosen icon, used above when an error has no message.
     */
    fun showError(@DrawableRes drawableRes: Int, callbacks: DialogCallbacks?) {
        AlertDialog.Builder().title(R.string.ope).drawable(drawableRes).message(R.string.generic_error).positive(R.string.okay).callbacks(callbacks).show()
    }

    fun showRatingPrompt() {
        // The check also records this prompt in Prefs, so it counts as shown before the dialog
        // launches.
        if (isReadyForRatingPrompt()) ReviewPromptDialog.launch()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait unless the theme's windowIsTranslucent resolves to the
        // string "true". A missing or empty value also gives portrait, while translucent
        // activities keep the unspecified orientation.
        val themeTypedValue = TypedValue()
        theme.resolveAttribute(android.R.attr.windowIsTranslucent, themeTypedValue, true)
        requestedOrientation =
            if (TextUtils.isEmpty(themeTypedValue.coerceToString()?.toString()) || themeTypedValue.coerceToString().toString() != "true")
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        setContent(R.layout.activity_base)
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_base
    }

    override fun onResume() {
        super.onResume()
        // Uses the runtime class, so a MapActivity reports "MapActivity" and not "BaseActivity".
        Analytics.screenName = this::class.java.simpleName
    }

    public override fun onInject(syringe: Syringe) {
        super.onInject(syringe)
        // If the layout has no loading overlay, these stay null; that is the case the lazy
        // inflation in showLoading and dismissLoading checks for.
        loadingLayout = syringe.inject(R.id.layout_loading)
        loadingLabel = syringe.inject(R.id.label_loading)
        circleProgressIndicator = syringe.inject(R.id.progressCircle)
    }

    fun showLoading() {
        // On first use, inflates the overlay into the R.id.base view and then reads its views back
        // by id.
        if (loadingLayout == null) {
            val inflater = applicationContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val base = findViewById<ViewGroup>(R.id.base)
            inflater.inflate(R.layout.view_loading_overlay, base)
            loadingLayout = findViewById(R.id.layout_loading)
            loadingLabel = findViewById(R.id.label_loading)
        }
        loadingLayout!!.visibility = View.VISIBLE
        loadingLabel!!.text = Res.string(R.string.loading)
    }

    /**
     * Does no inflation, so it needs injected views or an earlier call to showLoading() or
     * dismissLoading().
     */
    fun showLoading(s: String?) {
        loadingLayout!!.visibility = View.VISIBLE
        loadingLabel!!.text = s
    }

    fun dismissLoading() {
        // Inflates the overlay even just to hide it, so the post below always has a view to act
        // on.
        if (loadingLayout == null) {
            val inflater = applicationContext.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            val base = findViewById<ViewGroup>(R.id.base)
            inflater.inflate(R.layout.view_loading_overlay, base)
            loadingLayout = findViewById(R.id.layout_loading)
            loadingLabel = findViewById(R.id.label_loading)
        }
        // Posted, so the hide runs after messages already queued for the view rather than at once.
        loadingLayout!!.post { loadingLayout!!.visibility = View.GONE }
    }

    override fun configureSnackbar(snackbar: Snackbar) {
        val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        // Opaque white text. Up to 10 lines lets long messages show in full.
        textView.setTextColor(Color.WHITE)
        textView.setMaxLines(10)
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        // Every screen gets a back arrow that calls onBackPressed; it is tinted white below.
        mToolbar.setNavigation(R.drawable.ic_back) { onBackPressed() }
        toolbar.setToolbarBackground(Res.color(R.color.venetian_red))
        toolbar.setTabIndicator(SolidTabIndicator(R.color.burgundy))
        toolbar.getTitleView().setTextSize(17f)
        toolbar.getTitleView().setFont(Res.string(R.string.font_roboto_bold))
        // The title is centred with no start padding but a 16dp start margin.
        toolbar.getTitleView().setPadding(Res.dpi(0), 0, 0, 0)
        toolbar.getTitleView().setGravity(Gravity.CENTER)
        val params = toolbar.getTitleView().getLayoutParams() as RelativeLayout.LayoutParams
        params.setMargins(Res.dpi(16), 0, 0, 0)
        toolbar.getTitleView().setLayoutParams(params)
        val imageView = mToolbar.findViewById<ImageView>(R.id.toolbar_navigation)
        imageView.setColorFilter(Color.WHITE)
    }

    fun isInternetAvailable(showError: Boolean): Boolean {
        // The dialog shows only when it is asked for and the device is offline; connectivity is
        // read again from PapyrusApp for the return value.
        if (showError && !PapyrusApp.isNetworkConnected()) {
            AlertDialog.Builder()
                .title(Res.string(R.string.whoops))
                .message(Res.string(R.string.no_internet))
                .positive(Res.string(R.string.ok))
                .show()
        }
        return PapyrusApp.isNetworkConnected()
    }

    fun showCircleProgressIndicator() {
        // Throws if onInject found no progressCircle view.
        circleProgressIndicator!!.visibility = View.VISIBLE
    }

    fun hideCircleProgressIndicator() {
        circleProgressIndicator!!.visibility = View.GONE
    }

    fun openFuelDiscounts() {
        ChromeTabUtil.openUrl(this, Res.string(R.string.fuel_discounts_url))
    }

    /**
     * Unlike the other overloads, this one uses the caller's title, and its dismiss button is the
     * negative one.
     */
    fun showError(title: String?, error: Error) {
        AlertDialog.Builder()
            .title(title)
            .message(error.message ?: Res.string(R.string.general_error_message))
            .negative(R.string.Okay)
            .drawable(if (error.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet else R.drawable.empty_meter)
            .show()
    }
}

/**
 * Once per release, and at most three times a year: the three stored prompt times slide, and the oldest must be a year old.
 */
fun isReadyForRatingPrompt(): Boolean = with(Prefs) {
    val now = System.currentTimeMillis()
    // Returns false if this release has already prompted, or if the oldest of the three stored
    // prompts is less than 365 days old. For example, prompts on days 0, 100 and 200 block a
    // prompt on day 300 (300 < 365) but allow one on day 366.
    if (ratingPromptShownThisRelease || now - ratingPromptTimestamp3 < TimeUnit.DAYS.toMillis(365)) return false
    // Shifts the window. On day 366 the stored times become 366, 200 and 100, so the next prompt
    // is allowed on day 465.
    ratingPromptTimestamp3 = ratingPromptTimestamp2
    ratingPromptTimestamp2 = ratingPromptTimestamp1
    ratingPromptTimestamp1 = now
    // Marking the release makes every later call return false, so only the caller that got true
    // should prompt.
    ratingPromptShownThisRelease = true
    true
}
