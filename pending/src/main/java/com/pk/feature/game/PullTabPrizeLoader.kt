package com.pk.feature.game

import android.graphics.Bitmap
import com.pk.shared.repository.games.GamePrizes
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads every image for one prize off the main thread, then passes them all to preparePullTab in a
 * single call.
 */
suspend fun PullTabActivity.loadAndPreparePullTab(prize: GamePrizes.Prize) {
  val ticketFoilImage = withContext(Dispatchers.IO) { ticketFoilImage(prize) }
  val prizeImage = withContext(Dispatchers.IO) { prizeImage(prize) }
  // A shuffled copy means the prize's own list keeps its order, while the nine non-winning slots
  // show a different arrangement on each load.
  val nonWinningImages = prize.nonWinningPrizeImages.toMutableList().apply {
    Collections.shuffle(this)
  }
  // Each of the nine slots reads from the same shuffled list, so they are consistent with one
  // another on this load.
  val nonWinningPrizeImage1 = withContext(Dispatchers.IO) { nonWinningPrizeImages1(nonWinningImages) }
  val nonWinningPrizeImage2 = withContext(Dispatchers.IO) { nonWinningPrizeImages2(nonWinningImages) }
  val nonWinningPrizeImage3 = withContext(Dispatchers.IO) { nonWinningPrizeImages3(nonWinningImages) }
  val nonWinningPrizeImage4 = withContext(Dispatchers.IO) { nonWinningPrizeImages4(nonWinningImages) }
  val nonWinningPrizeImage5 = withContext(Dispatchers.IO) { nonWinningPrizeImages5(nonWinningImages) }
  val nonWinningPrizeImage6 = withContext(Dispatchers.IO) { nonWinningPrizeImages6(nonWinningImages) }
  val nonWinningPrizeImage7 = withContext(Dispatchers.IO) { nonWinningPrizeImages7(nonWinningImages) }
  val nonWinningPrizeImage8 = withContext(Dispatchers.IO) { nonWinningPrizeImages8(nonWinningImages) }
  val nonWinningPrizeImage9 = withContext(Dispatchers.IO) { nonWinningPrizeImages9(nonWinningImages) }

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
