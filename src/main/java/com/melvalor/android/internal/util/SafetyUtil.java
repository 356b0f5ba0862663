/*
 * Runs SafeRunnable work inline or on the main thread, on a Handler after a delay, or on a shared
 * bounded thread pool, reporting failures through LogUtil and a false return rather than an
 * exception. SafeRunnable catches exceptions from runSafely and counts down a latch.
 * WeakSafeRunnable forwards to a weakly held SafeRunnable, and DelayedRunnable keeps at most one
 * such wrapper posted.
 */
package com.melvalor.android.internal.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.LogUtil;

import java.io.Closeable;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Safety helper methods.
 */
public final class SafetyUtil {
    public static final Looper mainLooper = Looper.getMainLooper();
    public static final Handler mainHandler = new Handler(mainLooper);
    public static final ThreadPoolExecutor executor;

    static {
        final ThreadFactory threadFactory = new ThreadFactory() {
            public final AtomicInteger threadNumber = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, "EVG #" + threadNumber.getAndIncrement());
            }
        };
        // Core size is one more than the larger of 3 and the CPU count, and max is twice that plus
        // one: 2 CPUs give 4 and 9. Threads beyond core start only once the 128-slot queue is
        // full, after which execute throws RejectedExecutionException.
        final int pools = Math.max(3, Runtime.getRuntime().availableProcessors()) + 1;
        executor = new ThreadPoolExecutor(pools, pools * 2 + 1, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128), threadFactory);
    }

    /**
     * Exception that logs itself with the given level and cause when logLevel is greater than zero.
     */
    public static class ConstructionException extends Exception {
        /**
         * Logging happens at construction time, and a logLevel of zero or less skips it.
         */
        public ConstructionException(final int logLevel, @NonNull final String tag, @Nullable final Throwable cause,
                              @NonNull final String e) {
            super(e, cause);
            if (logLevel > 0) LogUtil.log(logLevel, tag, cause, e);
        }
    }

    /**
     * Nothing is thrown here: throwError only decides whether an Error wrapping e, with the tag as
     * message, is passed to LogUtil.
     */
    public static void logError(@NonNull String tag, @Nullable final Exception e, final boolean throwError, final int logLevel) {
        final String msg = tag;
        Error error = new Error(msg, e);
        LogUtil.log(logLevel, "SafetyUtil", throwError ? error : null, msg);
    }
    
    public static void assertMainThread() {
        if (Looper.myLooper() != mainLooper) logError("Called on non-main thread",
                null, false, 0);
    }

    /**
     * A null argument is ignored; an IOException from close is logged and swallowed, while
     * unchecked exceptions still propagate.
     */
    public static void closeQuietly(Closeable c) {
        final Closeable closeable = c;
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                LogUtil.log(2000, "SafetyUtil", e, "Error closing");
            }
        }
    }

    /**
     * Returns true only when the runnable was queued; a null handler or runnable, or a refused
     * post, yields a log entry and false.
     */
    public static boolean runAfterDelay(final long delayMs, @NonNull final Handler handler,
                                        @NonNull final WeakSafeRunnable weakSafeRunnable) {
        if (handler == null) {
            logError("RunAfterDelay exception", new NullPointerException("null handler"), true, 1000);
            return false;
        }
        if (weakSafeRunnable == null) {
            logError("RunAfterDelay exception", new NullPointerException("null weakSafeRunnable"), true, 2000);
            return false;
        }
        if (!handler.postDelayed(weakSafeRunnable, delayMs)) {
            logError("RunAfterDelay exception", new IllegalThreadStateException("postDelayed rejected"), true, 1000);
            return false;
        }
        return true;
    }

    public static boolean runAsyncOnHandler(@NonNull final Handler handler, @NonNull final SafeRunnable safeRunnable) {
        if (handler == null) {
            logError("RunAsyncOnHandler exception", new NullPointerException("null handler"), true, 1000);
            return false;
        }
        if (!handler.post(safeRunnable)) {
            logError("RunAsyncOnHandler exception", new IllegalThreadStateException("post rejected"), true, 1000);
            return false;
        }
        return true;
    }

    /**
     * Returns false for a null runnable or when the pool rejects it, as when every thread is busy
     * and the queue is full.
     */
    public static boolean runInBackground(@NonNull final SafeRunnable safeRunnable) {
        if (safeRunnable == null) {
            logError("RunInBackground exception", new NullPointerException("null safeRunnable"), true, 2000);
            return false;
        }
        try {
            executor.execute(safeRunnable);
        } catch (RejectedExecutionException e) {
            logError("RunInBackground exception", e, true, 1000);
            return false;
        }
        return true;
    }

    /**
     * On the main thread the runnable runs before this returns; elsewhere it is posted and this
     * returns at once, ignoring whether the post succeeded.
     */
    public static void runOnUiThread(@NonNull final SafeRunnable safeRunnable) {
        if (Looper.myLooper() == mainLooper) {
            safeRunnable.run();
        } else {
            runAsyncOnHandler(mainHandler, safeRunnable);
        }
    }

    /**
     * Schedules a runnable on a handler through a {@link WeakSafeRunnable},
     * cancelling any run scheduled earlier by this instance.
     */
    public static final class DelayedRunnable {
        public final Handler handler;
        public final SafeRunnable runnable;
        /**
         * The wrapper currently posted, or null when no run is pending.
         */
        public WeakSafeRunnable scheduled;

        public DelayedRunnable(@NonNull final Handler handler, @NonNull final SafeRunnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        public void cancel() {
            if (handler != null && scheduled != null) {
                // removeCallbacks matches by identity, so the exact posted wrapper must be kept to
                // cancel it.
                handler.removeCallbacks(scheduled);
                // Clearing the reference of a wrapper created here makes it a no-op even if it was
                // already dequeued.
                if (scheduled != runnable) scheduled.target.clear();
                scheduled = null;
            }
        }

        public void postDelayed(final long delay) {
            // Cancelling first keeps at most one pending run per instance. A runnable that is
            // already a WeakSafeRunnable is posted as is, and cancel leaves its target intact
            // because no wrapper was made here.
            cancel();
            if (runnable instanceof WeakSafeRunnable) {
                scheduled = (WeakSafeRunnable) runnable;
            } else {
                scheduled = new WeakSafeRunnable(runnable);
            }
            if (!SafetyUtil.runAfterDelay(delay, handler, scheduled)) {
                scheduled = null;
            }
        }
    }

    /**
     * Runnable that logs any exception thrown by {@link #runSafely()}
     * and counts down its latch when done.
     */
    public abstract static class SafeRunnable implements Runnable {
        /**
         * Reaches zero once the first run finishes, whether or not runSafely threw, so another
         * thread can await completion.
         */
        public final CountDownLatch doneLatch = new CountDownLatch(1);
        /**
         * Message used when logging an exception; a default one is used if null or empty.
         */
        public volatile String tag;

        public abstract void runSafely();

        /**
         * Being final, run gives every subclass the catch and countdown; only Exception is caught,
         * so an Error propagates, though finally still counts down.
         */
        @Override
        public final void run() {
            try {
                final long executionStart = System.currentTimeMillis();
                runSafely();
                long elapsed = System.currentTimeMillis() - executionStart;
            } catch (Exception e) {
                final String tag = this.tag;
                SafetyUtil.logError(tag == null || tag.isEmpty() ? "SafeRunnable run exception" : tag,
                        e, true, 1000);
            } finally {
                doneLatch.countDown();
            }
        }
    }

    /**
     * WeakReference-holding runnable to be used with Handlers.
     */
    public static final class WeakSafeRunnable extends SafeRunnable {
        /**
         * Held weakly so the target can be collected while this wrapper waits in a handler queue,
         * after which a run only logs. A DelayedRunnable's own strong field keeps its target
         * reachable.
         */
        public final WeakReference<SafeRunnable> target;

        @Override
        public void runSafely() {
            final SafeRunnable parent = target.get();
            if (parent == null) {
                LogUtil.log(4000, "SafetyUtil", null, "WeakSafeRunnable run, instance null");
            } else {
                // Calling run rather than runSafely counts down the target's own latch and logs
                // its exceptions under its own tag.
                parent.run();
            }
        }

        public WeakSafeRunnable(@NonNull SafeRunnable safeRunnable) {
            this.target = new WeakReference<>(safeRunnable);
        }
    }
}
