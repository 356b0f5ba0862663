/*
 * Carries the content, ZXing format, width and height for one barcode.
 */
package com.pk.shared.util

import com.google.zxing.BarcodeFormat

data class BarcodeRequest(
    val code: String,
    val format: BarcodeFormat,
    val barcodeWidth: Int,
    val barcodeHeight: Int
)
