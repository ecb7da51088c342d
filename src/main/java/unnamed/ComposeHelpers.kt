/*
 * Holds static helpers for hash combining, for joining a string around an integer, and for calls
 * that wrap a lookup or a lambda invocation between calls on a passed composer object. The
 * interface method b is given an empty body.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlinx.serialization.descriptors.SerialDescriptor

// Shared helpers for compiled Compose and serialization code
class ComposeHelpers : lg.a_2.a_3 {
    override fun b(writer: lg.b_2) {
    }

    companion object {
        /**
         * The hash of an Int is the value itself, so value 3, seed 1 and multiplier 31 give (3 +
         * 1) * 31 = 124. Large inputs wrap around in Int arithmetic.
         */
        @JvmStatic
        fun hashCombine(value: Int, seed: Int, multiplier: Int): Int = (value.hashCode() + seed) * multiplier

        /**
         * Uses the list's own hashCode, which is 1 for an empty list, so an empty list with seed 0
         * and multiplier 31 gives 31.
         */
        @JvmStatic
        fun listHashCombine(list: List<*>, seed: Int, multiplier: Int): Int = (list.hashCode() + seed) * multiplier

        // Reads a color resource inside a group opened on the given composer
        @JvmStatic
        fun cachedLongInGroup(
            composer: g_2,
            key: Int,
            colorId: Int,
            resourceComposer: g_2,
            isNode: Boolean,
        ): Long {
            // The colour lookup runs between composer.e(key) and composer.V(isNode), and this
            // order is kept. The lookup itself receives resourceComposer, which can differ from
            // composer.
            composer.e(key)
            val color = n0.b_2.a(colorId, resourceComposer)
            composer.V(isNode)
            return color
        }

        /**
         * For example, "a", 5 and "b" give "a5b".
         */
        @JvmStatic
        fun joinWithInt(prefix: String, value: Int, suffix: String): String = StringBuilder(prefix).append(value).append(
            suffix,
        ).toString()

        @JvmStatic
        fun invokeComposable(
            changed: Int,
            impl: ComposableLambdaImpl,
            updater: SkippableUpdater<*>,
            composer: g_2,
            firstKey: Int,
            secondKey: Int,
        ) {
            // The lambda is invoked first. Then e is called on the composer with firstKey and
            // after that with secondKey, in that order.
            impl.invoke(updater, composer, changed)
            composer.e(firstKey)
            composer.e(secondKey)
        }

        @JvmStatic
        fun shouldEncodeElement(
            encoder: en.b_2,
            encoderName: String,
            descriptor: SerialDescriptor,
            descriptorName: String,
            targetDescriptor: SerialDescriptor,
        ): Boolean = encoder.F(targetDescriptor)
    }
}
