/*
 * Compares strings lexicographically, treating null as the text "null".
 */
package app.util;

import java.util.Comparator;

public final class StringComparator implements Comparator<String> {
    @Override
    public int compare(String a, String b) {
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
