/*
 * Converts between Date and fixed-width ISO 8601 text through one lazily created shared instance.
 * format writes a date in the time zone from DateFormatUtils as year-month-day, T,
 * hours:minutes:seconds.millis, then Z or a signed hh:mm offset. parse reads the same layout with
 * optional milliseconds and builds the Date in the zone named by the suffix. Padding and field
 * reading go through DateFormatUtils.
 */
package com.bugfender.sdk.internal.time.iso;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import dateformat.DateFormatUtils;

/**
 * Formats and parses ISO8601 compliant Date strings.
 */
public class Iso8601DateFormat extends DateFormat {

    private static final long serialVersion = 1L;
    private static Calendar gregorianCalendar = new GregorianCalendar();
    private static NumberFormat decimalFormat = new DecimalFormat();
    private static Iso8601DateFormat instance;

    /**
     * numberFormat and calendar are DateFormat's protected fields and are set from shared statics,
     * while format and parse each build their own calendar.
     */
    private Iso8601DateFormat() {
        this.numberFormat = decimalFormat;
        this.calendar = gregorianCalendar;
    }

    /**
     * Creates the shared instance lazily.
     *
     * @return the unique instance of this class.
     */
    public static Iso8601DateFormat getSharedInstance() {
        // The check inside the lock repeats the outer one, so a thread that waited on the lock
        // reuses the instance made by the thread before it.
        if (instance == null) {
            synchronized (Iso8601DateFormat.class) {
                if (instance == null) {
                    instance = new Iso8601DateFormat();
                }
            }
        }
        return instance;
    }

    @Override
    public StringBuffer format(Date date, StringBuffer sb, FieldPosition position) {
        TimeZone timeZone = DateFormatUtils.TIME_ZONE;
        Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
        calendar.setTime(date);
        // "yyyy-MM-ddThh:mm:ss.sss" followed by either "Z" or "+hh:mm"
        int zoneLength = timeZone.getRawOffset() == 0 ? 1 : 6;
        // Capacity only: 23 characters for date and time, plus 1 for Z or 6 for a signed offset.
        // The raw offset used here can differ from the offset written below when daylight saving
        // applies.
        StringBuilder formatted = new StringBuilder(23 + zoneLength);
        DateFormatUtils.padInt(formatted, calendar.get(Calendar.YEAR), 4);
        formatted.append('-');
        DateFormatUtils.padInt(formatted, calendar.get(Calendar.MONTH) + 1, 2);
        formatted.append('-');
        DateFormatUtils.padInt(formatted, calendar.get(Calendar.DAY_OF_MONTH), 2);
        formatted.append('T');
        DateFormatUtils.padInt(formatted, calendar.get(Calendar.HOUR_OF_DAY), 2);
        formatted.append(':');
        DateFormatUtils.padInt(formatted, calendar.get(Calendar.MINUTE), 2);
        formatted.append(':');
        DateFormatUtils.padInt(formatted, calendar.get(Calendar.SECOND), 2);
        formatted.append('.');
        DateFormatUtils.padInt(formatted, calendar.get(Calendar.MILLISECOND), 3);
        // getOffset includes daylight saving at this instant. Example: 19800000 ms is 330 minutes,
        // written +05:30. For -12600000 ms, -210 minutes gives -210/60 = -3 and -210%60 = -30, and
        // after abs this is written -03:30.
        int offset = timeZone.getOffset(calendar.getTimeInMillis());
        if (offset != 0) {
            int offsetMinutes = offset / 60000;
            int hours = Math.abs(offsetMinutes / 60);
            int minutes = Math.abs(offsetMinutes % 60);
            formatted.append(offset >= 0 ? '+' : '-');
            DateFormatUtils.padInt(formatted, hours, 2);
            formatted.append(':');
            DateFormatUtils.padInt(formatted, minutes, 2);
        } else {
            formatted.append('Z');
        }
        sb.append(formatted.toString());
        return sb;
    }

    @Override
    public Date parse(String date, ParsePosition pos) {
        // The index is set to the end of the text before parsing, whether or not parsing succeeds.
        pos.setIndex(date.length());
        try {
            int offset = 0;
            // extract year
            int year = DateFormatUtils.parseInt(offset, offset += 4, date);
            DateFormatUtils.checkOffset(date, offset, '-');
            // extract month
            int month = DateFormatUtils.parseInt(offset += 1, offset += 2, date);
            DateFormatUtils.checkOffset(date, offset, '-');
            // extract day
            int day = DateFormatUtils.parseInt(offset += 1, offset += 2, date);
            DateFormatUtils.checkOffset(date, offset, 'T');
            // extract hours, minutes, seconds and milliseconds
            int hour = DateFormatUtils.parseInt(offset += 1, offset += 2, date);
            DateFormatUtils.checkOffset(date, offset, ':');
            int minutes = DateFormatUtils.parseInt(offset += 1, offset += 2, date);
            DateFormatUtils.checkOffset(date, offset, ':');
            int seconds = DateFormatUtils.parseInt(offset += 1, offset += 2, date);
            int milliseconds = 0; // always use 0 otherwise returned date will include millis of current time
            // With milliseconds the time zone indicator is read at position 23, otherwise at 19.
            // Text that ends before that point throws IndexOutOfBoundsException, which is wrapped
            // below.
            if (date.charAt(offset) == '.') {
                DateFormatUtils.checkOffset(date, offset, '.');
                milliseconds = DateFormatUtils.parseInt(offset + 1, offset += 4, date);
            }
            String timezoneId;
            char timezoneIndicator = date.charAt(offset);
            if (timezoneIndicator == '+' || timezoneIndicator == '-') {
                // Everything after the sign is appended unchanged, so the suffix must already be
                // in hh:mm form.
                timezoneId = "GMT" + date.substring(offset);
            } else if (timezoneIndicator == 'Z') {
                timezoneId = "GMT";
            } else {
                throw new IndexOutOfBoundsException("Invalid time zone indicator " + timezoneIndicator);
            }
            TimeZone timeZone = TimeZone.getTimeZone(timezoneId);
            // TimeZone.getTimeZone falls back to GMT for IDs it cannot read and normalizes custom
            // IDs to GMT+hh:mm. Any suffix not already in that form fails this check; for example,
            // +0530 becomes GMT+05:30.
            if (!timeZone.getID().equals(timezoneId)) {
                throw new IndexOutOfBoundsException();
            }
            Calendar calendar = new GregorianCalendar(timeZone);
            // Non-lenient means out-of-range fields, such as month 13, make getTime throw
            // IllegalArgumentException instead of rolling over.
            calendar.setLenient(false);
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minutes);
            calendar.set(Calendar.SECOND, seconds);
            calendar.set(Calendar.MILLISECOND, milliseconds);
            return calendar.getTime();
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            // Both failure kinds, including the calendar's range errors, are rethrown as one
            // IllegalArgumentException that names the input text.
            throw new IllegalArgumentException("Failed to parse date " + date, e);
        }
    }
}
