/*
 * Defers one of two no-argument actions on a stored target. Code 0 forwards a VideoEncoderSession
 * to VideoEncoderSession.f, and any other code calls tryServicePendingRecording on a Recorder.
 */
package androidx.camera.video;

public final class EncoderSessionRunnable implements Runnable {

    public final int action;
    public final Object target;

    public EncoderSessionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                VideoEncoderSession.f((VideoEncoderSession) target);
                break;
            default:
                ((Recorder) target).tryServicePendingRecording();
        }
    }
}
