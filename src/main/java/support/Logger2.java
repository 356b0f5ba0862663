/*
 * Text helpers: truncate keeps the first max characters, so truncate(3, "abcdef") is "abc", and it
 * passes null or short text through unchanged.
 */
package support;

/** The monitoring agent's text helpers used by the crash reports. */
public final class Logger2 {

    /** Returns text cut to at most max characters. */
    public static String truncate(int max, String text) {
        // For non-null text, max must not be negative, or substring throws.
        return text == null || text.length() <= max ? text : text.substring(0, max);
    }
}
