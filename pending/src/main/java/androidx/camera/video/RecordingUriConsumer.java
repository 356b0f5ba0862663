/*
 * Consumer that casts each accepted value to Uri and passes it to RecordingRecord.g.
 */
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class RecordingUriConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Recorder.RecordingRecord.g((Uri) obj);
    }
}
