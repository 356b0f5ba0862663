package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Downloads the bitmap for the fourth non-winning prize image in the supplied [nonWinningPrizeImages] list.
 *
 * If the list has fewer than four elements, a blank string is used.
 *
 * @param nonWinningPrizeImages Image sources passed to [PullTabActivity.downloadBitmap].
 * @return The downloaded [Bitmap].
 */
suspend fun nonWinningPrizeImage4(activity: PullTabActivity, nonWinningPrizeImages: List<String>): Bitmap? {
    // ----- ----- ----- ----- ----- Download image 4 ----- ----- ----- ----- -----
    val urlString: String = if (nonWinningPrizeImages.indices.contains(3)) {
        // A list shorter than four elements yields an empty string instead of throwing.
        nonWinningPrizeImages[3].orEmpty()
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
