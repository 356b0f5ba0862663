/*
 * Turns the pull-tab screen from the peel stage into the result stage once preparation reports
 * completion. A true argument schedules one block on the main looper after 1000 ms; false does
 * nothing. The block reads the first prize from PullTabActivity and writes its views directly: it
 * enables scrolling, hides the curl and reveal-all controls, shows the coupon or prize box, loads
 * the winning image, and fills the texts for the prize type. The docked button is shown last in
 * every case.
 */
package com.pk.feature.game

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import com.bumptech.glide.Glide
import com.synevo.util.Res
import com.pk.R
import com.pk.shared.extension.hide
import com.pk.shared.extension.show
import com.pk.shared.repository.games.PrizeType
import java.util.Locale

class PullTabPrepareCallback(private val activity: PullTabActivity) : Function1<Boolean, Unit> {
  override fun invoke(completed: Boolean) {
    if (completed) 
      Handler(Looper.getMainLooper()).postDelayed({ 
        val pullTabActivity = activity
        // The delayed block can run after the activity has finished, so views are not touched
        // then.
        if (pullTabActivity.isFinishing || pullTabActivity.isDestroyed) return@postDelayed
        pullTabActivity.scrollView.isEnableScrolling = true
        pullTabActivity.pageCurlView.hide()
        pullTabActivity.revealAll.hide()
        (pullTabActivity.prizes.prizes.getOrNull(0)?.takeIf { it.prizeType == PrizeType.COUPON }?.let { _ ->
            pullTabActivity.couponBox.show()
        } ?: pullTabActivity.prizeBox.show())
        (pullTabActivity.prizes.prizes.getOrNull(0))?.let { prize ->
            (pullTabActivity.image.show() to ( Glide.with(pullTabActivity)
                .load(prize.winningPrizeImage)
                .fitCenter()
                .override(Res.dpi(375), Res.dpi(210))
                .placeholder(R.color.activity_background_gray)
                .into(pullTabActivity.image)))

            // Each let lambda ends in an assignment and returns Unit, which is non-null, so the
            // elvis chain stops at the first prize type that matches.
            prize.takeIf { it.prizeType == PrizeType.GRAND_PRIZE_ENTRY }?.let { prizes ->
                pullTabActivity.header.text = Res.plural(R.plurals.congratulations_you_won_extra_grand_prize_entries, prizes.prizeCount)
                // The plural form is chosen by prizeCount; for example, a count of 1 selects the
                // singular entry text.
                pullTabActivity.numberText.text = Res.plural(R.plurals.grand_prize_entries, prizes.prizeCount).lowercase(Locale.getDefault())
            }
            ?: (prize.takeIf { it.prizeType == PrizeType.BONUS_VISIT }?.let { prizes ->
                pullTabActivity.header.text = Res.plural(R.plurals.congratulations_you_won_extra_points, prizes.prizeCount)
                pullTabActivity.numberText.text = Res.plural(R.plurals.points, prizes.prizeCount)
            } ?:  prize.takeIf { it.prizeType == PrizeType.COUPON }?.let {
                pullTabActivity.header.text = Res.string(R.string.congratulations_you_won_a_coupon)
                pullTabActivity.couponHeader.text = it.title
                pullTabActivity.couponCopy.text = it.description
                pullTabActivity.couponButton.setOnClickListener {
                  // The clicked view is passed through; closeWithResult itself only needs the
                  // activity receiver.
                  pullTabActivity.closeWithResult(it)
                }
            } ?:  prize.takeIf { it.prizeType == PrizeType.NONE }?.let {
                pullTabActivity.header.text = Res.string(R.string.sorry_no_luck_this_time)
                // A prize of type NONE has no count to show, so the number box is hidden.
                pullTabActivity.numberBox.hide()
            })
        }
        pullTabActivity.dockedButton.show()
    }, 1000)
  }
  
  /**
   * Sets RESULT_OK before going back, so the caller receives that result when this screen closes.
   */
  private fun PullTabActivity.closeWithResult(view: View) {
    setResult(Activity.RESULT_OK)
    onBackPressed()
  }
}
