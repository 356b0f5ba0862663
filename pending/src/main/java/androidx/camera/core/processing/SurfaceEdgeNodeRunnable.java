/*
 * Defers one of two calls on a single stored object. Code 0 forwards a SurfaceEdge to
 * SurfaceEdge.d, and any other code forwards a SurfaceProcessorNode to SurfaceProcessorNode.c. A
 * mismatched type throws ClassCastException in run().
 */
package androidx.camera.core.processing;

public final class SurfaceEdgeNodeRunnable implements Runnable {

    public final int action;
    public final Object arg0;

    public SurfaceEdgeNodeRunnable(Object arg0, int action) {
        this.action = action;
        this.arg0 = arg0;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                SurfaceEdge.d((SurfaceEdge) this.arg0);
                break;
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.arg0);
        }
    }
}
