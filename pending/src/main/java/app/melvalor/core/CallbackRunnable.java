package app.melvalor.core;

import com.melvalor.android.internal.util.SafetyUtil;

public final class CallbackRunnable implements Runnable
{
    public CallbackRunnable(final CallbackTask callback) { this.callback = callback; }
    /**
     * The callback always runs through SafetyUtil.f rather than being invoked directly.
     */
    @Override public final void run() { SafetyUtil.f(callback); }
    public final SafetyUtil.b callback;
}
