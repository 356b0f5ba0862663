/*
 * Lists the row kinds; their ordinals act as adapter view types.
 */
package com.pk.shared.listAdapters

enum class ViewTypes {
    PURCHASE, PAYMENT, ADJUSTMENT
}
