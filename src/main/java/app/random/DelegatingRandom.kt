package app.random

import kotlin.random.Random

/**
 * Adapts a java.util.Random to kotlin.random.Random. With bitCount 8, nextBits keeps the top 8
 * bits. The mask forces 0 for bitCount 0, because ushr 32 shifts by 0.
 */
public abstract class DelegatingRandom : Random() {
    abstract val delegate: java.util.Random

    final override fun nextInt(): Int = delegate.nextInt()

    final override fun nextDouble(): Double = delegate.nextDouble()

    // Upper bitCount bits of the delegate's next int, or 0 when bitCount is 0
    override fun nextBits(bitCount: Int): Int =
        (delegate.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
