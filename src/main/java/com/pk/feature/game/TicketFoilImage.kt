/*
 * Fetches a prize's ticket foil image as a 400 by 100 bitmap tagged COVER.
 */
package com.pk.feature.game

import android.graphics.Bitmap
import com.pk.shared.repository.games.GamePrizes

internal suspend fun downloadTicketFoilImage(activity: PullTabActivity, prize: GamePrizes.Prize): Bitmap? {
    // A null foil URL is still sent, as an empty string.
    val urlString = prize.ticketFoilImage ?: ""
    return activity.downloadBitmap(ImageType.COVER, urlString, 400, 100)
}
