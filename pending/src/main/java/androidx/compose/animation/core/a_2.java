/*
 * Easing that chooses between two curve functions using a kind code fixed at construction. Kind 0
 * selects EasingFunctionsKt.d, and any other value selects EasingKt.a.
 */
package androidx.compose.animation.core;

public final class a_2 implements Easing {
    // Selects which easing curve transform() applies.
    public final int a;

    @Override
    public final float transform(float fraction) {
        switch (this.a) {
            case 0:
                return EasingFunctionsKt.d(fraction);
            default:
                return EasingKt.a(fraction);
        }
    }

    public a_2(int kind) {
        this.a = kind;
    }
}
