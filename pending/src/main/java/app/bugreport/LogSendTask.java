/*
 * Wraps one entry of type g as a Callable that, when run, appends it to currentLogs of the store,
 * which call casts to RequestConfig. An entry whose h string is too large is first replaced by a
 * copy that keeps every other field unchanged and carries h passed through LogTrimmer.trim, so the
 * caller's entry itself is never altered.
 */
package app.bugreport;

import android.util.Log;

import com.bugfender.sdk.internal.log.g;

import java.util.concurrent.Callable;

import persistence.RequestConfig;
import storage.StorageContext;
import util.LogTrimmer;

public final class LogSendTask implements Callable {
    public final StorageContext store;
    public final g report;

    public LogSendTask(StorageContext store, g report) {
        this.store = store;
        this.report = report;
    }

    @Override
    public final Object call() {
        g entry = report;

        // Messages over the size limit are stored as a trimmed copy
        g storedEntry;
        // The limit counts bytes in the platform default encoding, not characters, so text with
        // multi-byte characters reaches 64512 sooner than its length suggests.
        if (entry.h.getBytes().length > 64512) {
            String trimmed = LogTrimmer.trim(entry.h);
            g copy = new g();
            copy.a_5 = entry.a_5;
            copy.b = entry.b;
            copy.c = entry.c;
            copy.d = entry.d;
            copy.e = entry.e;
            copy.f = entry.f;
            copy.g_2 = entry.g_2;
            copy.h = trimmed;
            copy.i = entry.i;
            copy.j = entry.j;
            storedEntry = copy;
            Log.d("Bugfender SDK", "Log reached maximum string size and it was trimmed");
        } else {
            storedEntry = entry;
        }

        RequestConfig config = (RequestConfig) store;
        return config.currentLogs.add(storedEntry);
    }
}
