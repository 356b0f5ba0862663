package com.pk.feature.game

import android.graphics.Bitmap

/**
 * Downloads the bitmap for the sixth non-winning prize image in the supplied [nonWinningPrizeImages] list.
 *
 * If the list has fewer than six elements, a blank string is used.
 *
 * @param nonWinningPrizeImages Image sources passed to [PullTabActivity.downloadBitmap].
 * @return The downloaded [Bitmap].
 */
suspend fun nonWinningPrizeImage6(activity: PullTabActivity, nonWinningPrizeImages: List<String>): Bitmap? {
    // ----- ----- ----- ----- ----- Download image 6 ----- ----- ----- ----- -----
    val urlString: String = if (nonWinningPrizeImages.indices.contains(5)) {
        // A list shorter than six elements yields an empty string instead of throwing.
        nonWinningPrizeImages[5].orEmpty()
    } else {
        ""
    }

    // This passes NON_WINNING_IMAGE_3, so a failed load falls back to symbol 3's drawable.
    return activity.downloadBitmap(
        ImageType.NON_WINNING_IMAGE_3,
        urlString,
        width = 100,
        height = 100
    )
}
