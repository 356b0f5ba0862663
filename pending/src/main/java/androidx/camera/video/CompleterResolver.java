/*
 * Supplies a CallbackToFutureAdapter resolver whose attachCompleter forwards the completer to one
 * of two static calls chosen by a code. The callee's return value is returned unchanged, and the
 * adapter uses it as the future's debug tag.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {

    public final int action;
    public final Object arg0;
    public final Object arg1;

    public CompleterResolver(int action, Object arg0, Object arg1) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Code 0 targets a Recorder with a RecordingRecord; every other code targets a
        // VideoCapture with a SessionConfig.Builder. The completer sits in a different argument
        // position in each call.
        switch (action) {
            case 0:
                return Recorder.d((Recorder) arg0, completer, (Recorder.RecordingRecord) arg1);
            default:
                return VideoCapture.c((VideoCapture) arg0, (SessionConfig.Builder) arg1, completer);
        }
    }
}
