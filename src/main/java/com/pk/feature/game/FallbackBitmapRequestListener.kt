/*
 * Bridges a Glide bitmap load into a suspended coroutine: it resumes the continuation with the
 * loaded bitmap, or on failure with a bundled drawable chosen by the requested image type. The
 * continuation is resumed at most once per callback, and the activity supplies only the resources
 * for decoding fallbacks.
 */
package com.pk.feature.game

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pk.R
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class FallbackBitmapRequestListener(
    private val cont: CancellableContinuation<Bitmap>,
    private val imageType: ImageType,
    private val activity: PullTabActivity
) : RequestListener<Bitmap> {

    override fun onResourceReady(
        bitmap: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        cont.resume(bitmap)
        // Returning false leaves Glide to deliver the bitmap to its target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        // Fall back to a bundled drawable matching the requested image type
        if (cont.isActive) {
            // The when is used as a value, so it must cover every ImageType; a new constant will
            // not compile until it gets a fallback drawable here.
            val fallbackBitmap = when (imageType) {
                ImageType.COVER -> android.graphics.BitmapFactory.decodeResource(activity.resources, R.drawable.pulltab_fallback_cover)
                ImageType.PRIZE_IMAGE -> android.graphics.BitmapFactory.decodeResource(activity.resources, R.drawable.pulltab_fallback_winning_image)
                ImageType.NON_WINNING_IMAGE_1 -> android.graphics.BitmapFactory.decodeResource(activity.resources, R.drawable.pulltab_fallback_symbol_1)
                ImageType.NON_WINNING_IMAGE_2 -> android.graphics.BitmapFactory.decodeResource(activity.resources, R.drawable.pulltab_fallback_symbol_2)
                ImageType.NON_WINNING_IMAGE_3 -> android.graphics.BitmapFactory.decodeResource(activity.resources, R.drawable.pulltab_fallback_symbol_3)
            }
            cont.resume(fallbackBitmap)
        }


        // Returning false lets Glide go on with its own failure handling for the target.
        return false
    }
}
