/*
 * Formats numbers with US digit grouping, and dollars through CurrencyFormatterUtil; the plain
 * functions wrap the extensions.
 */
package com.pk.shared.extension

import com.pk.shared.util.CurrencyFormatterUtil
import java.text.NumberFormat
import java.util.Locale

// 12345 gives "12,345"; 2.5 gives "2.5"
fun Number.toNumber(): String = NumberFormat.getNumberInstance(Locale.US).format(this)

fun toNumber(value: Double) = value.toNumber()

// 12.5 gives "$12.50"
fun Double.toDollar(): String = CurrencyFormatterUtil.format(this)

@JvmName("toDollarOf")
fun toDollar(value: Double) = value.toDollar()
