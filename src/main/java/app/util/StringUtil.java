/*
 * Small string helpers: a null-or-empty check used across these utilities, whitespace trimming
 * with an info log, and parsing of CSS-style hex colors into Android color ints.
 */
package app.util;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public final class StringUtil {
    public static final Pattern NON_ALPHANUMERIC = Pattern.compile("[^a-zA-Z0-9]");

    @Nullable
    public static Integer parseColor(@NonNull String color) {
        // Accept only '#' prepended strings of #RRGGBB or #RRGGBBAA
        if (!color.startsWith("#")
                || (color.length() != 7 && color.length() != 9)) {
            LogUtil.log(2000,
                    "Color",
                    null,
                    "Not supported: ",
                    color);
            return null;
        }
        try {
            // A 9-character #RRGGBBAA value is rewritten with its trailing alpha pair first, so
            // "#11223344" becomes "#44112233"; 7-character values pass through unchanged.
            if (color.length() == 9) {
                // Build ARGB color, Android Alpha is the first component, CSS Alpha is the last component
                color = "#" + color.substring(7, 9) + color.substring(1, 7);
            }
            return Color.parseColor(color);
        } catch (Exception colorException) {
            LogUtil.log(2000,
                    "Color",
                    null,
                    "Unable to parse color: ",
                    color);
        }
        return null;
    }

    public static boolean isNotEmpty(@Nullable CharSequence cs) {
        // A string of only spaces counts as not empty; only null and length 0 give false.
        return cs != null && cs.length() > 0;
    }

    @Nullable
    public static String trimValue(@NonNull String key, @Nullable String value) {
        if (value == null) { return null; }
        String trimValue = value.trim();
        // Logs at info level (3000) only when trimming changed the length, and returns the trimmed
        // value either way.
        if (value.length() != trimValue.length()) {
            LogUtil.log(3000, "StringUtil", null, "Trimmed white space around ", key);
        }
        return trimValue;
    }
}
