package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Downloads the bitmap for the second non-winning prize image in the supplied [nonWinningPrizeImages] list.
 *
 * If the list has fewer than two elements, a blank string is used.
 *
 * @param nonWinningPrizeImages Image sources passed to [PullTabActivity.downloadBitmap].
 * @return The downloaded [Bitmap].
 */
suspend fun nonWinningPrizeImage2(activity: PullTabActivity, nonWinningPrizeImages: List<String>): Bitmap? {
    // ----- ----- ----- ----- ----- Download image 2 ----- ----- ----- ----- -----
    val urlString: String = if (nonWinningPrizeImages.indices.contains(1)) {
        // A list shorter than two elements yields an empty string instead of throwing.
        nonWinningPrizeImages[1].orEmpty()
    } else {
        ""
    }

    // The request is sized at 100 by 100 pixels, and a failed load falls back to symbol 2.
    return activity.downloadBitmap(
        ImageType.NON_WINNING_IMAGE_2,
        urlString,
        width = 100,
        height = 100
    )
}
