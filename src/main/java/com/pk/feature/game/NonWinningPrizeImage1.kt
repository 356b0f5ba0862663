package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Downloads the bitmap for the first non-winning prize image in the supplied [nonWinningPrizeImages] list.
 *
 * If the list has fewer than one element, a blank string is used.
 *
 * @param nonWinningPrizeImages Image sources passed to [PullTabActivity.downloadBitmap].
 * @return The downloaded [Bitmap].
 */
suspend fun nonWinningPrizeImage1(activity: PullTabActivity, nonWinningPrizeImages: List<String>): Bitmap? {
    // ----- ----- ----- ----- ----- Download image 1 ----- ----- ----- ----- -----
    val urlString: String = if (nonWinningPrizeImages.indices.contains(0)) {
        // A missing first element yields an empty string rather than an IndexOutOfBoundsException.
        nonWinningPrizeImages[0].orEmpty()
    } else {
        ""
    }

    // The request is sized at 100 by 100 pixels, and a failed load falls back to symbol 1.
    return activity.downloadBitmap(
        ImageType.NON_WINNING_IMAGE_1,
        urlString,
        width = 100,
        height = 100
    )
}
