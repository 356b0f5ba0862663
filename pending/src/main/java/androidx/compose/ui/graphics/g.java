/*
 * DoubleUnaryOperator that calls ColorSpaceVerificationHelper.a on each input. It passes the
 * DebouncedClickAction held at construction as the first argument.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import callbacks.DebouncedClickAction;

public final class g implements DoubleUnaryOperator {
    public final DebouncedClickAction a;

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double value) {
        return ColorSpaceVerificationHelper.a(this.a, value);
    }

    public g(DebouncedClickAction debouncedClickAction) {
        this.a = debouncedClickAction;
    }
}
