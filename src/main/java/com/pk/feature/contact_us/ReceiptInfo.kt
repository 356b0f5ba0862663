/*
 * Three receipt details, date, store and the third, visible only within this module.
 */
package com.pk.feature.contact_us

internal enum class ReceiptInfo {
    DATE,
    STORE,
    TICKET
}
