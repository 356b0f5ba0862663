/*
 * Defers one of two two-argument calls. Code 0 passes a RecordingRecord and a VideoRecordEvent to
 * RecordingRecord.f, and any other code passes a Recorder and an Encoder to Recorder.h.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

public final class RecorderRunnable implements Runnable {

    public final int action;
    public final Object arg0;
    public final Object arg1;

    /**
     * The action code is the first constructor parameter here, unlike the target-first order of
     * EncoderSessionRunnable in this package.
     */
    public RecorderRunnable(int action, Object arg0, Object arg1) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Recorder.RecordingRecord.f((Recorder.RecordingRecord) this.arg0, (VideoRecordEvent) this.arg1);
                break;
            default:
                Recorder.h((Recorder) this.arg0, (Encoder) this.arg1);
        }
    }
}
