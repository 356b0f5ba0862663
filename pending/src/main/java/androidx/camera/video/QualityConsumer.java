/*
 * Consumer that pairs a bound object with each accepted value. Code 0 passes a QualitySelector and
 * the accepted VideoSpec.Builder to Recorder.Builder.b, and any other code passes a
 * FragmentManager and an Integer to FragmentManager.a.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class QualityConsumer implements Consumer {

    public final int action;
    public final Object object;

    public QualityConsumer(Object object, int action) {
        this.action = action;
        this.object = object;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                Recorder.Builder.b((QualitySelector) this.object, (VideoSpec.Builder) obj);
                return;
            default:
                FragmentManager.a((FragmentManager) this.object, (Integer) obj);
                return;
        }
    }
}
