/*
 * Collects unrelated helpers in one class. An instance acts as a SQLite open-helper factory and as
 * a Retrofit converter that turns a response body into a Short. The companion holds stateless
 * helpers for collections, range checks, float packing, Compose content alpha, coroutine
 * continuations and tracking events, plus attribute-id arrays. packFloats stores its first float
 * in the high 32 bits and its second in the low 32 bits, the same layout multiplyByScaleFactor
 * reads from its scale factor. binarySearch validates its range through checkRangeBounds, and each
 * emphasis-alpha function delegates to selectAlphaByContrast.
 */
package fileutil

import androidx.compose.foundation.text.x_2
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.p0_2
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

import com.google.android.gms.internal.measurement.m9_2

import de.alrolia.shop.R
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.PersonalizationQuestionnaireDisplayedEvent

import java.util.Collections
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.collections.EmptyList
import kotlin.collections.h_2
import kotlin.coroutines.Continuation

import kotlinx.coroutines.channels.l_2
import kotlinx.coroutines.j_2
import kotlinx.coroutines.q_2
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

import oc.t1_2

import okhttp3.ResponseBody

import retrofit2.Converter

/**
 * The class declares no fields, so every instance behaves the same and differs from another only
 * in identity.
 */
open class CommonUtils : SupportSQLiteOpenHelper.Factory, t1_2, okhttp3.internal.http2.i_2,
    Converter<ResponseBody, Short> {

    /**
     * Copies every configuration value, including useNoBackupDirectory and
     * allowDataLossOnRecovery, into a new FrameworkSQLiteOpenHelper on each call.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelper(
            configuration.context,
            configuration.name,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    override fun convert(value: ResponseBody): Short {
        // Reads the whole body as text and parses it. Surrounding whitespace is not trimmed.
        // Non-numeric text, or a value outside -32768..32767 such as "40000", throws
        // NumberFormatException.
        return value.string().toShort()
    }

    override fun zza(): Any? {
        return m9_2.b.zza().zzj()
    }

    companion object {
        /**
         * Packs the IEEE bit pattern of val1 into the high 32 bits and that of val2 into the low
         * 32 bits. For example, 1.0f (0x3F800000) and 2.0f (0x40000000) give 0x3F80000040000000.
         */
        fun packFloats(
            val1: Float,
            val2: Float
        ): Long {
            val v1 = val1.toBits().toLong()
            val v2 = val2.toBits().toLong()
            // The mask is needed because toLong sign-extends. The bits of -1.0f are 0xBF800000, a
            // negative Int, so without the mask its 32 set upper bits would overwrite val1. shl
            // and or share infix precedence and group left to right, so the shift happens first.
            return v1 shl 32 or (v2 and 4294967295L)
        }

        /**
         * Only Y, y, N and n are recognised. Any other character, such as '1' or a space, gives
         * null rather than false.
         */
        fun parseBoolean(c: Char): Boolean? {
            return when (c) {
                'Y',
                'y' -> true
                'N',
                'n' -> false
                else -> null
            }
        }

        /**
         * An empty call returns a fresh ArrayList without calling h_2; arrayListOf has the same
         * body.
         */
        fun newArrayList(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(
                h_2(
                    elements,
                    true
                )
            )
        }

        fun asJsonDecoder(decoder: Decoder): JsonDecoder {
            // Succeeds only for a JsonDecoder, so a serializer that uses this fails immediately
            // with IllegalStateException under any other format.
            return decoder as? JsonDecoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )
        }

        fun asJsonEncoder(encoder: Encoder): JsonEncoder {
            // The encoding-side counterpart of asJsonDecoder, with the same failure rule.
            return encoder as? JsonEncoder ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )
        }

        fun binarySearch(
            arrayList: ArrayList<*>,
            element: Comparable<Any?>?
        ): Int {
            // The list must be ordered consistently with the sign returned by
            // androidx.activity.v_2.o. On a miss, the result is -(insertion point + 1), which is
            // always negative. For example, if o places 3 below 4 and 5 above it, searching for 4
            // in [1, 3, 5] moves low to 2 and high to 1, then returns -3.
            val size = arrayList.size
            checkRangeBounds(arrayList.size, 0, size)
            var low = 0
            var high: Int = size - 1
            while (low <= high) {
                val mid = (low + high).ushr(1) // safe from overflows
                // When equal elements repeat, the returned index can be any one of them, not
                // necessarily the first.
                val midVal: Comparable<Any?>? = arrayList[mid] as Comparable<Any?>?
                val cmp = androidx.activity.v_2.o(midVal, element)
                if (cmp < 0)
                    low = mid + 1
                else if (cmp > 0)
                    high = mid - 1
                else
                    return mid // key found
            }
            return -(low + 1)  // key not found
        }

        fun cancelChannel(channel: l_2<*>, cause: Throwable?) {
            // A null cause passes null to c, and a CancellationException cause is passed on as is.
            // Any other cause is wrapped in a new CancellationException, with the original
            // attached through initCause.
            val cancelException = cause?.let {
                it as? CancellationException
                    ?: CancellationException("Channel was consumed, consumer had failed")
                        .apply { initCause(cause) }
            }
            channel.c(cancelException)
        }

        /**
         * Returns [onLight] when a light theme has a bright content color or a dark theme
         * has a dark content color, and [onDark] otherwise.
         */
        @Composable
        fun selectAlphaByContrast(
            onLight: Float,
            onDark: Float
        ): Float {
            val mainContentColor = LocalContentColor.current
            // A luminance of exactly 0.5 passes neither test, so it yields onDark in both light
            // and dark themes. For example, a dark theme with content luminance 0.2 yields
            // onLight.
            val a =
                if (if (MaterialTheme.colors.isLight) (mainContentColor.luminance() > 0.5) else (mainContentColor.luminance() < 0.5)) onLight else onDark
            return a
        }

        /**
         * MediumEmphasisAlpha specifies the alpha for content that represents
         * Medium emphasis. For example, inactive text
         */
        @Composable
        fun mediumEmphasisAlpha(): Float {
            return selectAlphaByContrast(0.74f, 0.6f)
        }

        /**
         * Returns the last index of list.
         */
        fun lastIndex(arrayList: List<*>): Int {
            // An empty list gives -1.
            return arrayList.size - 1
        }

        /**
         * Claims the reusable continuation held by [delegate] or creates a new one.
         */
        fun claimCancellableContinuation(delegate: Continuation<*>): j_2<*> {
            // Any delegate that is not an f_2 gets a fresh j_2 built with 1, and no state is read
            // or changed.
            if (delegate !is kotlinx.coroutines.internal.f_2) {
                return j_2<Any?>(1, delegate)
            }
            var claimed: j_2<*>? = null
            // Reads the delegate's state through f_2.J until one of these outcomes is reached.
            // Null is replaced by the x_2.s marker and leads to a fresh j_2. A j_2 is swapped for
            // the marker and claimed. The marker itself or a Throwable makes the loop read the
            // state again, and any other value throws.
            while (true) {
                val updater = kotlinx.coroutines.internal.f_2.J
                val state = updater.get(delegate)
                val claimedMarker = x_2.s
                if (state == null) {
                    updater.set(delegate, claimedMarker)
                    claimed = null
                    break
                }
                if (state is j_2<*>) {
                    var swapped: Boolean
                    while (true) {
                        // compareAndSet is retried while the field still holds the same j_2. As
                        // soon as a different value appears, the outer loop starts over with that
                        // value.
                        if (updater.compareAndSet(delegate, state, claimedMarker)) {
                            swapped = true
                            break
                        }
                        if (updater.get(delegate) !== state) {
                            swapped = false
                            break
                        }
                    }
                    if (swapped) {
                        claimed = state
                        break
                    }
                    continue
                }
                if (state !== claimedMarker && state !is Throwable) {
                    throw IllegalStateException("Inconsistent state $state".toString())
                }
            }
            // A claimed continuation whose state is a q_2 with a non-null d has n called on it and
            // is replaced by a new j_2. Otherwise two of its fields are reset, and the same object
            // is returned.
            if (claimed != null) {
                val stateUpdater = j_2.s
                val state = stateUpdater.get(claimed)
                val reusable: Boolean
                if (state is q_2 && state.d != null) {
                    claimed.n()
                    reusable = false
                } else {
                    // reset the claimed continuation so it can be reused
                    j_2.o.set(claimed, 536870911)
                    stateUpdater.set(claimed, kotlinx.coroutines.b_2.a)
                    reusable = true
                }
                if (reusable) {
                    return claimed
                }
            }
            // Reached when nothing was claimed or the claimed continuation could not be reused;
            // the new j_2 is built with 2.
            return j_2<Any?>(2, delegate)
        }

        /**
         * HighEmphasisAlpha specifies the alpha for content that represents
         * High emphasis. For example, input text field text
         */
        @Composable
        fun highEmphasisAlpha(): Float {
            return selectAlphaByContrast(1.0f, 0.87f)
        }

        /**
         * DisabledContentAlpha specifies the alpha for content that represents
         * Disabled content. For example, disabled TextField text
         */
        @Composable
        fun disabledContentAlpha(): Float {
            // Both arguments are 0.38f, so the result does not depend on theme or content color.
            return selectAlphaByContrast(0.38f, 0.38f)
        }

        /**
         * Returns the empty read-only list.
         */
        fun emptyList(): EmptyList {
            // Returns the same shared EmptyList object on every call.
            return EmptyList
        }

        /**
         * Creates a [PersonalizationQuestionnaireDisplayedEvent] tracking event.
         */
        fun createPersonalizationQuestionnaireEvent(
            messageId: String?,
            pageViewId: String,
            questionnaireId: ArrayList<String>? = null,
            presentation: ArrayList<String>? = null
        ) = PersonalizationQuestionnaireDisplayedEvent(
            messageId = messageId,
            questionnaireId = questionnaireId,
            presentation = presentation,
            breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() },
            isIssue = true,
            pageViewId = pageViewId,
            sessionID = TrackingEventFactory.sessionId,
            language = androidx.compose.animation.i_2.d().uppercase(Locale.getDefault()),
            platform = TrackingEventFactory.platform(),
            userID = android.support.v4.media.a_2.a(),
            trackingID = TrackingEventFactory.sharedPreferences().trackingId(),
            pageType = TrackingEventFactory.currentScreen,
            deeplinkID = TrackingEventFactory.buildSourceId(),
            isConsented = TrackingEventFactory.buildConsents()
        )

        /**
         * Returns a new read-only list only of the given element.
         */
        fun singletonListOf(element: Any?): List<Any?> {
            // Collections.singletonList is immutable, so calling add or set on the result throws
            // UnsupportedOperationException.
            return Collections.singletonList(element)
        }

        /**
         * Returns a new read-only list of given elements.
         */
        fun listOf(vararg elements: Any?): List<Any?> {
            // No arguments give the shared EmptyList; otherwise the array is passed to
            // kotlin.collections.j_2.M.
            return if (elements.isNotEmpty()) kotlin.collections.j_2.M(elements) else EmptyList
        }

        /**
         * Returns a new [ArrayList] with the given elements.
         */
        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
            // Empty input yields a fresh empty ArrayList, exactly as in newArrayList.
            return if (elements.isEmpty()) ArrayList() else ArrayList(
                h_2(
                    elements,
                    true
                )
            )
        }

        fun optimizeReadOnlyList(arg: List<Any?>): List<Any?> {
            // Size 0 maps to EmptyList and size 1 to a singleton holding arg[0]. Two or more
            // elements return arg itself, so later changes to a mutable arg show through the
            // result.
            return when (arg.size) {
                0 -> emptyList()
                1 -> singletonListOf(arg[0])
                else -> arg
            }
        }

        /**
         * Checks that [fromIndex]..[toIndex] is a valid range within [size].
         */
        fun checkRangeBounds(
            size: Int,
            fromIndex: Int,
            toIndex: Int
        ) {
            // The checks run in this order, so fromIndex 5 with toIndex 2 reports
            // IllegalArgumentException even when the indices are also out of range. toIndex may
            // equal size, so a size of 3 accepts the range 0..3 as an end-exclusive range.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Scales a packed size by a packed scale factor.
         */
        fun multiplyByScaleFactor(
            size: Long,
            scaleFactor: Long
        ): Long {
            // The float in the high 32 bits of scaleFactor multiplies the value from e(size), and
            // the float in the low 32 bits multiplies the value from c(size), matching the layout
            // packFloats builds. For example, packFloats(2f, 0.5f) doubles the first value and
            // halves the second.
            val width = d0.f_2.e(size)
            val unspecified = p0_2.a
            // A scaleFactor equal to p0_2.a throws IllegalStateException before any
            // multiplication.
            if (scaleFactor == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified".toString())
            }
            val scaledWidth = Float.fromBits((scaleFactor shr 32).toInt()) * width
            val height = d0.f_2.c(size)
            if (scaleFactor == unspecified) {
                throw IllegalStateException("ScaleFactor is unspecified".toString())
            }
            // Both products are passed to u8.c_2.d, which forms the returned Long.
            return u8.c_2.d(
                scaledWidth,
                Float.fromBits((scaleFactor and 0xFFFFFFFFL).toInt()) * height
            )
        }

        /**
         * A separate object from INSTANCE; since CommonUtils has no fields, the two differ only in
         * identity.
         */
        val INSTANCE_ALT = CommonUtils()

        val INSTANCE = CommonUtils()

        /**
         * These arrays hold framework attribute ids, and an element's position is its only key.
         * Inserting or reordering an entry shifts the index of every entry after it.
         */
        val ATTRS_DITHER = intArrayOf(
            android.R.attr.dither,
            android.R.attr.visible,
            android.R.attr.variablePadding,
            android.R.attr.constantSize,
            android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration,
        )

        val ATTRS_ID_DRAWABLE = intArrayOf(
            android.R.attr.id,
            android.R.attr.drawable,
        )

        val ATTRS_DRAWABLE_TRANSITION = intArrayOf(
            android.R.attr.drawable,
            android.R.attr.toId,
            android.R.attr.fromId,
            android.R.attr.reversible,
        )

        /**
         * Attribute ids from the app's own R.attr resources, listed in ascending order of their
         * names.
         */
        val RANGE_BAR_ATTRS = intArrayOf(
            R.attr.mrb_barWeight,
            R.attr.mrb_connectingLineColor,
            R.attr.mrb_connectingLineColors,
            R.attr.mrb_connectingLineWeight,
            R.attr.mrb_onlyOnDrag,
            R.attr.mrb_pinColor,
            R.attr.mrb_pinMaxFont,
            R.attr.mrb_pinMinFont,
            R.attr.mrb_pinPadding,
            R.attr.mrb_pinRadius,
            R.attr.mrb_pinTextColor,
            R.attr.mrb_rangeBar,
            R.attr.mrb_rangeBarColor,
            R.attr.mrb_rangeBarPaddingBottom,
            R.attr.mrb_rangeBar_rounded,
            R.attr.mrb_selectorBoundaryColor,
            R.attr.mrb_selectorBoundarySize,
            R.attr.mrb_selectorColor,
            R.attr.mrb_selectorSize,
            R.attr.mrb_temporaryPins,
            R.attr.mrb_tickBottomLabels,
            R.attr.mrb_tickColor,
            R.attr.mrb_tickDefaultLabel,
            R.attr.mrb_tickEnd,
            R.attr.mrb_tickHeight,
            R.attr.mrb_tickInterval,
            R.attr.mrb_tickLabelColor,
            R.attr.mrb_tickLabelSelectedColor,
            R.attr.mrb_tickLabelSize,
            R.attr.mrb_tickStart,
            R.attr.mrb_tickTopLabels,
        )
    }
}
