package com.pk.shared.view.scratch_card

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.nio.ByteBuffer

/**
 * Gets the ratio of zero bytes to total bytes in this bitmap's pixel data
 *
 * @return Ratio of zero bytes to total bytes.
 */
fun Bitmap.getTransparentPercent(): Float {
    // rowBytes includes any row padding, so the buffer holds the full pixel data copied below.
    val byteBuffer = ByteBuffer.allocate(rowBytes * height)
    copyPixelsToBuffer(byteBuffer)
    val arr = byteBuffer.array()
    // Counts zero bytes, not pixels, so a partly cleared pixel adds partial weight; returns 0 when
    // no byte is zero.
    return if (arr.count { it.toInt() == 0 } == 0) 0F
    else arr.count { it.toInt() == 0 }.toFloat() / arr.size.toFloat()
}

/**
 * The scratch-off card's image.
 */
class ScratchImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
