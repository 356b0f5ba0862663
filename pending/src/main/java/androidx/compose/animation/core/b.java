/*
 * Easing that passes each fraction to EasingFunctionsKt.e and returns that result as is.
 */
package androidx.compose.animation.core;

public final class b implements Easing {
    @Override
    public final float transform(float fraction) {
        return EasingFunctionsKt.e(fraction);
    }
}
