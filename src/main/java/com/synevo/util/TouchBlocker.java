/*
 * Marks a view clickable, so it consumes the touch events it receives instead of letting them pass
 * on.
 */
package com.synevo.util;

import android.view.View;

/**
 * Keeps touches on a view from reaching the views behind it.
 */
public class TouchBlocker {
    public static void block(View view) {
        view.setClickable(true);
    }
}
