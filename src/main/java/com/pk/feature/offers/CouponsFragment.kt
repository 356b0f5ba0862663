/*
 * Shows coupon offers in a vertical list under a horizontal strip of category filters. The view
 * model's response fills the filter adapter, and each category it reports back either swaps the
 * list's items or shows an empty-state panel with text chosen by category type. The age-restricted
 * data from the last successful response is kept in a field; it adds extra sections under the ALL
 * and AGE_RESTRICTED categories and supplies the URL for age-restricted offers. Adapter callbacks
 * save coupons, start age verification and open preferences, with loading and error feedback sent
 * through the host activity.
 */
package com.pk.feature.offers

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.DialogCallbacks
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.age_verification.AgeVerificationActivity
import com.pk.feature.contact_us.ContactUsActivity
import com.pk.feature.coupouns.CouponsViewModel
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.mainScreenWith4Tabs.MainActivity
import com.pk.feature.offers.models.AgeRestricted
import com.pk.feature.offers.models.CategoryType
import com.pk.feature.offers.models.Offer
import com.pk.shared.activity.CommonMainActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.dialogs.AlertDialog
import com.pk.shared.extension.fadeIn
import com.pk.shared.extension.hide
import com.pk.shared.extension.isHidden
import com.pk.shared.extension.show
import com.pk.shared.genericFragments.BaseToolbarFragment
import com.pk.shared.models.ErrorType
import com.pk.shared.models.Item
import com.pk.shared.models.Section
import com.pk.shared.repository.AgeVerificationRepository
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.retrofit.apiHandling.Status
import com.pk.shared.services.Loadable
import com.pk.shared.util.ChromeTabUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * On a load error the fragment passes itself to the host's showNoInternet; load() then requests
 * data again and hides that screen.
 */
class CouponsFragment : BaseToolbarFragment(), CouponsAdapter.Callback, Loadable {

    val viewModel by viewModel<CouponsViewModel>()
    lateinit var recycler: RecyclerView
    lateinit var recyclerFilter: RecyclerView

    lateinit var noOffers: LinearLayout
    lateinit var noOffersTitle: PapyrusTextView
    lateinit var noOffersDescription: PapyrusTextView
    /**
     * Stays null until a successful response arrives. While it is null, no age-restricted sections
     * are added and openAgeRestrictedOffers returns early.
     */
    var ageRestricted: AgeRestricted? = null
    lateinit var offers: LinearLayout

    override fun getLayoutRes(): Int = R.layout.fragment_coupons

    /**
     * Calls viewModel.get(true) without observing its return value; results reach the UI only
     * through the observer registered in onViewCreated.
     */
    override fun load() {
        viewModel.get(true)
        (activity as? MainActivity)?.hideNoInternet(true)
    }

    lateinit var adapterFilter: CouponsFilterAdapter
    lateinit var adapter: CouponsAdapter

