/*
 * Filters messages and forwards them to android.util.Log under one fixed tag, joining the caller's
 * tag and message parts into one line and choosing the Android priority from the numeric type.
 */
package app.util;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogUtil {
    // Highest level that is logged, messages at Integer.MAX_VALUE are always logged
    public static volatile int minLogLevel = -1;

    public static void log(int type, @NonNull String tag, @Nullable Throwable throwable, String... messages) {
        // Types below 1000 are dropped, and so is any type above minLogLevel except
        // Integer.MAX_VALUE; with the default of -1, a call with type 2000 is skipped because 2000
        // > -1.
        if (type < 1000 || (type > minLogLevel && type != Integer.MAX_VALUE)) {
            return;
        }
        final String tagId = "Melvalor";
        StringBuilder logMessage = new StringBuilder(" [").append(tag).append("] ");
        for (String message : messages) {
            logMessage.append(message);
        }
        // 4000 and up debug, 3000 info, 2000 warn, 1000 and Integer.MAX_VALUE error
        if (type == Integer.MAX_VALUE) {
            Log.e(tagId, logMessage.toString(), throwable);
        } else if (type >= 4000) {
            Log.d(tagId, logMessage.toString(), throwable);
        } else if (type >= 3000) {
            Log.i(tagId, logMessage.toString(), throwable);
        } else if (type >= 2000) {
            Log.w(tagId, logMessage.toString(), throwable);
        } else {
            Log.e(tagId, logMessage.toString(), throwable);
        }
    }
}
