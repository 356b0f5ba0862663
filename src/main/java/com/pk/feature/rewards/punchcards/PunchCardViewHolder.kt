/*
 * Shows one punch card row, with a circular reward image built from bytes, the title, the expiry
 * date, current and threshold points as labels, and a step progress bar. It also has a description
 * that animates open or shut according to isExpanded, which the adapter passes in. A tap sends the
 * callback either this row's adapter position or NO_POSITION, and the adapter's rebind then starts
 * the matching animation. The image request is kept in imageTarget so that the next bind on a
 * recycled holder can clear it before starting its own.
 */
package com.pk.feature.rewards.punchcards

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.models.PunchCard
import com.pk.shared.util.BitmapUtils
import com.pk.shared.view.GlideCircleBorderTransform
import com.pk.shared.view.GradientStepProgressBar
import java.text.SimpleDateFormat
import java.util.Locale
import papyrus.util.CollapseHeightUpdateListener
import papyrus.util.ExpandEndListener
import papyrus.util.ExpandHeightUpdateListener

class PunchCardViewHolder(
    parent: ViewGroup,
    val callback: (Int) -> Unit,
) : RecyclerView.ViewHolder(
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_offer_punchcard, parent, false),
    ) {
    val rewardImage: ImageView = itemView.findViewById(R.id.image)
    val nameLabel: TextView = itemView.findViewById(R.id.labelName)
    val expirationLabel: TextView = itemView.findViewById(R.id.labelExpiration)
    val currentPunchLabel: TextView = itemView.findViewById(R.id.labelCurrentPunch)
    val punchCountLabel: TextView = itemView.findViewById(R.id.labelPunchCount)
    val punchesGraph: GradientStepProgressBar = itemView.findViewById(R.id.graphPunches)
    val descriptionLabel: TextView = itemView.findViewById(R.id.labelDescription)

    /**
     * Holds the in-flight image request so that the next bind can clear it.
     */
    private var imageTarget: CustomTarget<Bitmap>? = null

    fun bind(
        punchcard: PunchCard,
        isExpanded: Boolean,
    ) {
        rewardImage.post {
            // Clearing the previous target cancels a pending load for the card this holder showed
            // before, so that bitmap cannot land on the new card. Clearing also runs
            // onLoadCleared, which resets the image view.
            imageTarget?.let { Glide.with(itemView.context).clear(it) }
            imageTarget = null
            // Set only when the image string is non-null and non-empty; otherwise the view falls
            // back to transparent below.
            var hasImage = false
            punchcard.image?.takeIf { it.isNotEmpty() }?.let { image ->
                hasImage = true
                imageTarget = Glide
                    .with(itemView.context)
                    .asBitmap()
                    .override(rewardImage.width, rewardImage.height)
                    .fitCenter()
                    .load(BitmapUtils.getByteArray(image))
                    .transform(GlideCircleBorderTransform(1f, Res.color(R.color.offer_image_border)))
                    .into(
                        object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?,
                            ) {
                                rewardImage.setImageBitmap(resource)
                            }

                            // The bitmap was handed straight to the image view, so drop it from
                            // the view once the request is cleared.
                            override fun onLoadCleared(placeholder: Drawable?) {
                                rewardImage.setImageDrawable(placeholder)
                            }
                        },
                    )
            }

            if (!hasImage) {
                // Blanks the view so that a recycled row never keeps the previous card's picture.
                rewardImage.setImageResource(R.color.transparent)
            }
        }

        nameLabel.text = punchcard.title
        // A null expiration time sets the text to null, which leaves the label empty. Otherwise
        // the shared dateFormat writes the month out in full.
        expirationLabel.text = punchcard.expirationTime?.let { dateFormat.format(it) }
        currentPunchLabel.text = punchcard.currentPoints.toString()
        punchCountLabel.text = punchcard.pointRewardThreshold.toString()
        // The graph mirrors the two labels, so 3 points against a threshold of 10 show as step 3
        // of 10.
        punchesGraph.currentStep = punchcard.currentPoints
        punchesGraph.stepCount = punchcard.pointRewardThreshold
        descriptionLabel.text = punchcard.description

        itemView.setOnClickListener {
            // Tapping the open card sends NO_POSITION to close it. Tapping a closed card sends its
            // own position, which makes the adapter open that card and close the previous one.
            callback(if (isExpanded) RecyclerView.NO_POSITION else bindingAdapterPosition)
        }

        if (isExpanded) {
            // Measure the label at the parent's inner width to find the height to expand to
            val parent = descriptionLabel.parent as ViewGroup
            // With a parent width of 1080, padding of 32 on each side and side margins of 16 each,
            // the available width is 1080 - 64 - 32 = 984.
            var availableWidth = parent.width - parent.paddingLeft - parent.paddingRight
            var vertMarginSum = 0
            (descriptionLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lps ->
                availableWidth -= lps.leftMargin + lps.rightMargin
                vertMarginSum += lps.topMargin + lps.bottomMargin
            }

            val widthSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY)
            val heightSpec = ViewGroup.LayoutParams.WRAP_CONTENT
            // Measuring at an exact width makes the text wrap the way it will when shown, so the
            // measured height counts every line.
            descriptionLabel.measure(widthSpec, heightSpec)

            // The target height adds the label's vertical padding, its vertical margins and a
            // fixed extra of Res.dpi(8) to the measured text height.
            val expandedHeight = descriptionLabel.measuredHeight +
                descriptionLabel.paddingTop +
                descriptionLabel.paddingBottom +
                vertMarginSum +
                Res.dpi(8)

            // The animation starts from the label's current height, so a tap during a running
            // animation carries on from where the label stands.
            ValueAnimator.ofInt(descriptionLabel.height, expandedHeight).apply {
                addUpdateListener(ExpandHeightUpdateListener(descriptionLabel))
                addListener(ExpandEndListener(descriptionLabel))
                // Both directions run for 250 ms.
                duration = 250
                start()
            }
        } else {
            // Collapsing always targets a height of 0, which hides the description completely.
            val collapsedHeight = 0
            ValueAnimator.ofInt(descriptionLabel.height, collapsedHeight).apply {
                addUpdateListener(CollapseHeightUpdateListener(descriptionLabel))
                duration = 250
                start()
            }
        }
    }
}

/**
 * Top-level and shared by every holder. Locale.US keeps month names in English whatever the device
 * locale is.
 */
val dateFormat = SimpleDateFormat("MMMM d, yyyy", Locale.US)
