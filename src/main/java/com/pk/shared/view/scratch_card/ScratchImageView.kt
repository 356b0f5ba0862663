package com.pk.shared.view.scratch_card

import android.graphics.Bitmap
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
