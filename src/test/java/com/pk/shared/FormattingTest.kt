/*
 * Pins the output of the date and money helpers against fixed values. Dates are built from a
 * cleared Calendar in the default time zone, times are turned from 24-hour text, and amounts are
 * formatted and parsed in US style. It also moves the rewards date range back a week at a time and
 * checks it against a six-month bound computed with month arithmetic.
 */
package com.pk.shared

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pk.shared.extension.addDays
import com.pk.shared.extension.addMonths
import com.pk.shared.extension.dashFormat
import com.pk.shared.extension.formatAtTime
import com.pk.shared.extension.fullLongFormat
import com.pk.shared.extension.longFormat
import com.pk.shared.extension.longFormatAtTime
import com.pk.shared.extension.mediumFormat
import com.pk.shared.extension.rangeTo
import com.pk.shared.extension.toDollar
import com.pk.shared.extension.toNumber
import com.pk.shared.util.CurrencyFormatterUtil
import com.pk.shared.view.CurrencyTextView
import com.pk.shared.util.DateTimeHelperUtil
import com.synevo.PapyrusApp
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.Date

/**
 * Date and money formatting, and the day arithmetic of the rewards date range.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormattingTest {
    /**
     * month is taken 1-based and turned into Calendar's 0-based month. clear() first zeroes
     * seconds and milliseconds, so only the given fields count.
     */
    private fun date(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, hour, minute) }.time

    @Before
    fun setUp() = PapyrusApp.set(ApplicationProvider.getApplicationContext())

    @Test
    fun datesPrintInEachFormat() {
        val date = date(2018, 6, 5, 14, 5)
        assertEquals("2018-06-05", date.dashFormat())
        assertEquals("Jun 5", date.mediumFormat())
        assertEquals("Jun 5, 2018", date.longFormat())
        assertEquals("June 5, 2018", date.fullLongFormat())
        // 14:05 prints as 2:05 PM, with no leading zero on the hour.
        assertEquals("2:05 PM", date.formatAtTime())
        assertEquals("Jun 5, 2018 at 2:05 PM", date.longFormatAtTime())
        // The Joda DateTime overload gives the same text as the Date extension.
        assertEquals("Jun 5, 2018", com.pk.shared.extension.longFormat(DateTime(date)))
    }

    @Test
    fun dateRangeMovesByWeeksAndStaysWithinSixMonths() {
        val max = date(2018, 3, 31)
        // rangeTo builds a range whose start can be reassigned, which the next steps use to step
        // back a week.
        val range = max.addDays(-7)..max
        assertEquals("2018-03-24", range.start.dashFormat())
        range.start = range.start.addDays(-7)
        assertEquals("2018-03-17", range.start.dashFormat())
        // A month back from the 31st lands on the last day of the shorter month
        assertEquals("2018-02-28", max.addMonths(-1).dashFormat())
        // Two weeks back is still after the six-month limit, and the end date itself lies inside
        // the range.
        assertTrue(max.addMonths(-6) < range.start && max in range)
    }

    @Test
    fun timesTurnTo12HourWithMidnightAndNoon() {
        assertEquals("2:05 PM", DateTimeHelperUtil.convertFrom24HrTo12Hr("14:05"))
        assertEquals("Midnight", DateTimeHelperUtil.convertFrom24HrTo12Hr("00:00"))
        // Seconds are accepted and ignored, and exact midnight and noon print as words.
        assertEquals("Noon", DateTimeHelperUtil.convertFrom24HrTo12Hr("12:00:00"))
        // Text already in 12-hour form comes back unchanged.
        assertEquals("9:30 am", DateTimeHelperUtil.convertFrom24HrTo12Hr("9:30 am"))
        assertEquals("06/05/2018", DateTimeHelperUtil.getFormattedDateMMDDYY("2018-06-05"))
        // Text not in year-month-day form gives an empty string rather than an exception.
        assertEquals("", DateTimeHelperUtil.getFormattedDateMMDDYY("June 5"))
    }

    @Test
    fun moneyAndCountsUseUsFormats() {
        assertEquals("12,345", 12345.toNumber())
        assertEquals("2.5", 2.5.toNumber())
        assertEquals("$1,234.50", 1234.5.toDollar())
        assertEquals("45¢ off", CurrencyFormatterUtil.formatCentsToDollarAfter100(45, "off"))
        // Below 100 cents the amount is shown in cents, and from 100 up in dollars, each followed
        // by the suffix.
        assertEquals("$2.50 off", CurrencyFormatterUtil.formatCentsToDollarAfter100(250, "off"))
        assertEquals(1234.5, CurrencyFormatterUtil.parse("$1,234.50"), 0.0)
        // parseToInt drops the cents rather than rounding, so 12.99 gives 12.
        assertEquals(12, CurrencyFormatterUtil.parseToInt("$12.99"))
        // 0.29 * 100 is just under 29 in binary floating point.
        assertEquals("29¢", CurrencyTextView(PapyrusApp.get()).apply { setAmount(0.29) }.text.toString())
    }
}
