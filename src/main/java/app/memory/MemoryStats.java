/*
 * Holds a memory snapshot type: ActivityMemoryInfo is the concrete subclass of MemorySnapshot,
 * which keeps the Context it was given and exposes totalMemory and availableMemory as public
 * mutable fields.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryStats {
    public ActivityMemoryInfo memoryInfo;

    public abstract static class MemorySnapshot {
        public final Context context;

        public long totalMemory;
        public long availableMemory;

        public MemorySnapshot(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            this.context = context;
        }
    }

    public static final class ActivityMemoryInfo extends MemorySnapshot {
        public ActivityMemoryInfo(Context context) {
            super(context);
        }
    }
}
