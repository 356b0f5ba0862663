/*
 * Gathers the bitmaps for one pull-tab prize: the foil cover, the winning image and nine
 * non-winning images. Every download runs on Dispatchers.IO, and each withContext call resumes on
 * the caller's context. The downloads run one after another, so the total wait is their sum. The
 * non-winning helpers all receive the same shuffled list, which gives the nine slots a new order
 * on each play.
 */
package com.pk.feature.game

import android.graphics.Bitmap
import com.pk.shared.repository.games.GamePrizes
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads every image for one prize off the main thread, then passes them all to preparePullTab in a
 * single call; a failed download returns without preparing it.
 */
suspend fun PullTabActivity.loadAndPreparePullTab(prize: GamePrizes.Prize) {
  // The ticket foil loads first; if it returns null, no other download starts.
  val ticketFoilImage = withContext(Dispatchers.IO) { downloadTicketFoilImage(this@loadAndPreparePullTab, prize) } ?: return
  val prizeImage = withContext(Dispatchers.IO) { downloadPrizeImage(this@loadAndPreparePullTab, prize) } ?: return
  // toMutableList makes a new list, so shuffling it leaves prize.nonWinningPrizeImages in its
  // original order.
  val nonWinningImages = prize.nonWinningPrizeImages.toMutableList().apply {
    Collections.shuffle(this)
  }
  val nonWinningPrizeImage1 = withContext(Dispatchers.IO) { nonWinningPrizeImage1(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage2 = withContext(Dispatchers.IO) { nonWinningPrizeImage2(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage3 = withContext(Dispatchers.IO) { nonWinningPrizeImage3(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage4 = withContext(Dispatchers.IO) { nonWinningPrizeImage4(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage5 = withContext(Dispatchers.IO) { nonWinningPrizeImage5(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage6 = withContext(Dispatchers.IO) { nonWinningPrizeImage6(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage7 = withContext(Dispatchers.IO) { nonWinningPrizeImage7(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage8 = withContext(Dispatchers.IO) { downloadNonWinningPrizeImage8(this@loadAndPreparePullTab, nonWinningImages) } ?: return
  val nonWinningPrizeImage9 = withContext(Dispatchers.IO) { downloadNonWinningPrizeImage9(this@loadAndPreparePullTab, nonWinningImages) } ?: return

  // Runs on the caller's context after the last withContext returns, and only when all eleven
  // bitmaps are non-null.
  preparePullTab(
    prize.prizeType,
    ticketFoilImage,
    prizeImage,
    nonWinningPrizeImage1,
    nonWinningPrizeImage2,
    nonWinningPrizeImage3,
    nonWinningPrizeImage4,
    nonWinningPrizeImage5,
    nonWinningPrizeImage6,
    nonWinningPrizeImage7,
    nonWinningPrizeImage8,
    nonWinningPrizeImage9
  )
}
