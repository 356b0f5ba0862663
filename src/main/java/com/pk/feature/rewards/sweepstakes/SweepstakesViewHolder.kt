/*
 * Renders one sweepstakes row and starts its detail screen. bind fills the title and description,
 * styles the enter button from the current balance, and queues an image load sized to the
 * ImageView. The load keeps its Glide target in imageTarget, so a recycled holder clears the old
 * request before it starts a new one. A tap passes the sweepstakes as a parcelable to the detail
 * activity. An OK result from that activity may lead to the review prompt.
 */
package com.pk.feature.rewards.sweepstakes

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.synevo.util.Res
import com.pk.R
import com.pk.feature.main_screen.isReadyForRatingPrompt
import com.pk.feature.sweepstakesDetail.SweepstakesDetailActivity
import com.pk.shared.dialogs.ReviewPromptDialog
import com.pk.shared.util.BitmapUtils
import com.pk.shared.view.GlideCircleBorderTransform
import papyrus.core.Papyrus

class SweepstakesViewHolder(parent: android.view.ViewGroup): RecyclerView.ViewHolder(android.view.LayoutInflater.from(parent.context).inflate(
    R.layout.item_offer_sweepstakes,
    parent,
    false)
) {
    val image: android.widget.ImageView = itemView.findViewById(R.id.image)
    val name: android.widget.TextView = itemView.findViewById(R.id.labelName)
    val description: android.widget.TextView = itemView.findViewById(R.id.labelDescription)
    val enterButton: android.widget.TextView = itemView.findViewById(R.id.button_add)
    /**
     * Holds the last request target so the next bind can cancel it. It stays null until an image
     * is loaded.
     */
    var imageTarget: com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>? = null

    fun bind(sweepstakes: com.pk.shared.models.sweeptakes.Sweepstakes) {
        // Posted so the width and height used as the request size are read after layout. At bind
        // time a newly inflated view can still measure 0 by 0.
        image.post { loadSweepstakesImage(sweepstakes, this) }
        name.text = sweepstakes.title
        description.text = sweepstakes.description
        // A balance of 0 shows the add string on a red background. Any other balance, for example
        // 3, picks the plural form for 3, fills in 3, and uses a green background.
        enterButton.text = if (sweepstakes.currentBalance == 0) Res.string(
            R.string.offer_add_sweepstakes) else {
            Res.plural(
                R.plurals.offer_added_sweepstakes, sweepstakes.currentBalance,
                sweepstakes.currentBalance)
        }
        enterButton.background = Res.drawable(
            if(sweepstakes.currentBalance == 0) R.drawable.button_round_red else R.drawable.button_round_green)
        // Reset on each bind, so a recycled row opens the sweepstakes it now shows.
        enterButton.setOnClickListener { view -> onEnterButtonClicked(sweepstakes, view) }
    }

    companion object {
        private fun loadSweepstakesImage(sweepstakes: com.pk.shared.models.sweeptakes.Sweepstakes, holder: com.pk.feature.rewards.sweepstakes.SweepstakesViewHolder){
            // An empty image string counts as no image.
            val image = sweepstakes.image.takeIf { it.isNotEmpty() }
            // A recycled holder's earlier request is cleared, so its late result can't land here.
            holder.imageTarget?.let { Glide.with(holder.itemView.context).clear(it) }
            // Without an image the view is cleared to transparent
            image?.let { holder.imageTarget = Glide.with(holder.itemView.context)
                .asBitmap()
                .override(holder.image.width, holder.image.height)
                .fitCenter()
                .load(BitmapUtils.getByteArray(it))
                .transform(GlideCircleBorderTransform(1f, Res.color(R.color.offer_image_border)))
                .into(object: com.bumptech.glide.request.target.CustomTarget<android.graphics.Bitmap>() {
                    // The bitmap is applied by hand, and taken off the view when the request is
                    // cleared.
                    override fun onResourceReady(
                        resource: android.graphics.Bitmap,
                        transition: com.bumptech.glide.request.transition.Transition<in android.graphics.Bitmap>?
                    ) {
                        holder.image.setImageBitmap(resource)
                    }
                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
                        holder.image.setImageDrawable(placeholder)
                    }
                }) }
                ?: holder.image.setImageResource(
                    R.color.transparent)
        }

        private fun onEnterButtonClicked(sweepstakes: com.pk.shared.models.sweeptakes.Sweepstakes, view: android.view.View){
            openSweepstakesDetail(sweepstakes, view)
        }

        private fun openSweepstakesDetail(sweepstakes: com.pk.shared.models.sweeptakes.Sweepstakes, view: android.view.View) {
            Papyrus.navigator().apply {
                putParcelable("sweepstakes", sweepstakes)
                // Runs when the detail activity returns. The rating prompt is considered only for
                // RESULT_OK, and any other code does nothing.
                callback = { resultCode, _ ->
                    if(resultCode == android.app.Activity.RESULT_OK)
                        if (isReadyForRatingPrompt()) ReviewPromptDialog.launch()
                }
            }.launchByKClass(SweepstakesDetailActivity::class)
        }
    }
}
