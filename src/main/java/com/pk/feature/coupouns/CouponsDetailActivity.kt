/*
 * Shows one offer, passed in the launching intent, as a coupon detail screen with image, title,
 * description, expiry, and either an add button or an "added" box. onCreate reads the intent
 * extras first, and every view binding after that depends on the offer. When the offer has more
 * than one point balance, the added box gets a dropdown of per-balance rows, which
 * setOfferAddedExpanded fades in and out while tracking the state in offerAddedExpanded. addOffer
 * saves through the Koin-provided CouponsViewModel; on success it reports analytics, sets
 * RESULT_OK and leaves the screen.
 */
package com.pk.feature.coupouns

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.BaseActivity
import com.pk.feature.offers.models.Offer
import com.pk.feature.offers.models.PointBalance
import com.pk.feature.offers.models.expirationDate
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.fadeIn
import com.pk.shared.extension.fadeOut
import com.pk.shared.extension.hide
import com.pk.shared.extension.longFormatAtTime
import com.pk.shared.extension.pick
import com.pk.shared.extension.rotate
import com.pk.shared.extension.show
import com.pk.shared.retrofit.apiHandling.APIHandler
import com.pk.shared.util.DateTimeHelperUtil
import com.pk.shared.util.SpannerUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponsDetailActivity : BaseActivity() {

    /**
     * Null when the intent has no "offer" extra; every use goes through safe calls, so the screen
     * then shows empty text and Glide's fallback image.
     */
    private var offer: Offer? = null
    private val offerImage: ImageView by lazy { findViewById<ImageView>(R.id.offerImage) }
    private val offerAdded: TextView by lazy { findViewById<TextView>(R.id.offerAdded) }
    private val offerTitle: TextView by lazy { findViewById<TextView>(R.id.offerTitle) }
    private val offerDetail: TextView by lazy { findViewById<TextView>(R.id.offerDetail) }
    private val offerExpiresOn: TextView by lazy { findViewById<TextView>(R.id.offerExpiresOn) }
    private val buttonBox: View by lazy { findViewById<View>(R.id.buttonBox) }
    private val addOffer: PapyrusTextView by lazy { findViewById<PapyrusTextView>(R.id.button_next) }
    private val offerAddedBox: LinearLayout by lazy { findViewById<LinearLayout>(R.id.offerAddedBox) }
    private val offerAddedArrow: ImageView by lazy { findViewById<ImageView>(R.id.offerAddedArrow) }
    private val offerAddedDropdown: LinearLayout by lazy { findViewById<LinearLayout>(R.id.offerAddedDropdown) }

    /**
     * Starts false because onCreate hides the dropdown; only the added box's click listener
     * toggles it.
     */
    private var offerAddedExpanded: Boolean = false
    /**
     * Taken from the "category" extra; the analytics calls send "ALL" when it is null.
     */
    var categoryName: String? = null
    val viewModel: CouponsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ButterKnife.bind(this, setContent(R.layout.activity_coupons_details))

        // Read before any view is filled, since every line below reads offer.
        offer = intent.getParcelableExtra<Offer>("offer")
        categoryName = intent.getStringExtra("category")

        addOffer.text = Res.string(R.string.add_offer)
        addOffer.setOnClickListener { addOffer() }

        // Posted so the image view already has its measured size
        offerImage.post {
            Glide
                .with(offerImage.context)
                .load(offer?.image)
                .fallback(R.drawable.coupon_fallback_image)
                .override(offerImage.width, offerImage.height)
                .fitCenter()
                .into(offerImage)
        }
        // Uses the reverse argument order of the buttonBox line below, so the added box and the
        // add button always get opposite visibilities.
        offerAddedBox.visibility = offer?.isAdded.pick(View.VISIBLE, View.GONE)
        // A null offer or null total counts as 0. For example, a total of 3 gives the
        // offer_added_s heading with the count and an expandable dropdown, while a total of 1
        // gives the plain heading with the arrow and dropdown hidden.
        if ((offer?.totalPointBalance ?: 0) > 1) {
            offerAdded.text = Res.string(R.string.offer_added_s, offer?.totalPointBalance)

            offerAddedArrow.show()
            offerAddedDropdown.hide()
            // Adds one centered text row per balance, with a separator between rows: three
            // balances give row, line, row, line, row.
            offer?.pointBalances?.forEachIndexed { index: Int, pointBalance: PointBalance ->
                PapyrusTextView(this).apply {
                    setFont(Res.string(R.string.font_roboto_regular))
                    setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                    textSize = 12f
                    setTextColor(Res.color(R.color.nero))
                    // The balance is passed twice, first to choose the plural form and then as a
                    // format argument, followed by the formatted UTC expiry date.
                    text = Res.plural(
                        R.plurals.n_coupons_expiring_on,
                        pointBalance.balance,
                        pointBalance.balance,
                        DateTimeHelperUtil.getDateTimeUtc(pointBalance.balanceExpirationDateUtc).longFormatAtTime()
                    )
                    val layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.leftMargin = Res.dpi(12)
                    layoutParams.rightMargin = Res.dpi(12)
                    offerAddedDropdown.addView(
                        this,
                        layoutParams
                    )
                }

                // Skips the separator after the last row, so no line trails the list.
                if (index != offer?.pointBalances?.lastIndex ?: 0) {
                    View(this).apply {
                        setBackgroundColor(Res.color(R.color.storm_grey))
                        // An 80dp by 1dp line with 8dp of space above and below.
                        val layoutParams = ViewGroup.MarginLayoutParams(Res.dpi(80), Res.dpi(1))
                        layoutParams.topMargin = Res.dpi(8)
                        layoutParams.bottomMargin = Res.dpi(8)
                        offerAddedDropdown.addView(
                            this,
                            layoutParams
                        )
                    }
                }

            }
            // This listener is set only in the multi-balance branch, so a single-balance box does
            // nothing when tapped.
            offerAddedBox.setOnClickListener { setOfferAddedExpanded(!offerAddedExpanded) }
        } else {
            offerAdded.text = Res.string(R.string.offer_added)
            offerAddedArrow.hide()
            offerAddedDropdown.hide()
        }
        buttonBox.visibility = offer?.isAdded.pick(View.GONE, View.VISIBLE)
        offerTitle.text = offer?.title
        // Uses the same more-than-one test as above to choose the label, then appends a space and
        // the offer's formatted expiration date.
        offerExpiresOn.text = SpannerUtil
            .Builder()
            .appendSpan(
                Res.string(
                    if ((offer?.totalPointBalance ?: 0) > 1) R.string.expires_earliest else R.string.expires
                )
            )
            .appendSpan(" ")
            .appendSpan(offer?.expirationDate()?.longFormatAtTime())
            .build()
        offerDetail.text = offer?.description
    }

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setTitle(R.string.coupon)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display, and sends nothing when no offer was
        // passed.
        offer?.let { offer ->
            Analytics.trackOffersCouponDetailsViewed(offer.id, offer.title.orEmpty(), offer.isAdded, categoryName ?: "ALL")
        }
    }

    /**
     * Stores the new state first so the next tap inverts it; the arrow rotates to 270 when open
     * and back to 90 when closed.
     */
    private fun setOfferAddedExpanded(expand: Boolean) {
        offerAddedExpanded = expand
        if (!expand) {
            offerAddedDropdown.fadeOut()
            offerAddedArrow.rotate(90f)
        } else {
            offerAddedDropdown.fadeIn()
            offerAddedArrow.rotate(270f)
        }
    }

    /**
     * Shows loading before the request; both the success and failure callbacks dismiss it before
     * doing anything else.
     */
    fun addOffer() {
        showLoading()
        offer?.let { offer ->
            viewModel.saveCoupon(offer.id, APIHandler {
                onSuccess {
                    dismissLoading()

                    val couponName = offer.title ?: ""
                    Analytics.trackCouponSaved(
                        couponId = offer.id,
                        couponName = couponName,
                        category = categoryName ?: "ALL",
                        savedLocation = "Coupon Details"
                    )

                    // RESULT_OK tells the launching screen that the coupon was saved;
                    // onBackPressed then closes this screen.
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
                onFailure {
                    dismissLoading()
                    // Shows the error with a fixed title string and the failure value from the
                    // handler.
                    showError(Res.string(R.string.ope), it)
                }
            })
        }
    }
}
