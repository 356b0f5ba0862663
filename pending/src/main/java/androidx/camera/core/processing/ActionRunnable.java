/*
 * Packs a target and two arguments with an integer code so one Runnable type can defer several
 * different static calls. run() casts the stored objects to the types the selected branch expects
 * and forwards them. The code is fixed at construction and never changes.
 */
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.GaugeMetric;

public final class ActionRunnable implements Runnable {

    /**
     * Codes 0, 1 and 2 pick their own calls; every other value, including negatives, falls through
     * to the default transport call.
     */
    public final int action;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    /**
     * Arguments are stored unchecked, so a mismatch between action and argument types only shows
     * up as a ClassCastException when run() executes.
     */
    public ActionRunnable(Object arg0, Object arg1, Object arg2, int action) {
        this.action = action;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                DefaultSurfaceProcessor.j((DefaultSurfaceProcessor) arg0, (Runnable) arg1,
                        (Runnable) arg2);
                break;
            case 1:
                InternalImageProcessor.a((InternalImageProcessor) arg0, (ImageProcessor.Request) arg1,
                        (CallbackToFutureAdapter.Completer) arg2);
                break;
            case 2:
                GaugeManager.a((GaugeManager) arg0, (String) arg1, (ApplicationProcessState) arg2);
                break;
            default:
                TransportManager.a((TransportManager) arg0, (GaugeMetric) arg1, (ApplicationProcessState) arg2);
        }
    }
}
