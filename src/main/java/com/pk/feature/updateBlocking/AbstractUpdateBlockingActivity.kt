/*
 * Base splash activity that decides whether the app may continue, must be updated or must show a
 * maintenance screen. When online, checkAppVersion fetches the environment and takes its first
 * FLEET entry; with no connection, a failed call or no such entry it falls back to
 * checkLocalVersion, which reads stored versions from EnvironmentPrefs. Both paths end in
 * checkIfUpdateRequired. That either slides in the update box (dismissible only for a recommended
 * update), launches MaintenanceActivity and finishes, or calls the subclass's proceed(). The view
 * fields are lazy lookups into the splash_screen layout, so they work only after onCreate has set
 * the content view.
 */
package com.pk.feature.updateBlocking

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.synevo.util.Res
import com.synevo.ui.view.PapyrusTextView
import com.pk.R
import com.pk.feature.maintenance.MaintenanceActivity
import com.pk.shared.activity.CommonMaintenanceActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.fadeIn
import com.pk.shared.extension.fadeOut
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.extension.slideInBottom
import com.pk.shared.extension.slideOffBottom
import com.pk.shared.models.App
import com.pk.shared.models.AppType
import com.pk.shared.models.Maintenance
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.clients.getEnvironment
import com.pk.shared.util.AppUpdateType
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.util.getUpdateType

import java.util.Date

import papyrus.core.navigator
import papyrus.core.network.NetworkMonitor

abstract class AbstractUpdateBlockingActivity : AppCompatActivity() {
    abstract fun proceed()

    /**
     * Resolved on first access through findViewById, so reading it before setContentView in
     * onCreate finds no view and the cast fails.
     */
    val progressCircle: ProgressBar by lazy { findViewById(R.id.progressCircle) as ProgressBar }
    val updateBox: RelativeLayout by lazy { findViewById(R.id.updateBox) as RelativeLayout }
    private val notNow: PapyrusTextView by lazy { findViewById(R.id.notNow) as PapyrusTextView }
    private val updateTitle: PapyrusTextView by lazy { findViewById(R.id.updateTitle) as PapyrusTextView }
    private val updateBody: PapyrusTextView by lazy { findViewById(R.id.updateBody) as PapyrusTextView }
    /**
     * The button id is looked up inside the updateButton frame, not across the whole layout.
     */
    private val buttonNext: PapyrusTextView by lazy { (findViewById(R.id.updateButton) as FrameLayout).findViewById(R.id.button_next) as PapyrusTextView }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies when the window is created.
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContentView(R.layout.splash_screen)
    }

    /**
     * The "not now" handler reverses the box animation, brings the spinner back and hands control
     * to proceed(), just as a None result does.
     */
    private fun showRecommendedUpdate() {
        progressCircle.fadeOut()
        updateBox.slideInBottom()
        notNow.show()
        notNow.setOnClickListener {
            updateBox.slideOffBottom()
            progressCircle.fadeIn()
            proceed()
        }
        buttonNext.setOnClickListener { updateApp() }
        updateTitle.text = Res.string(R.string.update_recommended_app_title)
        updateBody.text = Res.string(R.string.update_recommended_app_body)
        buttonNext.text = String.format(Res.string(R.string.update_app), Res.string(R.string.app_name))
        Analytics.trackAppUpdateRecommended()
    }

    /**
     * With notNow hidden, the only action left is opening the store, so the user cannot reach
     * proceed() from here.
     */
    private fun showRequiredUpdate() {
        progressCircle.fadeOut()
        updateBox.slideInBottom()
        notNow.hide()
        buttonNext.setOnClickListener { updateApp() }
        updateTitle.text = String.format(Res.string(R.string.update_app), Res.string(R.string.app_name))
        updateBody.text = String.format(Res.string(R.string.update_required_app_body), Res.string(R.string.app_name))
        buttonNext.text = String.format(Res.string(R.string.update_app), Res.string(R.string.app_name))
        Analytics.trackAppUpdateForced()
    }

    /**
     * The spinner shows and the update box stays hidden until a result picks one of the outcomes.
     */
    fun checkAppVersion() {
        progressCircle.show()
        updateBox.hide()
        if (NetworkMonitor.hasConnection()) {
            getEnvironment(APIHandler {
                onSuccess { response ->
                    val localApp = response?.android?.firstOrNull { app -> app.appType == AppType.FLEET }

                    localApp?.let {
                        checkIfUpdateRequired(it, response?.maintenance)
                    } ?: checkLocalVersion()
                }

                // Any failed call is handled like having no connection.
                onFailure { checkLocalVersion() }
            })
        } else {
            checkLocalVersion()
        }
    }

    /**
     * Maintenance defaults to null, so calls from checkLocalVersion never check a maintenance
     * window.
     */
    fun checkIfUpdateRequired(
            app: App,
            maintenance: Maintenance? = null
    ) {

        /** If a maintenance request was passed in, we check if we are in the window of the maintenance.
         *  If we are, we move to the MaintenanceActivity for only that maintenance request.
         */
        val inMaintenanceWindow = if (maintenance?.startDateUtc != null && maintenance.endDateUtc != null) {
            // A date that cannot be parsed falls back to the current time rather than failing.
            val startDate = DateTimeHelperUtil.getDateTime(maintenance.startDateUtc) ?: Date()
            val endDate = DateTimeHelperUtil.getDateTime(maintenance.endDateUtc) ?: Date()
            // Both comparisons are strict, so an exact start or end time counts as outside the
            // window.
            Date().after(startDate) && Date().before(endDate)
        } else false

        val updateType = getUpdateType(app)
        // Required always wins, even inside a maintenance window. With a Recommended update inside
        // a window, the else branch opens maintenance. With None outside a window, proceed() runs.
        if (updateType == AppUpdateType.Required || !inMaintenanceWindow) {
            when (updateType) {
                AppUpdateType.Required -> {
                    showRequiredUpdate()
                }
                AppUpdateType.Recommended -> {
                    showRecommendedUpdate()
                }
                AppUpdateType.None -> proceed()
            }
        } else {
            navigator().apply {
                putSerializable(
                        CommonMaintenanceActivity.maintenance_Extra,
                        maintenance!!
                )
                launch(MaintenanceActivity::class.java)
            }

            // Finishing removes this screen, so Back from maintenance does not return to it.
            finish()
        }
    }

    /**
     * With no stored versions, the app proceeds without any update check.
     */
    fun checkLocalVersion() {
        EnvironmentPrefs.app?.let {
            checkIfUpdateRequired(it)
        } ?: proceed()
    }

    private fun updateApp() {
        try {
            // The market: scheme opens the store app. If no app handles it, the
            // ActivityNotFoundException falls through to the web listing.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.fleet")))
        } catch (exception: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.fleet")))
        }
    }
}
