/*
 * Media-scan callback that forwards each completed scan's Uri and path to RecordingRecord.e, in
 * the reverse order from the callback's parameters.
 */
package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class RecordingScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        Recorder.RecordingRecord.e(uri, str);
    }
}
