/*
 * Formats and parses US-dollar amounts with fixed US locale rules, whatever the device locale.
 * Each call builds a fresh NumberFormat, and both parse helpers return 0 for null or unparseable
 * text instead of throwing.
 */
package com.pk.shared.util

import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

class CurrencyFormatterUtil {
    companion object {
        /**
         * Uses the currency format's usual two fraction digits, so 1234.5 gives "$1,234.50".
         */
        fun format(amount: Double): String {
            val usdCountry = Locale.US
            val format: NumberFormat = NumberFormat.getCurrencyInstance(usdCountry)
            val modifiedCurrency = Currency.getInstance(usdCountry)
            format.currency = modifiedCurrency
            return format.format(amount)
        }

        fun formatCentsToDollarAfter100(cents: Int, displayText: String?): String {
            // Amounts below 100 cents use a cent sign, e.g. 45 with "off" gives "45¢ off";
            // otherwise 250 gives "$2.50 off".
            return if (cents < 100) {
                String.format(Locale.US, "%d¢ %s", cents, displayText)
            } else {
                val usdCountry = Locale.US
                val format = NumberFormat.getCurrencyInstance(usdCountry)
                format.minimumFractionDigits = 2
                format.maximumFractionDigits = 2

                val dollars = cents / 100.0
                String.format(usdCountry, "%s %s", format.format(dollars), displayText)
            }
        }

        /**
         * The text must include the dollar sign, e.g. "$1,234.56" gives 1234.56, while a bare "12"
         * fails parsing and yields 0.0.
         */
        fun parse(amount: String?): Double {
            val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
            val modifiedCurrency = Currency.getInstance(Locale.US)
            format.currency = modifiedCurrency
            try {
                // The elvis return exits with 0.0 for null input before any parsing.
                return format.parse(amount ?: return 0.0).toDouble()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return 0.0
        }

        fun parseToInt(text: String?): Int {
            val format: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)
            val modifiedCurrency = Currency.getInstance(Locale.US)
            format.currency = modifiedCurrency
            return try {
                // toInt drops the fraction, so "$9.99" gives 9.
                format.parse(text ?: return 0).toInt()
            } catch (e: ParseException) {
                e.printStackTrace()
                0
            }
        }
    }
}
