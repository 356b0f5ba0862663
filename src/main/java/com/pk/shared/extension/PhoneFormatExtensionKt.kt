package com.pk.shared.extension

/**
 * Formats phone number according to the requirements
 * example: "1234567890" -> "+1 (123) 456-7890"
 */
fun String.formatPhoneNumber() = String.format(
    "+1 (%s) %s-%s",
    substring(0, 3).take(3),
    substring(3, 6).take(3),
    substring(6).take(4),
)
