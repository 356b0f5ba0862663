/*
 * Holds one gift card's balance, barcode, type, id and card number.
 */
package com.pk.feature.gift_card

import com.google.zxing.BarcodeFormat
import java.util.Date

data class GiftCard(val balance: Double,
                    val barcode: String,
                    val barcodeType: BarcodeFormat,
                    val giftCardType: GiftCardType,
                    val id: Int,
                    var updated: Date?,
                    var cardNumber: String
){

    /**
     * True only when the balance is zero or negative, e.g. 0.0 gives true and 0.01 gives false.
     */
    fun getCanDelete(): Boolean{
       return balance <= 0.0
    }

}
