/*
 * Converts date and time strings between fixed patterns, turns them into `Date` values, and builds
 * display text such as "Today", 12-hour times, ages and today/tomorrow labels. All methods share
 * the `SimpleDateFormat` fields below, which use the device's default locale and time zone unless
 * a method sets its own. Most string-to-string methods parse with one pattern and format with
 * another, and return "" on `ParseException`. The `Date`-returning `getDate` and
 * `getDateWithSlash` overloads and `getDateBirthdayForApi` throw instead. The two UTC methods
 * clone a shared format before changing its zone, so the shared instance keeps the default zone.
 */
package com.pk.shared.util

import android.annotation.SuppressLint
import com.synevo.util.Res
import com.pk.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.LocalDate

@SuppressLint("SimpleDateFormat")
object DateTimeHelperUtil {

    /**
     * These patterns carry no explicit locale, so month names and AM/PM markers follow the device
     * language.
     */
    private val dashFormat = SimpleDateFormat("yyyy-MM-dd")
    private val slashFormat = SimpleDateFormat("MM/dd/yyyy")
    private val mediumFormat = SimpleDateFormat("MMM d")
    private val longFormat = SimpleDateFormat("MMM d, yyyy")
    private val longFormatFullMonth = SimpleDateFormat("MMMM d, yyyy")
    private val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    private val twentyFourHrFormat = SimpleDateFormat("HH:mm")
    private val twelveHrFormat = SimpleDateFormat("h:mm a")
    private val dateTime12Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    fun getDate(date: Date): String {
        return dashFormat.format(date)
    }

    @Throws(ParseException::class)
    fun getDate(date: String): Date {
        // Parsing is lenient and ignores trailing text, so "2018-06-05T10:00" parses as 5 June
        // 2018 and "2018-13-01" rolls over to 1 January 2019.
        return dashFormat.parse(date)!!
    }

    // transform date from or to slash date If applicable
    fun getDateWithSlash(date: Date): String = slashFormat.format(date)
    @Throws(ParseException::class)
    fun getDateWithSlash(date: String): Date = slashFormat.parse(date)!!


    // use date format as: Jun 5, 2018
    fun getFormattedDateMMMdyyyy(date: Date): String = longFormat.format(date)

