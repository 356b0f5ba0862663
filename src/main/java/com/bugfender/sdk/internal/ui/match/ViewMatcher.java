/*
 * Pairs a match type with the value to compare against; the two constants hold fully qualified
 * widget class names. The constructor takes only a String and casts it unchecked to T, so value
 * holds a String whatever T is declared as.
 */
package com.bugfender.sdk.internal.ui.match;

public final class ViewMatcher<T> {

    public final MatchType type;
    public final T value;

    public ViewMatcher(final MatchType type, final String value) {
        this.type = type;
        this.value = (T) value;
    }

    public enum MatchType {
        NONE,
        NAME
    }

    public static final ViewMatcher<String> APP_COMPAT_BUTTON = new ViewMatcher<>(MatchType.NAME, "androidx.appcompat.widget.AppCompatButton");
    public static final ViewMatcher<String> BUTTON = new ViewMatcher<>(MatchType.NAME, "android.widget.Button");
}
