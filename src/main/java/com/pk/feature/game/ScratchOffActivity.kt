/*
 * Shows one scratch-off ticket. The prizes, ticket type, cover image URL and grand-prize text all
 * come from intent extras. onCreate fills the result screen with most of it hidden and logs the
 * first prize to analytics. It then loads the cover with Glide and lays a mutable copy over the
 * prize as an erasable layer. Touches erase circles from that copy, and reveal shows the matching
 * result views. Both prizes and ticketType are lateinit and set only in configureToolbar, so that
 * method must run before onCreate reads them.
 */
package com.pk.feature.game

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MotionEvent
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.synevo.ui.toolbar.PapyrusToolbar
import com.synevo.util.Res
import com.pk.R
import com.pk.databinding.ActivityScratchOffBinding
import com.pk.feature.main_screen.BaseActivity
import com.pk.shared.analytics.Analytics
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.repository.games.GamePrizes
import com.pk.shared.repository.games.GameType
import com.pk.shared.repository.games.GamesRepository
import com.pk.shared.repository.games.PrizeType
import com.pk.shared.repository.games.TicketType
import com.pk.shared.view.scratch_card.getTransparentPercent
import org.koin.android.ext.android.inject
import java.util.Locale

/**
 * Intent extra keys that a launching screen uses to pass data into this activity.
 */
const val TICKET_TYPE = "TICKET_TYPE"
const val PRIZES = "PRIZES"
const val SCRATCH_IMAGE = "SCRATCH_IMAGE"
const val GRAND_PRIZE_TEXT = "GRAND_PRIZE_TEXT"

/**
 * Plays a scratch-off ticket: scratching half of the cover away reveals the first prize.
 */
class ScratchOffActivity : BaseActivity() {
    lateinit var prizes: GamePrizes
    lateinit var ticketType: TicketType
    private lateinit var binding: ActivityScratchOffBinding
    /**
     * Set by reveal; the touch listener checks it so that a later finger lift after a reveal does
     * not run reveal again.
     */
    private var revealed = false
    private val gamesRepository: GamesRepository by inject()

