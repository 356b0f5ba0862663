/*
 * Defers one of two three-argument calls chosen by a code fixed at construction. Code 0 passes a
 * Recorder, SurfaceRequest and Timebase to Recorder.a, and any other code passes a SessionManager,
 * Context and PerfSession to SessionManager.b.
 */
package androidx.camera.video;

import android.content.Context;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;

import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;

public final class RecorderSessionRunnable implements Runnable {

    public final int action;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public RecorderSessionRunnable(Object arg0, Object arg1, Object arg2, int action) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        // Any code other than 0 takes the session branch, so a Recorder stored with a wrong code
        // fails on the SessionManager cast rather than doing nothing.
        switch (action) {
            case 0:
                Recorder.a((Recorder) arg0, (SurfaceRequest) arg1, (Timebase) arg2);
                break;
            default:
                SessionManager.b((SessionManager) arg0, (Context) arg1, (PerfSession) arg2);
        }
    }
}
