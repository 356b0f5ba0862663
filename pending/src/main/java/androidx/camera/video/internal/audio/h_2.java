/*
 * Holds a kind code and three untyped arguments, and run() passes them to one of three static
 * methods picked by the kind. Fields e, f and g feed the first, second and third parameter. As in
 * d, the kind comes last in the constructor, and mismatched types surface only as a
 * ClassCastException inside run().
 */
package androidx.camera.video.internal.audio;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;

public final class h_2 implements Runnable {
    // Selects which of the bound calls run() performs.
    public final int d;
    public final Object e;
    public final Object f;
    public final Object g;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Object third = this.g;
        Object second = this.f;
        Object first = this.e;
        switch (kind) {
            case 0:
                // For this kind the order is stream, callback, executor, so the constructor's
                // first three arguments must follow it.
                BufferedAudioStream.c((BufferedAudioStream) first, (AudioStream.AudioStreamCallback) second, (Executor) third);
                return;
            case 1:
                TransportManager.f((TransportManager) first, (TraceMetric) second, (ApplicationProcessState) third);
                return;
            default:
                // Here the first slot is the BiConsumer, not a receiver object. Kind 2 and any
                // other unmatched value take this branch.
                ConfigGetParameterHandler.a((BiConsumer) first, (String) second, (ConfigContainer) third);
                return;
        }
    }

    /**
     * Argument slots come first and the kind last.
     */
    public h_2(Object first, Object second, Object third, int kind) {
        this.d = kind;
        this.e = first;
        this.f = second;
        this.g = third;
    }

}
