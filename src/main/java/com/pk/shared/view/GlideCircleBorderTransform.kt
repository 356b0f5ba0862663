/*
 * A Glide bitmap transformation that turns an image into a bordered circle. It crops the centre
 * square, paints a disc in the border colour, and draws the image as an inset oval over it, so the
 * colour shows as a ring. equals, hashCode and updateDiskCacheKey all derive from the class name,
 * border width and colour, so Glide's caches tell different border settings apart. Both transform
 * overloads ignore the requested output size.
 */
package com.pk.shared.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.synevo.util.Res
import java.security.MessageDigest

class GlideCircleBorderTransform(private val borderWidth: Float, private val borderColor: Int) : BitmapTransformation() {
    private val ID = GlideCircleBorderTransform::class.java.name
    private val mBorderPaint: Paint = Paint()

    init {
        mBorderPaint.color = borderColor
        mBorderPaint.style = Paint.Style.STROKE
        mBorderPaint.isAntiAlias = true
        mBorderPaint.strokeWidth = borderWidth
        mBorderPaint.isDither = true
    }

    fun transform(context: Context?, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return circleCrop(pool, toTransform)
    }

    public override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return circleCrop(pool, toTransform)
    }

    private fun circleCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        // A 200 by 300 source gives size 200, x 0 and y 50, so the square is taken from the
        // vertical middle.
        val size = Math.min(source.width, source.height)
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        // A pooled bitmap is reused when one is returned; otherwise a new one of the same size and
        // config is made.
        var result = pool[size, size, Bitmap.Config.ARGB_8888]
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result)
        val paint = Paint()
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val r = size / 2f
        val borderRadius = r - borderWidth / 2
        // The style is switched to FILL_AND_STROKE, so the circle becomes a filled disc. A stroke
        // centred at r - borderWidth/2 reaches the square's edge: width 4 on size 200 gives radius
        // 98, plus 2.
        mBorderPaint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(r, r, borderRadius, mBorderPaint)
        // The image oval is inset by Res.dp(borderWidth) on the left, top and right and by
        // Res.dp(borderWidth * 2.5f) at the bottom. The shader is unscaled, so the oval shows the
        // square's pixels at the same positions and crops its edges.
        canvas.drawOval(Res.dp(borderWidth), Res.dp(borderWidth), size.toFloat() - Res.dp(borderWidth),
                size.toFloat() - Res.dp(borderWidth * 2.5f), paint)
        return result
    }

    /**
     * Instances compare equal and share one cache key only when their border width and colour
     * match, so Glide reuses a result only for the same border settings.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is GlideCircleBorderTransform && obj.borderWidth == borderWidth && obj.borderColor == borderColor
    }

    /**
     * Combines the same three values as equals, so equal instances get equal hash codes.
     */
    override fun hashCode(): Int {
        return (ID.hashCode() * 31 + borderWidth.hashCode()) * 31 + borderColor
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key text is the class name followed by the width and the colour; for example, width
        // 4.0 and colour -1 append 4.0-1. The text is encoded with Glide's key charset.
        messageDigest.update((ID + borderWidth + borderColor).toByteArray(Key.CHARSET))
    }
}
