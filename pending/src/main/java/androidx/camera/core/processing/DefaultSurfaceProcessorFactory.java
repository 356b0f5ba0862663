/*
 * Builds a fresh DefaultSurfaceProcessor for each DynamicRange passed to apply; any other input
 * fails with ClassCastException.
 */
package androidx.camera.core.processing;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;

public final class DefaultSurfaceProcessorFactory implements Function {
    @Override
    public final Object apply(Object obj) {
        return new DefaultSurfaceProcessor((DynamicRange) obj);
    }
}
