/*
 * Gives DelegatingRandom a separate java.util.Random for each thread, created on that thread's
 * first use, so threads never share a generator.
 */
package app.random

import java.util.Random

public class PerThreadRandom: DelegatingRandom() {

    val randomHolder = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val delegate: java.util.Random get() = randomHolder.get() as java.util.Random
}
