/*
 * Defers work against one DefaultSurfaceProcessor. Code 0 passes it a PendingSnapshot through
 * DefaultSurfaceProcessor.h, and any other code passes it a SurfaceOutput through
 * DefaultSurfaceProcessor.c.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

public final class SurfaceProcessorRunnable implements Runnable {

    public final int action;
    /**
     * Typed as DefaultSurfaceProcessor rather than Object, so only arg1 is cast at run time and a
     * wrong code fails on that cast.
     */
    public final DefaultSurfaceProcessor arg0;
    public final Object arg1;

    public SurfaceProcessorRunnable(DefaultSurfaceProcessor arg0, Object arg1, int action) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                DefaultSurfaceProcessor.h(this.arg0, (DefaultSurfaceProcessor.PendingSnapshot) this.arg1);
                break;
            default:
                DefaultSurfaceProcessor.c(this.arg0, (SurfaceOutput) this.arg1);
        }
    }
}
