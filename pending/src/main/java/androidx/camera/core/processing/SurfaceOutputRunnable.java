/*
 * Defers one of two two-argument calls selected by a code fixed at construction. Code 0 passes a
 * SurfaceOutputImpl and an AtomicReference to SurfaceOutputImpl.a, and any other code passes a
 * DefaultSurfaceProcessor and a SurfaceRequest to DefaultSurfaceProcessor.d.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceOutputRunnable implements Runnable {

    public final int action;
    public final Object arg0;
    public final Object arg1;

    /**
     * Unlike most sibling runnables, the action code comes first in this constructor, so check the
     * argument order at each call site.
     */
    public SurfaceOutputRunnable(int action, Object arg0, Object arg1) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SurfaceOutputImpl.a((SurfaceOutputImpl) this.arg0, (AtomicReference) this.arg1);
                break;
            default:
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) this.arg0, (SurfaceRequest) this.arg1);
        }
    }
}
