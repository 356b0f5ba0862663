/*
 * Defers one of three calls on a single stored object selected by an integer. Code 0 calls
 * decrementUseCount on a SettableSurface, 1 tells a SurfaceRequest that no surface will be
 * provided, and any other code forwards a SurfaceEdge.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

public final class SurfaceEdgeRunnable implements Runnable {

    public final int action;
    public final Object arg0;

    public SurfaceEdgeRunnable(Object arg0, int action) {
        this.action = action;
        this.arg0 = arg0;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((SurfaceEdge.SettableSurface) this.arg0).decrementUseCount();
                break;
            case 1:
                ((SurfaceRequest) this.arg0).willNotProvideSurface();
                break;
            default:
                // Codes 2 and above, and negatives, land here and make the same SurfaceEdge.d call
                // as code 0 of SurfaceEdgeNodeRunnable.
                SurfaceEdge.d((SurfaceEdge) this.arg0);
        }
    }
}
