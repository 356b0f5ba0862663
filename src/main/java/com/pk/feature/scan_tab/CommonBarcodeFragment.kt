/*
 * Base screen that shows a barcode and leaves to subclasses what happens once data arrives. On
 * view creation it hides the content and pay button, then observes the view model's LiveData:
 * loading states toggle the activity's network spinner, and each emission carrying data fades the
 * content in and calls onData. The barcode itself is drawn from Prefs rather than from the emitted
 * data, and the pay button opens a URL built from the same stored values.
 */
package com.pk.feature.scan_tab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pk.R
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.shared.extension.fadeIn
import com.pk.shared.extension.hide
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.retrofit.apiHandling.isLoading
import com.pk.shared.services.Loadable
import com.pk.shared.sharedPreferences.Prefs
import com.pk.shared.view.BarcodeView
import com.pk.shared.view.toolbar.ToolbarTitle

abstract class CommonBarcodeFragment : BaseToolbarFragment(), Loadable {

    /**
     * Held as a Lazy, so callers go through value; the first access builds the view model through
     * the factory and keeps it in this fragment's ViewModel store.
     */
    var viewModel = lazy {
        ViewModelProvider(this, BarcodeViewModelFactory()).get(BarcodeViewModel::class.java)
    }

    /**
     * These lookups resolve against the current view each time; reading them before onViewCreated
     * makes requireView throw.
     */
    val imageBarcode: BarcodeView get() = requireView().findViewById<BarcodeView>(R.id.imageBarcode)
    val barcodeLabel: TextView? get() = requireView().findViewById<TextView?>(R.id.barcode_text)
    val contentLayout: View get() = requireView().findViewById<View>(R.id.contentLayout)
    val rewardsLayout: View
        get() = requireView().findViewById<View>(R.id.layout_description_rewards)
    val closeButton: View
        get() = requireView().findViewById<View>(R.id.button_back)
    val addToAndroidPay: ImageView?
        get() = requireView().findViewById<ImageView?>(R.id.add_to_android_pay)

    /**
     * Invoked on every resume when set; nothing in this class assigns it.
     */
    var brightnessListener: BrightnessListener? = null

    /**
     * Subclasses set it after a one-time side effect in onData; it lives on the instance, so a new
     * fragment starts at false again.
     */
    var hasEventFired : Boolean = false

    /**
     * Called on the main thread for every observed emission with non-null data, after the content
     * has been made visible.
     */
    abstract fun onData()

    override fun getLayoutRes() = R.layout.fragment_barcode

    /**
     * Requests a load with refresh set to true; reading viewModel.value here creates the view
     * model if nothing has used it yet.
     */
    override fun load() {
        viewModel.value.get(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stays hidden until showLoyaltyBarcode runs; the safe call covers layouts without this
        // view.
        addToAndroidPay?.visibility = View.GONE

        // Content stays hidden until the first emission that carries data fades it in.
        contentLayout.hide()

        // Bound to viewLifecycleOwner, so the observer is removed with the view and the view
        // lookups inside never run without one.
        viewModel.value.get().observe(viewLifecycleOwner) {

            // Every emission that is not loading turns the spinner off.
            if (it != null && it.isLoading()) {
                mainActivity?.showNetProgress()
            } else {
                mainActivity?.hideNetProgress()
            }

            // Checked apart from the loading branch, so one emission can both show the spinner and
            // deliver data; the fade runs only while the layout is not yet visible.
            if (it.data != null) {
                if (contentLayout.visibility != View.VISIBLE) contentLayout.fadeIn()
                onData()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-draw the layout
        view?.requestLayout()

        // Let the listener adjust the screen brightness
        this.brightnessListener?.updateBrightness()
    }

    /**
     * Drops the navigation icon and injects a custom title view that shows the scan string.
     */
    override fun configureToolbar(toolbar: PapyrusToolbar) {
        toolbar.removeNavigation()

        val toolbarTitle = toolbar.injectCustom(R.layout.toolbar_title, false)
        ToolbarTitle(toolbarTitle).setTitle(R.string.scan)
    }

    /**
     * Reads the barcode from Prefs, not the emitted data, so it shows whatever was last stored;
     * Prefs.barcode must be set, or the !! below throws a NullPointerException.
     */
    open fun showLoyaltyBarcode() {
        val barcode = Prefs.barcode

        rewardsLayout.visibility = View.VISIBLE

        imageBarcode.format = barcode?.barCodeType!!
        imageBarcode.barcode = barcode.barCode

        barcodeLabel?.text = barcode.barCode
        barcodeLabel?.visibility = View.VISIBLE
        addToAndroidPay?.visibility=View.VISIBLE
        // Each call replaces the previous listener, so repeated onData calls do not stack
        // handlers.
        addToAndroidPay?.setOnClickListener { addToAndroidPay() }
    }

    /**
     * Builds a link from the campaign id resource and stored loyalty values and hands it to an
     * activity that handles ACTION_VIEW; startActivity throws if none does.
     */
    fun addToAndroidPay() {
        val campaignId = Res.string(R.string.vibes_campaign_id)
        val barcodeResponse = Prefs.barcode
        val userIdentifier = Prefs.loyaltyId
        val firstName = barcodeResponse?.firstName
        val lastName = barcodeResponse?.lastName
        val loyaltyNumber = Prefs.loyaltyId
        val zipCode = barcodeResponse?.zipCode
        // The loyalty id fills both uuid and loyalty_number; String.format writes any null field
        // as the text null.
        val url = String.format("https://mp.vibescm.com/c/%s?uuid=%s&data[first_name]=%s&data[last_name]=%s&data[loyalty_number]=%s&zipcode=%s",campaignId,userIdentifier,firstName,lastName,loyaltyNumber,zipCode)
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        startActivity(intent)
    }

}
