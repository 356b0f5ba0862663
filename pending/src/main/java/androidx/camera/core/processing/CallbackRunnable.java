/*
 * Runs one of two argument-free static calls chosen by a code fixed at construction: 0 selects
 * DefaultSurfaceProcessor.f and any other value the slide-to-end animation call.
 */
package androidx.camera.core.processing;

import com.pk.shared.extension.AnimationExtension;

public final class CallbackRunnable implements Runnable {

    public final int action;

    public CallbackRunnable(int action) {
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                DefaultSurfaceProcessor.f();
                break;
            default:
                AnimationExtension.onSlideToEnd();
        }
    }
}
