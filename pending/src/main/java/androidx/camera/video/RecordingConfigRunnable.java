/*
 * Defers one of two two-argument calls, with the action code first in the constructor. Code 0
 * passes a Recorder and a RecordingRecord to Recorder.p, and any other code passes a
 * VideoCapture$2 instance and a SessionConfig.Builder to VideoCapture$2.a.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;

public final class RecordingConfigRunnable implements Runnable {

    public final int action;
    public final Object arg0;
    public final Object arg1;

    public RecordingConfigRunnable(int action, Object arg0, Object arg1) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Recorder.p((Recorder) arg0, (Recorder.RecordingRecord) arg1);
                break;
            default:
                VideoCapture$2.a((VideoCapture$2) arg0, (SessionConfig.Builder) arg1);
        }
    }
}
