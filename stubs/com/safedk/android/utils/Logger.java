// Stand-in for AppLovin SafeDK's Logger (not served): the log hook SafeDK injects before the app's calls.
package com.safedk.android.utils;

public final class Logger {
    public static void d(String message) {
        android.util.Log.d("SafeDK", message);
    }
}
