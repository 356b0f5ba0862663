/*
 * Barcode value and its ZXing format to render, with the holder's name, zip code and two account
 * flags.
 */
package com.pk.feature.scan_tab

import com.google.zxing.BarcodeFormat

data class BarcodeResponse(
    val barCode: String,
    val barCodeType: BarcodeFormat,
    val firstName: String,
    val hasKwikPlusCard: Boolean,
    val lastName: String,
    val mobilePaymentEnabled: Boolean,
    val zipCode: String
)
