/*
 * Shows the offers screen: a three-tab header over a non-swipeable pager whose first page lists
 * coupons and whose other two pages show web content. Views are looked up in onViewCreated, and
 * the pager and tab row stay hidden until the view model's observed result reports success. On
 * success the result's URLs are copied into the adapter before the pager is shown. Tab clicks move
 * the pager, and the page-change callback restyles labels, slides the indicator, toggles the
 * shadow and logs analytics. Loading and error states are routed to the hosting activity's
 * progress and no-internet views.
 */
package com.pk.feature.offers

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.coupouns.CouponsViewModel
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.services.Loadable
import com.pk.shared.view.TabIndicatorView
import com.pk.shared.view.toolbar.ToolbarTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class OffersFragment : BaseToolbarFragment(), Loadable {
    /**
     * Resolved lazily through Koin; get() supplies the observed result stream, and load() calls
     * get(true).
     */
    val viewModel : CouponsViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_offers

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        toolbar.removeNavigation()
        ToolbarTitle(toolbar.injectCustom(R.layout.toolbar_title, false)).setTitle(R.string.tab_offers)
    }

    private lateinit var pager: ViewPager2
    private lateinit var tabs: Array<View>
    private lateinit var tabLabels: Array<PapyrusTextView>
    private lateinit var layoutTab: LinearLayout
    private lateinit var tabIndicator: TabIndicatorView
    private lateinit var shadow: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pager = requireView().findViewById(R.id.pager)
        tabs = arrayOf(
            requireView().findViewById(R.id.tab_coupons),
            requireView().findViewById(R.id.tab_daily_deals),
            requireView().findViewById(R.id.tab_fuel_discounts))
        // Uses the same IDs as tabs, so each label is the tab view itself, typed as
        // PapyrusTextView for text styling.
        tabLabels = arrayOf(
            requireView().findViewById(R.id.tab_coupons),
            requireView().findViewById(R.id.tab_daily_deals),
            requireView().findViewById(R.id.tab_fuel_discounts))
        layoutTab = requireView().findViewById(R.id.layout_tab)
        tabIndicator = requireView().findViewById(R.id.tab_indicator)
        shadow = requireView().findViewById(R.id.shadow)

        var adapter = OffersFragmentAdapter(this, tabs.size)
        pager.adapter = adapter
        // Swiping is off, so pages change only through tab clicks, and the pager does not restore
        // saved state.
        pager.isUserInputEnabled = false
        pager.isSaveEnabled = false

        tabs.forEachIndexed { i, it ->
            it.setOnClickListener {
                pager.setCurrentItem(i, true)
                // Pull-to-refresh on the activity is enabled only for the coupons tab, index 0.
                when(i){
                    0-> mainActivity?.swipeRefreshLayout?.isEnabled = true
                    1,2 -> mainActivity?.swipeRefreshLayout?.isEnabled = false
                }
            }
        }

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if(position ==0){
                    shadow.hide()
                } else {
                    if (position == 1) Analytics.trackOffersDailyDealsViewed()
                    if (position == 2) Analytics.trackOffersFuelDiscountsViewed()
                    shadow.show()
                }
                tabs.forEachIndexed { i, it ->
                    if (i == position) {
                        tabLabels[i].setTextColor(Res.color(R.color.cadet_blue))
                        tabLabels[i].setFont(Res.string(R.string.font_roboto_bold))
                        // Posted so the tab has been laid out; the target is the tab's horizontal
                        // center, e.g. x 200 and width 150 give 275.
                        tabLabels[i].post {
                            tabIndicator.animateTo((it.x + it.width / 2))
                        }
                    } else {
                        tabLabels[i].setTextColor(Res.color(R.color.nero))
                        tabLabels[i].setFont(Res.string(R.string.font_roboto_regular))
                    }
                }
            }
        })

        // Both stay hidden until a SUCCESSFUL result arrives.
        pager.hide()
        layoutTab.hide()

        val observable = viewModel.get()

        observable.observe(viewLifecycleOwner) {
            when (it.responseType) {
                Status.LOADING -> showLoading()
                Status.ERROR -> {
                    layoutTab.hide()
                    pager.hide()
                    // An error clears progress and asks MainActivity to show its no-internet view,
                    // passing this fragment as the Loadable.
                    mainActivity?.hideNetProgress()
                    (activity as? MainActivity)?.showNoInternet(this)
                }
                Status.SUCCESSFUL -> {
                    layoutTab.show()

                    // Missing URLs fall back to string resources; the adapter reads them only when
                    // it creates a web page, so pages made earlier keep their URLs.
                    adapter.dailyDealUrl = it.data?.dailyDealsUrl ?: Res.string(R.string.specials_url)
                    adapter.fuelDiscountUrl = it.data?.fuelDiscountUrl
                        ?: Res.string(R.string.fueldiscounts_url)

                    pager.show()
                    mainActivity?.hideNetProgress()
                }
                else -> {}
            }
        }
    }

    override fun showLoading() {
        mainActivity?.showNetProgress()
    }

    override fun dismissLoading() {
        mainActivity?.hideNetProgress()
    }

    /**
     * Reloads with get(true) and hides the activity's no-internet view; reached through the
     * Loadable interface.
     */
    override fun load() {
        viewModel.get(true)
        (activity as? MainActivity)?.hideNoInternet(true)
    }

    companion object {
        fun newInstance(): OffersFragment {
            return OffersFragment()
        }
    }
}
