/*
 * Defers one of two three-argument calls. Code 0 forwards a Recorder, SurfaceRequest and Timebase
 * to Recorder.i, and any other code forwards an AtomicBoolean, SessionConfig.Builder and
 * CameraCaptureCallback to VideoCapture.b.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecorderCaptureRunnable implements Runnable {

    public final int action;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Arguments are kept as Object and cast only in run(), so passing them in the wrong order
     * compiles but throws ClassCastException when the runnable executes.
     */
    public RecorderCaptureRunnable(Object arg0, Object arg1, Object arg2, int action) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Takes the same argument types as code 0 of RecorderSessionRunnable, but that
                // class calls Recorder.a, so the two are not interchangeable.
                Recorder.i((Recorder) this.arg0, (SurfaceRequest) this.arg1, (Timebase) this.arg2);
                break;
            default:
                VideoCapture.b((AtomicBoolean) this.arg0, (SessionConfig.Builder) this.arg1, (CameraCaptureCallback) this.arg2);
        }
    }
}
