/*
 * Shows a maintenance notice whose text includes the end date from a Maintenance passed in the
 * launching intent. For logged-in users it also shows the saved loyalty barcode and forces full
 * screen brightness while visible. onResume saves the system brightness and mode, then sets manual
 * 255, and onPause writes the saved values back. Without permission to write system settings, a
 * dialog shown once offers to open the settings screen that grants it. Subclasses may override
 * showLoyaltyBarcode.
 */
package com.pk.shared.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView

import androidx.annotation.RequiresApi

import butterknife.ButterKnife

import com.synevo.util.Res

import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.DialogCallbacks
import com.pk.R
import com.pk.feature.authentication.AppAuth
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.scan_tab.BarcodeResponse
import com.pk.initializers.BigBrother
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.models.Maintenance
import com.pk.shared.sharedPreferences.Flags
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.view.BarcodeView
import com.pk.shared.view.toolbar.ToolbarLogo
import com.safedk.android.utils.Logger

open class CommonMaintenanceActivity : BaseActivity() {

    // Data

    companion object {
        /**
         * Intent extra key under which onCreate expects the Maintenance object.
         */
        var maintenance_Extra = "maintenance"

        // Starts an activity through SafeDK's logging hook; a null intent is ignored
        @JvmStatic
        fun loggedStartActivity(context: Context, intent: Intent?) {
            // Logged before the null check, so a call with a null intent is still logged.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

    /**
     * Values restored by resetBrightness. They keep these defaults until updateBrightness captures
     * the real settings.
     */
    private var currentBrightnessMode: Int = 0
    private var currentBrightness: Int = 255

    private lateinit var maintenance: Maintenance
    private lateinit var toolBar: ToolbarLogo

    // UI

    val text: TextView by lazy { findViewById<TextView>(R.id.text) }
    val imageBarcode: BarcodeView by lazy { findViewById<BarcodeView>(R.id.imageBarcode) }
    val barcodeLabel: TextView? by lazy { findViewById<TextView>(R.id.barcodeText) }

    // View Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this, setContent(R.layout.activity_maintenance))

        // Throws if the extra is absent or is not a Maintenance, so callers must always supply it.
        maintenance = intent.getSerializableExtra(maintenance_Extra) as Maintenance

        // Both branches use the same format string and end date. Only the trailing sentence
        // differs: a barcode prompt when logged in, a retry hint otherwise.
        if(AppAuth.isLoggedIn) {
            text.text = Res.string(
                    R.string.maintenance_copy_s, DateTimeHelperUtil.getMaintenanceDate(maintenance.endDateUtc), Res.string(R.string.maintenance_barcode_copy))
            showLoyaltyBarcode()
        } else {
            text.text = Res.string(
                    R.string.maintenance_copy_s, DateTimeHelperUtil.getMaintenanceDate(maintenance.endDateUtc), Res.string(R.string.please_try_again_later))
        }
    }

    override fun onPause() {
        // Restoring before super.onPause mirrors the logged-in check in onResume, so only a screen
        // that was brightened gets reset.
        if (AppAuth.isLoggedIn) { resetBrightness() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (AppAuth.isLoggedIn) { updateBrightness() }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.removeNavigation()
        toolBar = ToolbarLogo(toolbar.injectCustom(R.layout.toolbar_logo, false), false)
        toolBar.configure()
    }

    // Barcode

    open fun showLoyaltyBarcode() {
        val barcode: BarcodeResponse? = Prefs.barcode
        // With no saved barcode, the image and label stay as the layout defines them.
        if (barcode != null) {
            imageBarcode.format = barcode.barCodeType
            imageBarcode.barcode = barcode.barCode
            barcodeLabel?.text = barcode.barCode
            barcodeLabel?.visibility = View.VISIBLE
        }
    }

    // Brightness Methods
    @RequiresApi(23)
    private fun acquireBrightnessPermission() {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        // The package URI opens this app's own entry on the write-settings screen.
        intent.data = Uri.parse("package:" + BigBrother.app.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        loggedStartActivity(this, intent)
    }

    /**
     * Falls back to automatic mode when the setting is absent.
     */
    private fun getBrightnessMode(): Int = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)


    private fun getScreenBrightness(): Int = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)

    private fun resetBrightness() {
        // The writes are guarded because they fail without write-settings permission.
        if (Settings.System.canWrite(this)) {
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, currentBrightnessMode)
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, currentBrightness)
        }
    }

    private fun setScreenBrightness(brightnessValue: Int) {
        // Values outside 0..255 are silently ignored. Manual mode is set first so that automatic
        // adjustment does not override the fixed value.
        if (brightnessValue in 0..255) {
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightnessValue)
        }
    }

    private fun updateBrightness() {
        if (Settings.System.canWrite(this)) {
            // The current values are captured before overwriting, so onPause can restore the
            // user's own setting.
            currentBrightness = getScreenBrightness()
            currentBrightnessMode = getBrightnessMode()
            setScreenBrightness(255)
        } else if (!Flags.hasSeenBrightnessDialog) {
            // The flag is set before the dialog appears, so it shows at most once even if
            // dismissed.
            Flags.hasSeenBrightnessDialog = true
            AlertDialog.Builder()
                    .title(R.string.barcode_brightness_alert_title)
                    .message(R.string.barcode_brightness_alert_message)
                    .positive(R.string.barcode_brightness_alert_positive)
                    .negative(R.string.barcode_brightness_alert_negative)
                    .drawable(R.drawable.brightness_dialog)
                    .callbacks(object : DialogCallbacks() {
                        override fun onPositive() {
                            // Once permission is granted, the next onResume takes the canWrite
                            // branch and raises the brightness.
                            acquireBrightnessPermission()
                        }
                    })
                    .show()
        }
    }
}