    override fun configureToolbar(toolbar: PapyrusToolbar) {
        super.configureToolbar(toolbar)
        // A missing extra falls back to an empty prize list and a free ticket, as in PullTabActivity.
        prizes = intent.getParcelableExtra(PRIZES) ?: GamePrizes()
        // The safe cast means an extra that is missing or of the wrong type falls back to FREE.
        ticketType = intent.getSerializableExtra(TICKET_TYPE) as? TicketType ?: TicketType.FREE
        toolbar.setTitle(prizes.gameName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        binding = ActivityScratchOffBinding.bind(setContent(R.layout.activity_scratch_off))

        // games may be null, or it may hold no scratch-off game; in both cases gameId is 0 and the
        // logo load receives null.
        val game = gamesRepository.games?.firstOrNull { it.gameType == GameType.SCRATCH_OFF }
        val gameId = game?.id ?: 0
        with(binding) {
            header.text = Res.string(R.string.scratch_to_win)
            grandPrizeText.text = intent.getStringExtra(GRAND_PRIZE_TEXT)
            scrollView.isEnableScrolling = false
            // Result views stay hidden until reveal shows the parts that fit the prize.
            listOf(image, couponBox, numberBox, prizeBox, dockedButton.root).forEach { it.hide() }
            dockedButton.buttonNext.text = Res.string(R.string.back_to_game)
            dockedButton.buttonNext.setOnClickListener { onBackPressed() }
            Glide.with(this@ScratchOffActivity).load(game?.logoImage).into(presentedByImage)
        }

        // Only the first prize is played.
        val prize = prizes.prizes.getOrNull(0) ?: return
        // The arguments differ by prize type; for example, a GRAND_PRIZE_ENTRY with prizeCount 2
        // passes 3 as the last value, while BONUS_VISIT passes its count in the fifth slot, 1
        // last, and alternativeValue instead of value.
        when (prize.prizeType) {
            PrizeType.GRAND_PRIZE_ENTRY -> Analytics.trackScratchGamePrizeAwardComplete(gameId, ticketType.value, prize.prizeType.value, null, null, prize.prizeCount + 1)
            PrizeType.BONUS_VISIT -> Analytics.trackScratchGamePrizeAwardComplete(gameId, ticketType.value, prize.prizeType.alternativeValue, null, prize.prizeCount, 1)
            PrizeType.COUPON, PrizeType.NONE -> Analytics.trackScratchGamePrizeAwardComplete(gameId, ticketType.value, prize.prizeType.value, null, null, 1)
        }
        binding.prizeTitle.text = prize.title
        binding.prizeDescription.text = prize.description
        binding.number.text = prize.prizeCount.toString()
        Glide.with(this).load(prize.winningPrizeImage).into(binding.image)

        Glide.with(this).asBitmap().load(intent.getStringExtra(SCRATCH_IMAGE)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Canvas needs a mutable bitmap, so drawing happens on an ARGB_8888 copy rather
                // than on the bitmap Glide delivers.
                scratch(resource.copy(Bitmap.Config.ARGB_8888, true), prize)
            }

            // Without a cover there is nothing to scratch, so the prize shows at once.
            override fun onLoadFailed(errorDrawable: Drawable?) = reveal(prize)

            // Nothing needs releasing here, because the view holds the copy and not the Glide
            // resource.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Each touch clears a circle of the cover; on lifting the finger, half cleared reveals the prize. */
    @SuppressLint("ClickableViewAccessibility")
    private fun scratch(cover: Bitmap, prize: GamePrizes.Prize) {
        val canvas = Canvas(cover)
        val eraser = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }
        binding.scratchImage.setImageBitmap(cover)
        binding.scratchImage.setOnTouchListener { view, event ->
            // Touch points are mapped into the bitmap through the view's image matrix.
            val point = floatArrayOf(event.x, event.y)
            // Inverting the image matrix turns view coordinates into bitmap pixel coordinates, so
            // erasing lines up with the finger under any scaling.
            Matrix().apply { binding.scratchImage.imageMatrix.invert(this) }.mapPoints(point)
            // The radius scales with the cover; for example, a 600 px wide cover gives a 60 px
            // circle.
            canvas.drawCircle(point[0], point[1], cover.width / 10f, eraser)
            view.invalidate()
            // The cleared share is measured only when the finger lifts, so the pixel scan runs
            // once per stroke, and it must reach 0.5 to reveal.
            if (event.action == MotionEvent.ACTION_UP && !revealed && cover.getTransparentPercent() >= 0.5f) reveal(prize)
            true
        }
    }

    private fun reveal(prize: GamePrizes.Prize) = with(binding) {
        revealed = true
        scratchImage.hide()
        image.show()
        dockedButton.root.show()
        scrollView.isEnableScrolling = true
        when (prize.prizeType) {
            PrizeType.GRAND_PRIZE_ENTRY -> {
                header.text = Res.plural(R.plurals.congratulations_you_won_extra_grand_prize_entries, prize.prizeCount)
                // lowercase uses the default locale, so the number label follows the device
                // language.
                numberText.text = Res.plural(R.plurals.grand_prize_entries, prize.prizeCount).lowercase(Locale.getDefault())
            }
            PrizeType.BONUS_VISIT -> {
                header.text = Res.plural(R.plurals.congratulations_you_won_extra_points, prize.prizeCount)
                numberText.text = Res.plural(R.plurals.points, prize.prizeCount)
            }
            PrizeType.COUPON -> {
                header.text = Res.string(R.string.congratulations_you_won_a_coupon)
                couponHeader.text = prize.title
                couponCopy.text = prize.description
                // The coupon button returns RESULT_OK, on which the caller opens the offers tab.
                couponButton.setOnClickListener {
                    setResult(Activity.RESULT_OK)
                    onBackPressed()
                }
            }
            PrizeType.NONE -> header.text = Res.string(R.string.sorry_no_luck_this_time)
        }
        // COUPON uses its own box; every other type, NONE included, shows the prize box under its
        // header.
        if (prize.prizeType == PrizeType.COUPON) couponBox.show() else prizeBox.show()
        // Only counted prizes show a number, which comes from prizeCount as set in onCreate.
        if (prize.prizeType == PrizeType.GRAND_PRIZE_ENTRY || prize.prizeType == PrizeType.BONUS_VISIT) numberBox.show()
    }
}
