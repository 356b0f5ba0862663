/*
 * Glide loads the byte array BitmapUtils makes from a base64 string into this view.
 */
package com.pk.shared.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pk.shared.util.BitmapUtils

fun ImageView.load(imageBase64: String) {
    Glide.with(this.context)
        .load(BitmapUtils.getByteArray(imageBase64))
        .into(this)
}
