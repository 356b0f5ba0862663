// Stand-in for ShakeLog (a shake-to-show debug log, not served): events go to the Android log.
package com.sunny.shakelog;

public final class ShakeLog {
    public static void logEvent(String name, String detail) {
        android.util.Log.d("ShakeLog", name + ": " + detail);
    }
}
