package com.pk.shared.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapUtils {
    /**
     * Decodes Base64 text into a Bitmap; BitmapFactory returns null for undecodable image data.
     */
    fun convertBase64(base64Data: String): Bitmap? {
        val bytes = base64Data.toByteArray(Charsets.UTF_8)
        val bitmapData = Base64.decode(bytes, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.size)
    }

    fun getByteArray(base64Data: String?): ByteArray {
        // Malformed Base64 makes Android's decoder throw IllegalArgumentException.
        return Base64.decode(base64Data, Base64.DEFAULT)
    }
}