    companion object {
        fun newInstance() = CouponsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutRes(), container, false)
    }

    override fun onAddCoupon(offer: Offer, onAdded: () -> Unit) {
        // The cast is to a nullable type, so a null activity just skips the loading and error UI,
        // but a host that is not a BaseActivity throws ClassCastException.
        val activity = activity as BaseActivity?
        activity?.showLoading()
        viewModel.saveCoupon(
            offer.id, APIHandler {
                onSuccess {
                    activity?.dismissLoading()
                    // The event records the currently selected filter, and a null title is sent as
                    // an empty string.
                    Analytics.trackCouponSaved(offer.id, offer.title ?: "", adapterFilter.selected, "Coupon List")
                    // onAdded runs only after the save succeeds, so the adapter updates its row
                    // only once the server has confirmed.
                    onAdded()
                    activity?.showRatingPrompt()
                }
                onFailure {
                    activity?.dismissLoading()
                    activity?.showError(Res.string(R.string.ope), it)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All lateinit views are bound here; touching them before onViewCreated throws
        // UninitializedPropertyAccessException.
        recycler = requireView().findViewById(R.id.recycler)
        recyclerFilter = requireView().findViewById(R.id.recycler_filter)
        noOffers = requireView().findViewById(R.id.layout_no_offers)
        offers = requireView().findViewById(R.id.offers)
        noOffersTitle = requireView().findViewById(R.id.noOffersTitle)
        noOffersDescription = requireView().findViewById(R.id.noOffersDescription)

        adapter = CouponsAdapter(this)

        // Runs for each category selection. Every branch that returns early skips the shared tail
        // that shows the list with category.offers.
        adapterFilter = CouponsFilterAdapter { category ->
                Analytics.trackOffersCouponsViewed(category.name)
                // Set before the items so that rows bound from the new list see this category's
                // name.
                adapter.categoryName = category.name
                when(category.type) {
                    CategoryType.ALL, CategoryType.AGE_RESTRICTED -> {
                        noOffers.hide()
                        recycler.fadeIn()
                        val items = mutableListOf<Item>()
                        items.addAll(category.offers)

                        // Age-restricted sections are appended below the regular offers
                        if (ageRestricted != null) {
                            // The title and browse rows are added whenever ageRestricted exists;
                            // the verification and preference rows only while the matching flag is
                            // false. For example, ageVerified true and optedIn false gives title,
                            // browse and preference.
                            items.add(Section(Types.TITLE, Res.string(R.string.offers_bottom_section_title)))
                            items.add(Section(Types.AGE_RESTRICTED_OFFER, Res.string(R.string.browse_offers), Res.string(R.string.browse_offers_details)))
                            ageRestricted?.let {
                                if(!it.ageVerified) {
                                    items.add(Section(Types.AGE_VERIFICATION, Res.string(R.string.verify_age), Res.string(R.string.age_verification_details)))
                                }
                            }

                            ageRestricted?.let {
                                if(!it.optedIn) {
                                    items.add(Section(Types.PREFERENCE, Res.string(R.string.update_preferences), Res.string(R.string.update_preference_details)))
                                }
                            }
                        }

                        // ALL and AGE_RESTRICTED never show the empty panel, even with zero
                        // offers, because the appended sections can still fill the list.
                        adapter.items = items
                        return@CouponsFilterAdapter
                    }
                    // A non-empty ADDED category falls through to the shared tail; an empty one
                    // shows the "nothing added" text.
                    CategoryType.ADDED -> {
                        if (category.offers.isEmpty()) {
                            noOffers.fadeIn()
                            recycler.hide()
                            noOffersTitle.text = Res.string(R.string.no_offer_added_title)
                            noOffersDescription.text = Res.string(R.string.no_offer_added_description)
                            return@CouponsFilterAdapter
                        }
                    }
                    else -> {
                        // Every other category type gets the generic "no offers available" text
                        // when it is empty.
                        if (category.offers.isEmpty()) {
                            noOffers.fadeIn()
                            recycler.hide()
                            noOffersTitle.text = Res.string(R.string.no_offers_available)
                            noOffersDescription.text = Res.string(R.string.no_offers_available_message)
                            return@CouponsFilterAdapter
                        }
                    }
                }
                // Reached only for a non-empty ADDED category or another non-age category.
                noOffers.hide()
                recycler.fadeIn()
                adapter.items = category.offers
            }

        recyclerFilter.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = adapterFilter
            // Kept hidden until the first successful response supplies categories.
            hide()
        }

        recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@CouponsFragment.adapter
            // Revealed only when a category selection calls fadeIn on it.
            hide()
        }
        noOffers.hide()
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.get().observe(viewLifecycleOwner) { response ->
            when (response.responseType) {
                Status.SUCCESSFUL -> {
                    // Assigned before setCategories, so any category callback triggered from it
                    // sees the new age-restricted data.
                    ageRestricted = response.data?.ageRestricted
                    recyclerFilter.show()
                    adapterFilter.setCategories(response.data?.categories ?: listOf())
                    if (recyclerFilter.isHidden()) {
                        recyclerFilter.fadeIn()
                    }
                    mainActivity?.hideNetProgress()
                }
                Status.ERROR -> {
                    // Logs the error message at assert level before the no-internet screen
                    // replaces the content.
                    Log.wtf("Coupons", response.error?.message)
                    mainActivity?.hideNetProgress()
                    (activity as? MainActivity)?.showNoInternet(this@CouponsFragment)
                }
                Status.LOADING -> {
                    // Only the network progress indicator is shown; the list and filters keep
                    // their current visibility.
                    showLoading()
                }
                else -> {}
            }
        }
    }

    override fun onCouponAdded() {
        (activity as BaseActivity?)?.showRatingPrompt()
    }

    override fun openAgeRestrictedOffers() {
        // Returns without tracking or opening anything when there is no age-restricted data or no
        // URL.
        val url = ageRestricted?.url ?: return
        Analytics.trackAgeRestrictedCoupons()
        ChromeTabUtil.openUrl(requireContext(), url)
    }

    override fun openAgeVerification() {
        val activity = activity as? BaseActivity
        activity?.showLoading()
        // The eligibility check must succeed before the verification screen opens.
        AgeVerificationRepository.canVerify(APIHandler {
            onSuccess {
                activity?.dismissLoading()
                startActivity(AgeVerificationActivity::class.java, null, false)
            }
            onFailure {
                activity?.dismissLoading()
                // On failure the dialog shows a no-internet icon for network errors and a
                // different icon otherwise; the positive button opens Contact Us.
                AlertDialog.Builder()
                    .title(R.string.ope)
                    .drawable(if (it.errorType == ErrorType.NETWORK) R.drawable.ic_no_internet else R.drawable.empty_meter)
                    .message(it.message)
                    .positive(R.string.contact_us)
                    .negative(R.string.close)
                    .callbacks(object : DialogCallbacks() {
                        override fun onPositive() {
                            startActivity(ContactUsActivity::class.java, null, false)
                        }
                    })
                    .show()
            }
        })
    }

    /**
     * Does nothing when the host is not a CommonMainActivity.
     */
    override fun openPreferenceCenter() {
        (activity as? CommonMainActivity)?.openPreferences()
    }

    override fun showLoading() {
        // Also serves as the Loadable showLoading, so the loading state always goes through the
        // host's network progress indicator.
        mainActivity?.showNetProgress()
    }
}
