package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Downloads the bitmap for the third non-winning prize image in the supplied [nonWinningPrizeImages] list.
 *
 * If the list has fewer than three elements, a blank string is used.
 *
 * @param nonWinningPrizeImages Image sources passed to [PullTabActivity.downloadBitmap].
 * @return The downloaded [Bitmap].
 */
suspend fun nonWinningPrizeImage3(activity: PullTabActivity, nonWinningPrizeImages: List<String>): Bitmap? {
    // ----- ----- ----- ----- ----- Download image 3 ----- ----- ----- ----- -----
    val urlString: String = if (nonWinningPrizeImages.indices.contains(2)) {
        // A list shorter than three elements yields an empty string instead of throwing.
        nonWinningPrizeImages[2].orEmpty()
    } else {
        ""
    }

    // The request is sized at 100 by 100 pixels, and a failed load falls back to symbol 3.
    return activity.downloadBitmap(
        ImageType.NON_WINNING_IMAGE_3,
        urlString,
        width = 100,
        height = 100
    )
}
