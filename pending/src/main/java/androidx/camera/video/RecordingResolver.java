/*
 * Resolver that hands the adapter's completer to Recorder.j, along with the Recorder and
 * RecordingRecord fixed at construction, and returns the result as the adapter's tag. The
 * completer sits between the two stored arguments.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class RecordingResolver implements CallbackToFutureAdapter.Resolver {

    public final Recorder recorder;
    public final Recorder.RecordingRecord recordingRecord;

    public RecordingResolver(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.recordingRecord = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Recorder.j(recorder, completer, recordingRecord);
    }
}
