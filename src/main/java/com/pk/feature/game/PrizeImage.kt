/*
 * Fetches a prize's symbol image as a 100 by 100 bitmap tagged PRIZE_IMAGE.
 */
package com.pk.feature.game

import android.graphics.Bitmap
import com.pk.shared.repository.games.GamePrizes

internal suspend fun downloadPrizeImage(activity: PullTabActivity, prize: GamePrizes.Prize): Bitmap? {
    // A null symbol URL is passed on as an empty string.
    val urlString = prize.prizeSymbolImage ?: ""
    return activity.downloadBitmap(ImageType.PRIZE_IMAGE, urlString, 100, 100)
}
