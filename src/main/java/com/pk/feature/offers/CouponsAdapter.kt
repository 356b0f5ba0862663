/*
 * Renders a mixed list of coupon offers and section rows, picking a holder class for each row from
 * its Types ordinal. Coupon rows show an offer's image, title, expiry and added state. The user
 * can add an offer in place through Callback.onAddCoupon or open CouponsDetailActivity, and both
 * paths set the offer's isAdded flag and rebind that row. Section rows forward taps to the
 * Callback according to their section type.
 */
package com.pk.feature.offers

import android.app.Activity.RESULT_OK
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.synevo.ui.view.PapyrusTextView
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.coupouns.CouponsDetailActivity
import com.pk.feature.offers.models.Offer
import com.pk.feature.offers.models.expirationDate
import com.pk.shared.extension.AnimationExtension
import com.pk.shared.extension.hide
import com.pk.shared.extension.longFormat
import com.pk.shared.extension.pick
import com.pk.shared.extension.show
import com.pk.shared.helpers.ViewHolderHelper
import com.pk.shared.models.Item
import com.pk.shared.models.Section
import papyrus.core.navigator

class CouponsAdapter(val callback: Callback) : RecyclerView.Adapter<ViewHolderHelper<*>>() {
  var items: List<Item> = listOf()
    set(value) {
      field = value
      notifyDataSetChanged()
    }

  /**
   * Sent to the detail screen as its category extra; when null, All is sent instead.
   */
  var categoryName: String? = null

  /**
   * The view type is the Types ordinal returned by getItemViewType, so values()[type] maps it
   * back; TITLE gets its own holder and the three other section types share SectionViewHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, type: Int): ViewHolderHelper<*> = when (Types.values()[type]) {
    Types.COUPON -> CouponViewHolder(parent)
    Types.TITLE -> TitleViewHolder(parent)
    Types.AGE_RESTRICTED_OFFER,
    Types.AGE_VERIFICATION,
    Types.PREFERENCE -> SectionViewHolder(parent)
  }

  override fun getItemCount(): Int = items.size

  // Every item that is not an offer is a section
  override fun getItemViewType(position: Int): Int = when (items[position]) {
    is Offer -> Types.COUPON
    else -> (items[position] as Section).type
  }.ordinal

  override fun onBindViewHolder(holder: ViewHolderHelper<*>, position: Int) {
    // The casts assume the item at this position still matches the view type reported for it; a
    // TITLE row binds only the section label.
    when (holder.itemViewType) {
      Types.COUPON.ordinal -> (holder as CouponViewHolder).bind(items[position] as Offer)
      Types.TITLE.ordinal -> (holder as TitleViewHolder).bind((items[position] as Section).label)
      Types.AGE_RESTRICTED_OFFER.ordinal,
      Types.AGE_VERIFICATION.ordinal,
      Types.PREFERENCE.ordinal -> (holder as SectionViewHolder).bind(items[position] as Section)
    }
  }

  /**
   * Implemented by the host; the three open methods serve section taps, and onAddCoupon receives
   * an onAdded lambda that the host invokes once the coupon is added.
   */
  interface Callback {
    fun openPreferenceCenter()
    fun onCouponAdded()
    fun openAgeRestrictedOffers()
    fun openAgeVerification()
    fun onAddCoupon(offer: Offer, onAdded: () -> Unit)
  }

  inner class TitleViewHolder(parent: ViewGroup) : ViewHolderHelper<String>(parent, R.layout.item_coupons_section_title) {
    private val title = itemView.findViewById<PapyrusTextView>(R.id.title)

    override fun bind(item: String) {
      title.text = item
    }
  }

