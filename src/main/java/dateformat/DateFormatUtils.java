/*
 * Static helpers for writing and reading fixed-width numeric date fields in UTC. When formatting,
 * they pad with zeros on the left. When parsing, they read digit by digit and check separators,
 * throwing on malformed text.
 */
package dateformat;

import java.util.TimeZone;

/** Helpers of Iso8601DateFormat: the zone dates are written in, zero padding, and reading fixed-width fields. */
public final class DateFormatUtils {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");

    /** Appends value padded with zeros on the left to length digits. */
    public static void padInt(StringBuilder buffer, int value, int length) {
        String digits = Integer.toString(value);
        // Example: value 7 with length 3 gives "007". A value already longer than length, such as
        // 1234 with 2, is appended whole.
        for (int i = length - digits.length(); i > 0; i--) {
            buffer.append('0');
        }
        buffer.append(digits);
    }

    /** Reads the decimal digits of value from beginIndex up to endIndex; a non-digit throws NumberFormatException. */
    public static int parseInt(int beginIndex, int endIndex, String value) {
        // endIndex is exclusive, as in substring, and an empty range (begin equal to end) returns
        // 0.
        if (beginIndex < 0 || endIndex > value.length() || beginIndex > endIndex) {
            throw new NumberFormatException(value);
        }
        int result = 0;
        for (int i = beginIndex; i < endIndex; i++) {
            // Character.digit also accepts non-ASCII Unicode decimal digits. Example: "12:30" from
            // 0 to 2 reads 1, then 1*10+2 = 12.
            int digit = Character.digit(value.charAt(i), 10);
            if (digit < 0) {
                throw new NumberFormatException("Invalid number: " + value.substring(beginIndex, endIndex));
            }
            result = result * 10 + digit;
        }
        return result;
    }

    /** Throws IndexOutOfBoundsException unless value has expected at offset. */
    public static void checkOffset(String value, int offset, char expected) {
        // An offset outside the string makes charAt throw StringIndexOutOfBoundsException, which
        // is a subclass, so both failures surface as IndexOutOfBoundsException.
        char found = value.charAt(offset);
        if (found != expected) {
            throw new IndexOutOfBoundsException("Expected '" + expected + "' character but found '" + found + "'");
        }
    }
}
