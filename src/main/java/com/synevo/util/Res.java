/*
 * Static resource helpers that resolve ids through the context from PapyrusApp.get(). They need no
 * Context argument but don't see an activity's theme.
 */
package com.synevo.util;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.synevo.PapyrusApp;

/**
 * Resource look-ups against the application context.
 */
public class Res {

    public static String string(@StringRes int id, Object... args) {
        // Without args the string is not formatted, so a stored % needn't be escaped; with args it
        // goes through String.format.
        return args.length == 0 ? PapyrusApp.get().getString(id) : PapyrusApp.get().getString(id, args);
    }

    public static int color(@ColorRes int id) {
        return ContextCompat.getColor(PapyrusApp.get(), id);
    }

    public static float dp(float value) {
        // Converts dp to pixels with the display density, e.g. 3dp is 6 pixels at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, PapyrusApp.get().getResources().getDisplayMetrics());
    }

    public static int dpi(int value) {
        // Rounded to the nearest pixel, e.g. 3dp at density 1.5 is 4.5, which gives 5.
        return Math.round(dp(value));
    }

    public static Drawable drawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(PapyrusApp.get(), id);
    }

    public static int integer(@IntegerRes int id) {
        return PapyrusApp.get().getResources().getInteger(id);
    }

    public static String plural(@PluralsRes int id, int quantity, Object... args) {
        // quantity picks the plural form, and args fill its placeholders.
        return PapyrusApp.get().getResources().getQuantityString(id, quantity, args);
    }
}