    // use date format as: Jun 5, 2018
    @JvmStatic
    fun getFormattedDateMMMdyyyy(date: String): String {
        return try {
            // For example, "2018-06-05" becomes "Jun 5, 2018" on an English device, and any string
            // not starting with yyyy-MM-dd gives "".
            longFormat.format(dashFormat.parse(date)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    // use date format as: Jun 5
    fun getFormattedDateMMMD(date: Date): String = mediumFormat.format(date)

    // use date format as: June 5, 2018
    fun getFormattedDateMMMMdyyyy(date: String): String {
        return try {
            longFormatFullMonth.format(dashFormat.parse(date)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    fun getFormattedDateMMDDYY(date: String): String {
        return try {
            slashFormat.format(dashFormat.parse(date)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    fun getFormattedDateMMMdyyyyAndTime(date: String): String {
        return try {
            // The input must include milliseconds, so "2018-06-05T10:00:00" fails to parse and
            // yields "".
            longFormat.format(dateTimeFormat.parse(date)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     *  Converts the given date string; if it's the same date as the current date,
     *  it will return Today string, else it will convert date format.
     */
    fun getHistoryDateString(date: String): String = if (DateTime(date).toLocalDate() == LocalDate()) {
        // Joda parses the whole string as ISO-8601 and compares its date in the default zone; a
        // string Joda rejects throws `IllegalArgumentException` here rather than giving "".
        Res.string(R.string.Today)
    } else {
        getFormattedDateMMMMdyyyy(date)
    }

    /**
     * This to convert the 24 hour format to 12 hour format
     */
    fun convertFrom24HrTo12Hr(time: String) = if (time.lowercase(Locale.getDefault()).contains("am") ||
        time.lowercase(Locale.getDefault()).contains("pm") || time.lowercase(Locale.getDefault()).contains("a.m")
        || time.lowercase(Locale.getDefault()).contains("p.m")
    ) time
    else try {
        // Strings that already contain an am/pm marker were returned unchanged above; midnight and
        // noon are matched by prefix before any parsing.
        when {
            time.startsWith("00:00") -> Res.string(R.string.map_location_details_midnight)
            time.startsWith("12:00") -> Res.string(R.string.map_location_details_noon)
            else -> twentyFourHrFormat.parse(time).let {
                // For example, "14:30" becomes "2:30 PM", and "13:05:00" becomes "1:05 PM" because
                // trailing seconds are ignored.
                twelveHrFormat.format(it!!).uppercase(Locale.getDefault())
            }
        }
    } catch (e: ParseException) {
        // Unparseable input is returned as given.
        time
    }

    fun getMaintenanceDate(date: String): String {
        return try {
            // The clone keeps the UTC zone off the shared `dateTime12Format`.
            val utcFormat = dateTime12Format.clone() as SimpleDateFormat
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
            // Output is in the default zone: "2018-06-05T14:00:00" read as UTC prints "04:00 PM on
            // June 5" on a UTC+2 device.
            val format = SimpleDateFormat("hh:mm a 'on' MMMM d")
            format.format(utcFormat.parse(date)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    fun getTimeNextView(date: String): String {
        var formatTime = ""
        try {
            val d = dateTimeFormat.parse(date)
            // `Locale.US` fixes the markers as AM/PM, so after lowercasing "9:05 AM" becomes "9:05
            // a.m".
            val output = SimpleDateFormat("h:mm a", Locale.US)
            formatTime = output.format(d!!).lowercase(Locale.getDefault())
                .replace("am", "a.m").replace("pm", "p.m")
        } catch (e: ParseException) {
        }

        return formatTime
    }

    fun getTodayOrTomorrow(date: String): String {
        var formatTime = ""
        try {
            val timeToCount = dateTimeFormat.parse(date) ?: return ""
            val cal1 = Calendar.getInstance()
            cal1.time = timeToCount
            val cal2 = Calendar.getInstance()

            // Only the day of year is compared, not the year; any date on another day yields
            // "tomorrow".
            formatTime = if (cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)) {
                "today"
            } else {
                "tomorrow"
            }
        } catch (e: ParseException) {
        }

        return formatTime
    }

    fun isFutureDate(date: Date): Boolean {
        val today = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = date

        // This compares against the current instant, so a time later today counts as future.
        return calendar.after(today)
    }

    /**
     * For example, 2 days gives 172,800,000 ms.
     */
    fun millisecondsInDays(days: Long): Long = days * 24 * 60 * 60 * 1000

    /**
     * This method converts date of birth to Age.
     */
    fun getAge(date: Date): Int {
        val today = Calendar.getInstance()
        val birth = Calendar.getInstance().apply { time = date }

        // A birth date after now yields age 0.
        if (birth.after(today)) {
            return 0
        } else {
            // Born 2000-07-20 and checked on 2018-06-05: 18 years, then the birth month (6) is
            // after the current month (5), so the age is 17.
            var age = today[Calendar.YEAR] - birth[Calendar.YEAR]
            val month = today[Calendar.MONTH]
            val birthMonth = birth[Calendar.MONTH]
            if (birthMonth > month) {
                age--
            } else if (birthMonth == month) {
                val day = today[Calendar.DAY_OF_MONTH]
                if (birth[Calendar.DAY_OF_MONTH] > day) {
                    age--
                }
            }
            return age
        }

    }

    fun getDashFormatFromSlashFormat(date: String): String {
        return try {
            val parsedDate = slashFormat.parse(date)
            dashFormat.format(parsedDate!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * This method is useful to format birthday to api string. Without slash format.
     * Incase format does not match it will throw an exception
     */
    @Throws(ParseException::class)
    fun getDateBirthdayForApi(date: String): String {
        val parsedDate = slashFormat.parse(date)!!
        // The round trip rejects lenient rollovers and unpadded input: "02/30/2018" reformats as
        // "03/02/2018", and "6/5/2018" as "06/05/2018", so both throw.
        return if (date == slashFormat.format(parsedDate)) {
            dashFormat.format(parsedDate)
        } else {
            throw ParseException("Invalid Date", 0)
        }
    }

    fun getDateBirthday(date: String): String {
        return try {
            val parsedDate = dashFormat.parse(date)
            slashFormat.format(parsedDate!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * For example, "June 5, 2018".
     */
    fun getDateBirthday(date: Date): String = longFormatFullMonth.format(date)

    fun getDateTime(date: String): Date? {
        var sendingDate: Date? = null
        try {
            // The string is parsed in the default zone, and the result is null when parsing fails.
            sendingDate = dateTime12Format.parse(date)
        } catch (e: ParseException) {
        }
        return sendingDate
    }

    fun getDateTimeUtc(date: String): Date {
        return try {
            (dateTimeFormat.clone() as SimpleDateFormat).apply {
                // The clone keeps the UTC zone off the shared `dateTimeFormat`.
                timeZone = TimeZone.getTimeZone("UTC")
            }.let {
                it.parse(date)!!
            }
        } catch (e: ParseException) {
            // Unparseable input yields the current moment rather than null.
            Date()
        }
    }
}