  inner class CouponViewHolder(parent: ViewGroup) : ViewHolderHelper<Offer>(parent, R.layout.item_coupon), AnimationExtension.Callback {
    private val offerWrap = itemView.findViewById<ConstraintLayout>(R.id.offerWrap)
    private val productImage = itemView.findViewById<ImageView>(R.id.offerImage)
    private val offerTitle = itemView.findViewById<PapyrusTextView>(R.id.offerTitle)
    private val bottomWrap = itemView.findViewById<ConstraintLayout>(R.id.bottomWrap)
    private val offerExpiresOn = itemView.findViewById<PapyrusTextView>(R.id.offerExpiresOn)
    private val addOffer = itemView.findViewById<PapyrusTextView>(R.id.addOffer)
    private val offerAdded = itemView.findViewById<PapyrusTextView>(R.id.offerAdded)

    override fun bind(item: Offer) {
      setSaved(item)
      // Posting defers the load until the view has been laid out, so the width and height passed
      // to Glide's override are its measured size.
      productImage.post { loadProductImage(item) }
      offerTitle.text = item.title
      offerExpiresOn.text = item.expirationDate().longFormat()
      addOffer.setOnClickListener { onAddOfferClick(item, this, it) }
      offerWrap.setOnClickListener { onOfferWrapClick(item, this, it) }
    }

    private fun onAddOfferClick(offer: Offer, holder: CouponViewHolder, view: View) {
      // The row changes only if the host calls the onAdded lambda, and the position is read at
      // that moment rather than at the time of the tap.
      callback.onAddCoupon(offer) {
        offer.isAdded = true
        notifyItemChanged(holder.absoluteAdapterPosition)
      }
    }

    private fun onOfferWrapClick(offer: Offer, holder: CouponViewHolder, view: View) {
      val navigator = navigator()
      navigator.putString("category", categoryName ?: "All")
      navigator.putExtra("offer", offer)
      // The detail screen reports a successfully added coupon with RESULT_OK
      navigator.onResult = { code, _ ->
        if (code == RESULT_OK) {
          // Unlike the inline add, this path also notifies the host through onCouponAdded after
          // rebinding the row.
          offer.isAdded = true
          notifyItemChanged(holder.absoluteAdapterPosition)
          callback.onCouponAdded()
        }
      }
      navigator.start(CouponsDetailActivity::class)
    }

    private fun setSaved(offer: Offer) {
      bottomWrap.setBackgroundColor(Res.color(offer.isAdded.pick(R.color.whisper, R.color.white)))
      addOffer.visibility = offer.isAdded.pick(GONE, VISIBLE)
      offerAdded.visibility = offer.isAdded.pick(VISIBLE, GONE)
      // Both strings are resolved before pick chooses one; a balance above 1 selects offer_added_s
      // formatted with the balance, while 1 or 0 uses plain offer_added.
      offerAdded.text = (offer.totalPointBalance > 1).pick(Res.string(R.string.offer_added_s, offer.totalPointBalance), Res.string(R.string.offer_added))
    }


    /**
     * Glide shows coupon_fallback_image when offer.image is null, and fitCenter scales the image
     * to fit inside the view's bounds.
     */
    private fun loadProductImage(offer: Offer) {
      Glide.with(itemView.context)
          .load(offer.image)
          .override(productImage.width, productImage.height)
          .fitCenter()
          .fallback(R.drawable.coupon_fallback_image)
          .into(productImage)
    }

    override fun heightResolved(height: Int) {}

    override fun onFinished() {}
  }

  inner class SectionViewHolder(parent: ViewGroup) : ViewHolderHelper<Section>(parent, R.layout.item_coupons_section) {
    private val button = itemView.findViewById<LinearLayout>(R.id.button)
    private val label = itemView.findViewById<PapyrusTextView>(R.id.label)
    private val description = itemView.findViewById<PapyrusTextView>(R.id.description)
    private val icon = itemView.findViewById<ImageView>(R.id.icon)
    private val line = itemView.findViewById<View>(R.id.line)

    override fun bind(item: Section) {
      // Resetting the icon and line first undoes changes from a previously bound section type:
      // only AGE_RESTRICTED_OFFER shows the icon and only PREFERENCE hides the line.
      icon.hide()
      line.show()
      when (item.type) {
        Types.AGE_RESTRICTED_OFFER -> icon.show()
        Types.PREFERENCE -> line.hide()
        else -> {}
      }
      label.text = item.label
      description.text = item.description
      button?.setOnClickListener { onSectionClick(item, it) }
    }

    private fun onSectionClick(section: Section, view: View) {
      // Each section type opens its own screen through the callback; any other type does nothing.
      when (section.type) {
        Types.AGE_RESTRICTED_OFFER -> callback.openAgeRestrictedOffers()
        Types.PREFERENCE -> callback.openPreferenceCenter()
        Types.AGE_VERIFICATION -> callback.openAgeVerification()
        else -> {}
      }
    }
  }
}
