/*
 * Date helpers built on java.util.Calendar and SimpleDateFormat: day and month shifts that return
 * new Dates, a mutable DateRange, and fixed US-English patterns.
 */
package com.pk.shared.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime

/**
 * A range of days that callers move by changing start and endInclusive in place.
 */
class DateRange(override var start: Date, override var endInclusive: Date) : ClosedRange<Date>

/**
 * Lets callers write a..b to build a DateRange.
 */
operator fun Date.rangeTo(other: Date) = DateRange(this, other)

fun Date.addDays(days: Int): Date = add(Calendar.DAY_OF_YEAR, days)

/**
 * Calendar clamps the day of month, so Jan 31 plus one month gives Feb 28 or 29.
 */
fun Date.addMonths(months: Int): Date = add(Calendar.MONTH, months)

/**
 * Uses a fresh Calendar in the default time zone and returns its time, so the receiver Date is
 * never changed.
 */
private fun Date.add(field: Int, amount: Int): Date =
    Calendar.getInstance().also { it.time = this; it.add(field, amount) }.time

/**
 * Locale.US keeps English month names and AM/PM whatever the device language; each call builds a
 * new formatter.
 */
private fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(this)

// 2018-06-05
fun Date.dashFormat() = format("yyyy-MM-dd")

// Jun 5
fun Date.mediumFormat() = format("MMM d")

// Jun 5, 2018
fun Date.longFormat() = format("MMM d, yyyy")

// June 5, 2018
fun Date.fullLongFormat() = format("MMMM d, yyyy")

// 2:05 PM
fun Date.formatAtTime() = format("h:mm a")

// Jun 5, 2018 at 2:05 PM
fun Date.longFormatAtTime() = format("MMM d, yyyy 'at' h:mm a")

// 06/05/2018 2:05 PM
fun Date.dateTimeFormat() = format("MM/dd/yyyy h:mm a")

fun longFormat(date: DateTime) = date.toDate().longFormat()
