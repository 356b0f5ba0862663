package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Reads the eighth entry (index 7); a list shorter than eight gives an empty URL string instead of
 * throwing.
 */
internal suspend fun downloadNonWinningPrizeImage8(
    activity: PullTabActivity,
    nonWinningPrizeImages: List<String>
): Bitmap? {
    // Get URL string from list at safe index or empty string if not found
    val urlString = nonWinningPrizeImages.getOrNull(7) ?: ""
    return activity.downloadBitmap(ImageType.NON_WINNING_IMAGE_2, urlString, 100, 100)
}
