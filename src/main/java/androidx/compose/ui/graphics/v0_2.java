/*
 * Turns a ComparatorSelector into a DoubleUnaryOperator, so double input passes through select and
 * back out as a double.
 */
package androidx.compose.ui.graphics;

import function.ComparatorSelector;

import java.util.function.DoubleUnaryOperator;

public final class v0_2 implements DoubleUnaryOperator {
    public final ComparatorSelector a;

    public v0_2(ComparatorSelector comparatorSelector) {
        this.a = comparatorSelector;
    }

    @Override
    public final double applyAsDouble(double x) {
        // select must return a Number. A null result throws NullPointerException.
        return ((Number) this.a.select(Double.valueOf(x))).doubleValue();
    }
}
