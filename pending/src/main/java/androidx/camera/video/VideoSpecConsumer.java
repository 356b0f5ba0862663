/*
 * Consumer that casts each accepted value to VideoSpec.Builder and passes it to Recorder.f.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;

public final class VideoSpecConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        Recorder.f((VideoSpec.Builder) obj);
    }
}
