/*
 * Groups static helpers and constants in a companion object: integer attribute arrays, a CLOSED
 * marker, a shared instance, a duration-unit converter, a walk over linked segments and a
 * descriptor unwrapper. findSegment extends the list through an atomic updater's compareAndSet, so
 * a new link is only installed into a slot that is still null. It compares each slot against
 * CLOSED by identity. The class itself answers zza by delegating to m9_2.
 */
package app.coroutines

import androidx.compose.runtime.f2_2
import app.shared.SharedComponent
import app.support.MeasurementFlags
import app.support.ValueSupplier
import com.google.android.gms.internal.measurement.m9_2
import de.alrolia.shop.R
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlinx.coroutines.internal.c_2
import kotlinx.coroutines.internal.r
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.q1_2

open class CoroutineSupport : SharedComponent, ValueSupplier {

    override fun zza(): Any? {
        val flags = MeasurementFlags.all
        return m9_2.b.zza().zzo()
    }

    companion object {
        @JvmField
        var shared: CoroutineSupport? = null

        /**
         * Like the other int arrays here, this one mixes fixed numeric ids with R.attr ids, and
         * any code that reads entries by position depends on this order.
         */
        @JvmField
        val COLOR_STATE_LIST_ITEM = intArrayOf(16843173, 16843551, 16844359, R.attr.alpha, R.attr.lStar)

        @JvmField
        val FONT_FAMILY = intArrayOf(
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val FONT_FAMILY_FONT = intArrayOf(
            16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle,
            R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
        )

        @JvmField
        val GRADIENT_COLOR = intArrayOf(
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051
        )

        @JvmField
        val GRADIENT_COLOR_ITEM = intArrayOf(16843173, 16844052)

        /** Marker returned when the segment list has been closed. */
        @JvmField
        val CLOSED = f2_2("CLOSED", 2)

        @JvmField
        val INSTANCE = CoroutineSupport()

        @JvmField
        val STEP_VIEW = intArrayOf(
            R.attr.sv_animationDuration, R.attr.sv_animationType, R.attr.sv_background,
            R.attr.sv_doneCircleColor, R.attr.sv_doneCircleRadius, R.attr.sv_doneStepLineColor,
            R.attr.sv_doneStepMarkColor, R.attr.sv_doneTextColor, R.attr.sv_nextStepCircleColor,
            R.attr.sv_nextStepCircleEnabled, R.attr.sv_nextStepLineColor, R.attr.sv_nextTextColor,
            R.attr.sv_selectedCircleColor, R.attr.sv_selectedCircleRadius, R.attr.sv_selectedStepNumberColor,
            R.attr.sv_selectedTextColor, R.attr.sv_stepLineWidth, R.attr.sv_stepNumberTextSize, R.attr.sv_stepPadding,
            R.attr.sv_stepViewStyle, R.attr.sv_steps, R.attr.sv_stepsNumber, R.attr.sv_textPadding, R.attr.sv_textSize,
            R.attr.sv_typeface
        )

        @JvmStatic
        fun createJob(): kotlinx.coroutines.t1_2 {
            return kotlinx.coroutines.t1_2(null)
        }

        /** Converts [value] expressed in [unit] into [targetUnit]. */
        @JvmStatic
        fun convertDurationUnit(value: Double, unit: DurationUnit, targetUnit: DurationUnit): Double {
            // Asks how many targetUnit steps fit in one unit step, and scales up when that count
            // is positive: a count of 1000 turns 2.5 into 2500.0.
            val convert = targetUnit.a().convert(1L, unit.a())
            if (convert > 0L) {
                return value * convert
            }
            // A non-positive count sends the value through the reverse count instead: with a
            // reverse count of 1000, 2500.0 becomes 2.5.
            return value / unit.a().convert(1L, targetUnit.a())
        }

        /**
         * Walks the linked segments starting at [start] until one with an id of at least [id] that is not
         * removed is found, appending new segments created by [createNewSegment] where the list ends.
         * Returns [CLOSED] if the list has been closed.
         */
        @JvmStatic
        fun findSegment(start: r, id: Long, createNewSegment: (Long, r) -> r): Any {
            var current = start
            // Advances while the current node's c is below id or c() reports true. For example,
            // starting at c = 3 with id = 5, each next node one higher and c() false throughout,
            // the loop visits 4 and returns the node with c = 5.
            while (current.c < id || current.c()) {
                val next = c_2.a.get(current)
                if (next === CLOSED) {
                    return CLOSED
                }
                var nextSegment = next as r?
                if (nextSegment == null) {
                    // At the end of the list a node is created with c one past the current one,
                    // but it joins the list only if the compareAndSet below succeeds.
                    nextSegment = createNewSegment(current.c + 1L, current)
                    var linked: Boolean
                    while (true) {
                        val updater = c_2.a
                        if (updater.compareAndSet(current, null, nextSegment)) {
                            linked = true
                            break
                        }
                        // A failed compareAndSet while the slot is still null is retried. A
                        // non-null slot means another link was installed first, so the new node is
                        // dropped.
                        if (updater.get(current) != null) {
                            linked = false
                            break
                        }
                    }
                    // Restarting the outer loop with current unchanged re-reads the slot and
                    // follows whatever node is now linked there.
                    if (!linked) {
                        continue
                    }
                    if (current.c()) {
                        current.d()
                    }
                }
                current = nextSegment
            }
            return current
        }

        @JvmStatic
        fun capturedClass(descriptor: SerialDescriptor): KClass<*>? {
            // Unwraps q1_2 descriptors recursively through their a until a b_2 is reached, and
            // returns its b. A q1_2 wrapping a b_2 yields that b_2's b, and any other descriptor
            // yields null.
            return if (descriptor is kotlinx.serialization.descriptors.b_2) {
                descriptor.b
            } else if (descriptor is q1_2) {
                capturedClass(descriptor.a)
            } else {
                null
            }
        }
    }
}
