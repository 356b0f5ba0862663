/*
 * Hosts a two-page ViewPager2 that can't be swiped, with a row of tab labels; the selected label
 * turns bold and coloured, and an indicator slides under it. The tab row is shown at once when
 * gift cards are cached, and otherwise only if the user's feature flag enables mobile gift cards.
 * The pages reach back through BrightnessListener: updateBrightness saves the system brightness
 * level and mode once and then forces the maximum, and resetBrightness, called on pause, writes
 * the saved values back. Without permission to write system settings, a one-time dialog offers to
 * open the system screen that grants it.
 */
package com.pk.feature.scan_tab

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.initializers.BigBrother
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.findCurrentFragment
import com.pk.shared.extension.hide
import com.pk.shared.extension.observeOnce
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.models.User
import com.pk.shared.repository.UserRepository
import com.pk.shared.retrofit.apiHandling.Data
import com.pk.shared.services.Loadable
import com.pk.shared.sharedPreferences.Flags
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.view.TabIndicatorView
import com.pk.shared.view.toolbar.ToolbarTitle

class ScanFragment : BaseToolbarFragment(), Loadable, BrightnessListener {
    /**
     * Holds the brightness to restore in resetBrightness; MAX_BRIGHTNESS also means no user value
     * has been captured yet.
     */
    private var currentBrightness = MAX_BRIGHTNESS
    /**
     * Saved together with currentBrightness and written back only when currentBrightness holds a
     * captured value.
     */
    private var currentBrightnessMode = 0
    internal lateinit var tabIndicator: TabIndicatorView

    /**
     * Index order must match pager positions (0 rewards, 1 gift cards), because the click handlers
     * and onPageSelected both treat the array index as the page position.
     */
    internal lateinit var tabs: Array<PapyrusTextView>
    private lateinit var pager: ViewPager2
    private lateinit var layoutTab: LinearLayout
    private lateinit var shadow: View


    /**
     * Opens the system screen where the user grants this package the right to write settings;
     * whether it was granted is checked later through Settings.System.canWrite.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun acquireBrightnessPermission() {
        val permIntent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
        permIntent.data = Uri.parse("package:${BigBrother.app.packageName}")
        permIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(permIntent)
    }

    /**
     * Targets the horizontal centre of the tab: a tab at x=100 with width 81 gives 100 + 40 = 140,
     * since width / 2 is integer division.
     */
    private fun animateIndicatorToTab(fragment: ScanFragment, view: PapyrusTextView) {
        fragment.tabIndicator.animateTo(view.x + view.width / 2)

    }

    /**
     * Falls back to automatic mode when the setting is missing, so a restore would then switch
     * automatic mode back on.
     */
    private fun getBrightnessMode(): Int {
        return Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
            Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
    }
    /**
     * Returns 0 when the setting is missing.
     */
    private fun getScreenBrightness(): Int {
        return Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
    }

    private fun setScreenBrightness(brightnessValue: Int) {
        // Values outside 0..MAX_BRIGHTNESS are ignored, and then neither the mode nor the level is
        // written.
        if (brightnessValue in 0..MAX_BRIGHTNESS) {
            // Manual mode is written before the level; updateBrightness calls this only with
            // MAX_BRIGHTNESS.
            Settings.System.putInt(requireContext().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            Settings.System.putInt(requireContext().contentResolver,
                Settings.System.SCREEN_BRIGHTNESS, brightnessValue)
        }
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        toolbar.removeNavigation()
        ToolbarTitle(toolbar.injectCustom(R.layout.toolbar_title, false)).setTitle(R.string.scan)
    }

    override fun dismissLoading() {
        mainActivity?.hideNetProgress()
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_scan
    }

    /**
     * Only the page currently on screen is asked to load, and only if it implements Loadable.
     */
    override fun load() {
        val fragment = pager.findCurrentFragment(childFragmentManager)

        if (fragment is Loadable) {
            fragment.load()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
        View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    /**
     * Puts the user's brightness back whenever the screen leaves the foreground, so the forced
     * maximum doesn't outlive this fragment.
     */
    override fun onPause() {
        super.onPause()
        resetBrightness()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pager = requireView().findViewById(R.id.pager)
        tabs = arrayOf(requireView().findViewById(R.id.tab_kwik_rewards),
            requireView().findViewById(R.id.tab_gift_cards))
        layoutTab = requireView().findViewById(R.id.layout_tab)
        tabIndicator = requireView().findViewById(R.id.tab_indicator)
        shadow = requireView().findViewById(R.id.shadow)

        pager.adapter = ScanFragmentAdapter(this, this)
        // With swiping off, pages change only through tab clicks, and the pager's state is left
        // out of the saved instance state.
        pager.isUserInputEnabled = false
        pager.isSaveEnabled = false

        for ((i, tab) in tabs.withIndex()) {
            tab.setOnClickListener { pager.setCurrentItem(i, true) }
        }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                for ((i, tab) in tabs.withIndex()) {
                    if (i == position) {
                        tab.setTextColor(Res.color(R.color.cadet_blue))
                        tab.setFont(Res.string(R.string.font_roboto_bold))
                        // Posted so the tab has been laid out and its x and width are real before
                        // the indicator moves.
                        tab.post { animateIndicatorToTab(this@ScanFragment, tab) }
                    } else {
                        tab.setTextColor(Res.color(R.color.nero))
                        tab.setFont(Res.string(R.string.font_roboto_regular))
                    }
                }
            }
        })

        // With no cached gift cards, the tab row's visibility waits for one user result from the
        // repository.
        if (Prefs.giftCards != null) {
            layoutTab.show()
        } else {
            UserRepository.get().observeOnce(object : Observer<Data<User>> {
                override fun onChanged(result: Data<User>) {
                    // Null data, null flags or a false flag all hide the tab row.
                    if (result.data?.featureFlags?.mobileGiftCardIsEnabled == true) {
                        layoutTab.show()
                    } else {
                        layoutTab.hide()
                    }
                }
            })
        }
    }

    override fun resetBrightness() {
        // Restores only after updateBrightness has captured values; currentBrightness isn't reset
        // here, so the first captured values are reused on every later pause.
        if (Settings.System.canWrite(context) && currentBrightness != MAX_BRIGHTNESS) {
            Settings.System.putInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, currentBrightnessMode)
            Settings.System.putInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS, currentBrightness)
        }
    }

    override fun showLoading() {
        mainActivity?.showNetProgress()
    }

    override fun updateBrightness() {
        // When writing is allowed, later calls keep the first saved values and only force the
        // maximum again.
        if (Settings.System.canWrite(context)) {
            // Remember the user's settings only before the first override
            if (currentBrightness == MAX_BRIGHTNESS) {
                currentBrightness = getScreenBrightness()
                currentBrightnessMode = getBrightnessMode()
            }
            setScreenBrightness(MAX_BRIGHTNESS)
        } else if (!Flags.hasSeenBrightnessDialog) {
            // Set before the dialog is built, so it appears at most once even if the user
            // dismisses it or declines.
            Flags.hasSeenBrightnessDialog = true

            AlertDialog.Builder()
                .title(R.string.barcode_brightness_alert_title)
                .message(R.string.barcode_brightness_alert_message)
                .positive(R.string.barcode_brightness_alert_positive)
                .negative(R.string.barcode_brightness_alert_negative)
                .drawable(R.drawable.brightness_dialog)
                .callbacks(object : DialogCallbacks() {
                    override fun onPositive() {
                        // Only the positive button leads to the system permission screen;
                        // declining leaves brightness untouched.
                        acquireBrightnessPermission()
                    }
                })
                .show()
        }
    }
}
