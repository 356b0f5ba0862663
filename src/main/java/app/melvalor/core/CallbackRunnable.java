package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

public final class CallbackRunnable implements Runnable
{
    public CallbackRunnable(final SafetyUtil.SafeRunnable callback) { this.callback = callback; }
    /**
     * The callback always runs through SafetyUtil.runInBackground rather than being invoked directly.
     */
    @Override public final void run() { SafetyUtil.runInBackground(callback); }
    public final SafetyUtil.SafeRunnable callback;
}
