/*
 * Consumer that captures a Context and MediaStoreOutputOptions at construction and passes all
 * three, with each Uri it receives, to RecordingRecord.b. The constructor takes the context first,
 * while the call puts the options first.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class MediaStoreUriConsumer implements Consumer {
    public final MediaStoreOutputOptions outputOptions;
    public final Context context;

    public MediaStoreUriConsumer(Context context, MediaStoreOutputOptions mediaStoreOutputOptions) {
        this.outputOptions = mediaStoreOutputOptions;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        Recorder.RecordingRecord.b(this.outputOptions, this.context, (Uri) obj);
    }
}
