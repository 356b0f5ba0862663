/*
 * Consumer that routes each accepted value to one of two static calls chosen by a code fixed at
 * construction. Code 0 treats the value as a SurfaceRequest.Result for a VideoEncoderSession, and
 * any other code treats it as a Uri for a Recorder.
 */
package androidx.camera.video;

import android.net.Uri;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class EncoderResultConsumer implements Consumer {

    public final int action;
    /**
     * Bound receiver passed as the first argument of the chosen call; it must be a
     * VideoEncoderSession for code 0 and a Recorder otherwise.
     */
    public final Object object;

    public EncoderResultConsumer(Object object, int action) {
        this.action = action;
        this.object = object;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                VideoEncoderSession.b((VideoEncoderSession) this.object, (SurfaceRequest.Result) obj);
                return;
            default:
                Recorder.e((Recorder) this.object, (Uri) obj);
                return;
        }
    }
}
