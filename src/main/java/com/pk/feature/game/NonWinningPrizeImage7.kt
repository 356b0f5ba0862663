package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Downloads the bitmap for the seventh non-winning prize image in the supplied [nonWinningPrizeImages] list.
 *
 * If the list has fewer than seven elements, a blank string is used.
 *
 * @param nonWinningPrizeImages Image sources passed to [PullTabActivity.downloadBitmap].
 * @return The downloaded [Bitmap].
 */
suspend fun nonWinningPrizeImage7(activity: PullTabActivity, nonWinningPrizeImages: List<String>): Bitmap? {
    // ----- ----- ----- ----- ----- Download image 7 ----- ----- ----- ----- -----
    val urlString: String = if (nonWinningPrizeImages.indices.contains(6)) {
        // A list shorter than seven elements yields an empty string instead of throwing.
        nonWinningPrizeImages[6].orEmpty()
    } else {
        ""
    }

    // This passes NON_WINNING_IMAGE_1, so a failed load falls back to symbol 1's drawable.
    return activity.downloadBitmap(
        ImageType.NON_WINNING_IMAGE_1,
        urlString,
        width = 100,
        height = 100
    )
}
