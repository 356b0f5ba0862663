package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Reads the ninth entry (index 8); a list shorter than nine gives an empty URL string instead of
 * throwing.
 */
internal suspend fun downloadNonWinningPrizeImage9(
    activity: PullTabActivity,
    nonWinningPrizeImages: List<String>
): Bitmap? {
    // Get URL string from list at safe index or empty string if not found
    val urlString = nonWinningPrizeImages.getOrNull(8) ?: ""
    return activity.downloadBitmap(ImageType.NON_WINNING_IMAGE_3, urlString, 100, 100)
}
