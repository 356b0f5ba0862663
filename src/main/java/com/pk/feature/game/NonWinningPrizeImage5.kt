package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Downloads the bitmap for the fifth non-winning prize image in the supplied [nonWinningPrizeImages] list.
 *
 * If the list has fewer than five elements, a blank string is used.
 *
 * @param nonWinningPrizeImages Image sources passed to [PullTabActivity.downloadBitmap].
 * @return The downloaded [Bitmap].
 */
suspend fun nonWinningPrizeImage5(activity: PullTabActivity, nonWinningPrizeImages: List<String>): Bitmap? {
    // ----- ----- ----- ----- ----- Download image 5 ----- ----- ----- ----- -----
    val urlString: String = if (nonWinningPrizeImages.indices.contains(4)) {
        // A list shorter than five elements yields an empty string instead of throwing.
        nonWinningPrizeImages[4].orEmpty()
    } else {
        ""
    }

    // This passes NON_WINNING_IMAGE_2, so a failed load falls back to symbol 2's drawable.
    return activity.downloadBitmap(
        ImageType.NON_WINNING_IMAGE_2,
        urlString,
        width = 100,
        height = 100
    )
}
