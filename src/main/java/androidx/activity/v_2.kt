/*
 * Collects unrelated helpers in one class. The instance methods implement several single-method
 * interfaces: one returns a new a_2, one an empty ordered map, one a numeric conversion, one a
 * continuation from a bundle to a task, and one a flag read. Another instance method builds a
 * consent category card. The companion holds shared instances, named f2_2 symbols and empty
 * arrays, plus static utilities. These cover overflow-checked long arithmetic, range checks,
 * binary search, float packing, reduce and filter over measurement arrays driven by an Evaluator,
 * Lottie keyframe wrappers, Compose painters and modifiers, resource lookups, split APK naming and
 * animator timing.
 */
package androidx.activity

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils

import anim.AnimationComposition
import animatable.FloatAnimatable
import animatable.PointAnimatable
import animatable.TextAnimatable
import animatable.UnitScaleAnimatable

import androidx.compose.foundation.text.x_2
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.f_2
import androidx.compose.ui.graphics.b1_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.v1_2

import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.internal.measurement.qa_2
import com.google.android.gms.internal.measurement.v4_2
import com.google.android.play.core.assetpacks.w0_2
import com.google.crypto.tink.KeyTemplate

import consent.ServiceListContent
import consent.TextContent
import corners.FloatPacking
import datetime.RangedField

import de.alrolia.shop.model.response.filter.FilterValue

import display.ScreenUtils
import geometry.CornerRadii
import geometry.RoundedRect
import imaging.ImageData

import java.io.File
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executor

import jobs.JobFactory

import kotlinx.coroutines.k0_2
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.q0_2
import kotlinx.coroutines.v0_2
import kotlinx.coroutines.z0_2

import lists.ListFactory
import measurement.ConfigValueSource
import measurement.FlagDefinitions
import measurement.ResourcePackages
import messages.TopicMessage

import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException

import parsing.KeyframesParser
import parsing.PlainValueParser
import parsing.PointValueParser
import preconditions.ArgumentChecks
import ranges.ClosedIntSpan
import ranges.IntSpan
import rpc.RpcConstants
import scripting.Evaluator
import sizing.CommonUtils
import suppliers.ValueSupplier
import tasks.ResultContinuation
import tasks.ResultTask
import tasks.ResultTasks
import units.IntOffsets
import units.OffsetDefaults
import valueparsers.ParserSet

class v_2 : com.google.gson.internal.j_2, ValueSupplier, ConfigValueSource, retrofit2.f_2, ResultContinuation {

    /**
     * Returns a new a_2 on every call, so no two callers receive the same instance.
     */
    override fun get(): com.facebook.cache.disk.a_2 {
        return com.facebook.cache.disk.a_2()
    }

    /**
     * Each call returns a fresh empty LinkedHashMap, which keeps its entries in insertion order.
     */
    override fun i(): Any {
        return LinkedHashMap<Any, Any>()
    }

    /**
     * Casts the argument to okhttp3.x_2 and widens the Long from l() to a Double. Any other
     * argument type fails with ClassCastException.
     */
    override fun b(obj: Any): Any {
        return (obj as okhttp3.x_2).l().toDouble()
    }

    /**
     * A null bundle, or one holding the "google.messenger" key, yields a task for null. Any other
     * bundle is passed through unchanged to ResultTasks.forValue.
     */
    override fun continueWith(obj: Any?): ResultTask {
        val bundle = obj as Bundle?
        val requestCode = RpcConstants.requestCode
        val bundleExtra = bundle?.let {
            if (it.containsKey("google.messenger")) null else it
        }
        return ResultTasks.forValue(bundleExtra)
    }

    /**
     * The result of zzb() is narrowed to Int and returned boxed as Any.
     */
    override fun readValue(): Any {
        val flags = FlagDefinitions.all
        return qa_2.b.zza().zzb().toInt()
    }

    /**
     * Maps a settings category onto a card model. Fields a, b and c become the title, description
     * and ePrivacy text. The optional main vendor d is toggled through toggleMapper. Each extra
     * vendor in f, and each service item, is toggled through toggleMediator keyed by a name.
     */
    fun z(
        category: com.usercentrics.sdk.models.settings.b_2,
        toggleMapper: com.usercentrics.sdk.ui.toggle.b_2?,
        toggleMediator: com.usercentrics.sdk.ui.toggle.c_2
    ): com.usercentrics.sdk.ui.components.cards.g_2 {
        // A null d gives no vendor toggle model rather than a placeholder.
        val vendorToggleModel = category.d?.let {
            com.usercentrics.sdk.ui.components.d_2(it, toggleMapper)
        }

        // A null f gives a null list, not an empty one, so the card can tell absent from empty.
        val additionalVendors = category.f?.map { vendor ->
            com.usercentrics.sdk.ui.components.d_2(
                vendor,
                toggleMediator.c(category.a, vendor)
            )
        }

        val cardTitle = category.a
        val description = category.b
        val ePrivacyText = category.c

        val cookies = category.e
        // ServiceListContent yields one card entry per item. TextContent yields a single entry
        // carrying only its text. Any other value, including null, yields an empty list.
        val cookieModels = when (cookies) {
            is ServiceListContent -> {
                cookies.items.map { cookie ->
                    com.usercentrics.sdk.ui.components.cards.m_2(
                        cookie.a,
                        cookie.d, cookie.b?.let {
                            // An item gets a toggle only when its b is non-null. The mediator is
                            // keyed by the item's a, not by the category.
                            com.usercentrics.sdk.ui.components.d_2(it, toggleMediator.c(cookie.a, it))
                        }
                    )
                }
            }
            is TextContent -> {
                ListFactory.single(
                    com.usercentrics.sdk.ui.components.cards.j_2(null, cookies.text, null, null)
                )
            }
            else -> emptyList()
        }

        return com.usercentrics.sdk.ui.components.cards.g_2(
            cardTitle,
            description,
            ePrivacyText,
            vendorToggleModel,
            cookieModels,
            additionalVendors
        )
    }

    /**
     * Holds shared singletons and constants. a, K, L and M are four separate v_2 instances. N, O
     * and P are zero-length arrays that can be handed out repeatedly, since they have no contents
     * to change.
     */
    companion object {
        @JvmField
        val a = v_2()
        @JvmField
        val b = f2_2("COMPLETING_ALREADY", 2)
        @JvmField
        val c = f2_2("COMPLETING_WAITING_CHILDREN", 2)
        @JvmField
        val d = f2_2("COMPLETING_RETRY", 2)
        @JvmField
        val e = f2_2("TOO_LATE_TO_CANCEL", 2)
        @JvmField
        val o = f2_2("SEALED", 2)
        @JvmField
        val s = q0_2(false)
        @JvmField
        val J = q0_2(true)
        @JvmField
        val K = v_2()
        @JvmField
        val L = v_2()
        @JvmField
        val M = v_2()
        @JvmField
        val N = IntArray(0)
        @JvmField
        val O = LongArray(0)
        @JvmField
        val P = arrayOfNulls<Any>(0)

        /**
         * Scans names and values as parallel arrays, only up to the shorter length, and returns
         * the value at the first matching name. A null needle matches a null name. For example,
         * with names ["a","b"] and values ["1"], looking up "b" returns null because index 1 is
         * never reached.
         */
        @JvmStatic
        fun Q(needle: String?, names: Array<String?>, values: Array<String?>): String? {
            val size = minOf(names.size, values.size)
            for (i in 0 until size) {
                val name = names[i]
                if ((needle == null && name == null) ||
                    (needle != null && needle == name)) {
                    return values[i]
                }
            }
            return null
        }

        @JvmStatic
        fun H(a: Long, b: Long): Long {
            val result = a - b
            if ((a xor result) < 0L && (a xor b) < 0L) {
                throw ArithmeticException("The calculation caused an overflow: $a - $b")
            } else {
                return result
            }
        }

        /**
         * Folds a sparse measurement array through a script callback, left to right when forward
         * is true and right to left otherwise. args[0] must evaluate to an i_2 callback. An
         * optional args[1] is evaluated as the starting accumulator, and a g_2 result for it is
         * rejected.
         */
        @JvmStatic
        fun R(
            array: com.google.android.gms.internal.measurement.e_2,
            callbackExecutor: Evaluator,
            args: ArrayList<com.google.android.gms.internal.measurement.o_2>,
            forward: Boolean
        ): com.google.android.gms.internal.measurement.o_2? {
            v4_2.i(args, 1, "reduce")
            v4_2.j(args, 2, "reduce")
            val callback = callbackExecutor.evaluate(args[0])

            if (callback !is com.google.android.gms.internal.measurement.i_2) {
                throw IllegalArgumentException("Callback should be a method")
            }

            val initialValue = if (args.size == 2) {
                val parsedValue = callbackExecutor.evaluate(args[1])
                if (parsedValue is com.google.android.gms.internal.measurement.g_2) {
                    throw IllegalArgumentException("Failed to parse initial value")
                }
                parsedValue
            } else {
                // Without a start value, an empty array cannot be folded, so the method throws
                // before touching indices.
                if (array.k() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
                null
            }

            var accumulator: com.google.android.gms.internal.measurement.o_2? = initialValue
            val length = array.k()
            // Sets up the direction. For length 3 forward: start 0, end 2, step 1. Backward: start
            // 2, end 0, step -1.
            var currentIndex = if (forward) 0 else length - 1
            val endIndex = if (forward) length - 1 else 0
            val step = if (forward) 1 else -1
            // With no start value, the element at the starting end seeds the accumulator, and the
            // fold continues from the next index. For length 3 forward, the seed is element 0 and
            // the loop covers 1 and 2.
            if (accumulator == null) {
                accumulator = array.l(currentIndex)
                currentIndex += step
            }
            // Multiplying by step makes one test serve both directions. Backward from index 1, (0
            // - 1) * -1 = 1 passes, and the loop stops after index 0.
            while ((endIndex - currentIndex) * step >= 0) {
                // Indices for which t() is false are skipped, so holes never reach the callback.
                // The callback receives the accumulator, the element, the index as an h_2, and the
                // array.
                if (array.t(currentIndex)) {
                    val result = (callback as com.google.android.gms.internal.measurement.i_2)
                        .b(
                            callbackExecutor,
                            Arrays.asList<com.google.android.gms.internal.measurement.o_2?>(
                                accumulator,
                                array.l(currentIndex),
                                com.google.android.gms.internal.measurement.h_2(currentIndex.toDouble()),
                                array
                            )
                        )
                    if (result is com.google.android.gms.internal.measurement.g_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                    accumulator = result
                }
                currentIndex += step
            }
            return accumulator
        }

        /**
         * Returns the coroutine scope cached in the view model's map under the job key, reading
         * that map under its own lock. A null map or missing entry leads to creating a scope. The
         * new scope combines a new supervisor job with the context from m_2.a.P0().
         */
        @JvmStatic
        fun u(viewModel: androidx.lifecycle.z0_2): kotlinx.coroutines.y_2 {
            val firstCheck = viewModel.a?.let { map ->
                synchronized(map) {
                    viewModel.a["androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"]
                }
            }
            val scope = firstCheck as kotlinx.coroutines.y_2?

            if (scope != null) {
                return scope
            }

            val supervisorJob = JobFactory.newSupervisorJob()
            val defaultDispatcher = l0_2.a
            val createdScope = androidx.lifecycle.e_2(
                supervisorJob.x(kotlinx.coroutines.internal.m_2.a.P0())
            )
            // The scope is stored through viewModel.j, and whatever j returns is the scope handed
            // back to the caller.
            return viewModel.j(createdScope, "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY") as kotlinx.coroutines.y_2
        }

        // Packs the first float into the high and the second into the low 32 bits.
        @JvmStatic
        fun e(high: Float, low: Float): Long {
            val highBits = java.lang.Float.floatToIntBits(high).toLong()
            val lowBits = java.lang.Float.floatToIntBits(low).toLong()
            // Masking the low word stops sign extension of a negative float's bits from
            // overwriting the high half. For example, e(1f, -1f): 0x3F800000 is shifted up, and
            // the sign-extended 0xFFFFFFFFBF800000 is masked to 0xBF800000, giving
            // 0x3F800000BF800000.
            val combined = (highBits shl 32) or (lowBits and 4294967295L)
            val marker = OffsetDefaults.marker
            return combined
        }

        @JvmStatic
        fun L(jobRef: Any?): Any? {
            val z0Ref = jobRef as? z0_2
            return z0Ref?.let { it.a ?: it } ?: jobRef
        }

        @JvmStatic
        fun M(field: RangedField, value: Int, min: Int, max: Int) {
            if (value < min || value > max) {
                throw IllegalFieldValueException(field.fieldType(), Integer.valueOf(value), Integer.valueOf(min), Integer.valueOf(max))
            }
        }

        /**
         * Builds a rounded rectangle whose four corners share one radius, repacked from the x and
         * y parts of cornerRadius.
         */
        @JvmStatic
        fun c(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): RoundedRect {
            val radius = FloatPacking.pack(
                CornerRadii.x(cornerRadius),
                CornerRadii.y(cornerRadius)
            )
            return RoundedRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        /**
         * Creates a painter over the whole image: source offset zero, with the size packed from
         * image.a() and the height. K is set to the given int after construction.
         */
        @JvmStatic
        fun a(image: e1_2, colorFilter: Int): androidx.compose.ui.graphics.painter.a_2 {
            val srcOffset = IntOffsets.ZERO
            val srcSize = CommonUtils.packSize(image.a(), image.getHeight())
            return androidx.compose.ui.graphics.painter.a_2(image, srcOffset, srcSize).apply {
                this.K = colorFilter
            }
        }

        /**
         * Parses keyframes with scale 1.0 and the plain value parser, then wraps them for
         * unit-scale values.
         */
        @JvmStatic
        fun A(reader: com.airbnb.lottie.parser.moshi.a_2, composition: AnimationComposition): UnitScaleAnimatable {
            return UnitScaleAnimatable(KeyframesParser.parse(reader, composition, 1.0f, PlainValueParser.INSTANCE, false))
        }

        /**
         * Same inclusive check as M, but takes the field type directly instead of reading it from
         * a RangedField.
         */
        @JvmStatic
        fun N(
            fieldType: DateTimeFieldType,
            currentValue: Int,
            start: Int,
            end: Int
        ) {
            if (currentValue < start || currentValue > end) {
                throw IllegalFieldValueException(fieldType, Integer.valueOf(currentValue), Integer.valueOf(start), Integer.valueOf(end))
            }
        }

        @JvmStatic
        fun G(a: Long, b: Long): Long {
            val sum = a + b
            if ((a xor sum) < 0L && (a xor b) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $a + $b")
            } else {
                return sum
            }
        }

        // Converts the value as an unsigned 64-bit integer.
        @JvmStatic
        fun K(packedLong: Long): Double {
            // The ushr keeps the top 53 bits, which a double holds exactly. Multiplying by 2048
            // and adding the low 11 bits restores the rest. For -1L this gives (2^53 - 1) * 2048 +
            // 2047, or about 1.8446744073709552E19.
            return ((packedLong ushr 11).toDouble() * 2048) + (packedLong and 2047L)
        }

        /**
         * Runs the callback over each present index with (element, index, array) and stores the
         * callback's result, not the element, at the same index in a new array. An entry whose
         * zzg() fails to equal a non-null requiredValue is left out. When requiredValue is null,
         * every result is kept.
         */
        @JvmStatic
        fun P(
            array: com.google.android.gms.internal.measurement.e_2,
            callbackExecutor: Evaluator,
            callback: com.google.android.gms.internal.measurement.n_2,
            stopOnFirstMatch: Boolean?,
            requiredValue: Boolean?
        ): com.google.android.gms.internal.measurement.e_2 {
            val filtered = com.google.android.gms.internal.measurement.e_2()
            val keys = array.n()

            while (keys.hasNext()) {
                val index = keys.next() as Int
                if (array.t(index)) {
                    val result = callback.b(
                        callbackExecutor,
                        Arrays.asList<com.google.android.gms.internal.measurement.o_2>(
                            array.l(index),
                            com.google.android.gms.internal.measurement.h_2(index.toDouble()),
                            array
                        )
                    )

                    // When zzg() equals stopOnFirstMatch, the array built so far is returned at
                    // once, without the current entry.
                    if (result.zzg().equals(stopOnFirstMatch)) {
                        return filtered
                    }

                    if (requiredValue != null && !result.zzg().equals(requiredValue)) {
                        continue
                    }
                    filtered.s(index, result)
                }
            }

            return filtered
        }

        /**
         * The default scale is ScreenUtils.dpScale() when canInterpolate is true and 1.0
         * otherwise. Keyframes are read with the float parser.
         */
        @JvmStatic
        fun B(reader: JsonReader, composition: AnimationComposition, canInterpolate: Boolean): FloatAnimatable {
            val defaultOpacity = if (canInterpolate) ScreenUtils.dpScale() else 1.0f
            return FloatAnimatable(KeyframesParser.parse(reader, composition, defaultOpacity, ParserSet.floatParser, false))
        }

        /**
         * Returns false for null. Otherwise it passes the dimensions to v in displayed order,
         * swapping width and height when rotation is 90 or 270. For example, rotation 90, width
         * 1000 and height 3000 calls v(3000, 1000), which is false.
         */
        @JvmStatic
        fun w(file: ImageData?): Boolean {
            if (file == null) return false

            // ensureMetadata is called before each property read, so every read sees loaded
            // metadata.
            file.ensureMetadata()
            val rotation = file.rotation
            if (rotation != 90 && rotation != 270) {
                file.ensureMetadata()
                val width = file.width
                file.ensureMetadata()
                return v(width, file.height)
            }
            file.ensureMetadata()
            val height = file.height
            file.ensureMetadata()
            return v(height, file.width)
        }

        // Binary search; returns the index or the inverted insertion point.
        @JvmStatic
        fun k(values: LongArray, size: Int, key: Long): Int {
            var low = 0
            var high = size - 1

            while (low <= high) {
                // Using ushr keeps mid non-negative even if low + high overflows Int. values[0
                // until size) must be sorted ascending.
                val mid = (low + high) ushr 1
                val midValue = values[mid]
                when {
                    midValue < key -> low = mid + 1
                    midValue > key -> high = mid - 1
                    else -> return mid
                }
            }

            // For values [10, 20, 30] and key 25, low ends at 2 and the method returns -3. The
            // caller recovers insertion point 2 by applying inv() again.
            return low.inv()
        }

        @JvmStatic
        fun l(radix: Int) {
            val validRange: IntSpan = ClosedIntSpan(2, 36)
            if (!(2 <= radix && radix <= validRange.last)) {
                throw IllegalArgumentException(
                    androidx.appcompat.widget.s_2.b("radix ", radix, " was not in valid range ")
                        .append(ClosedIntSpan(2, 36)).toString()
                )
            }
        }

        @JvmStatic
        fun m(modifier: androidx.compose.ui.e_2, graphicsLayerBlock: v1_2): androidx.compose.ui.e_2 {
            return b1_2.b(modifier, 0f, 0f, 0f, 0f, graphicsLayerBlock, true, 124927)
        }

        @JvmStatic
        fun n(modifier: androidx.compose.ui.e_2): androidx.compose.ui.e_2 {
            return b1_2.b(modifier, 0f, 0f, 0f, 0f, null, true, 126975)
        }

        /**
         * Resolves the resources through w0_2.q from the composer, then returns the string for
         * resourceId.
         */
        @JvmStatic
        fun J(resourceId: Int, composer: f_2): String {
            return w0_2.q(composer).getString(resourceId)
        }

        // Binary search; returns the index or the inverted insertion point.
        @JvmStatic
        fun j(size: Int, key: Int, values: IntArray): Int {
            var low = 0
            var high = size - 1

            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = values[mid]
                when {
                    midValue < key -> low = mid + 1
                    midValue > key -> high = mid - 1
                    else -> return mid
                }
            }

            return low.inv()
        }

        @JvmStatic
        fun s(projectId: String, appId: String): String {
            val path = "/project/%s/performance/app/android:%s"
            return String.format(
                "%s" + path,
                "https://console.firebase.google.com",
                projectId,
                appId
            )
        }

        @JvmStatic
        fun y(value: Char): Boolean {
            return Character.isWhitespace(value) || Character.isSpaceChar(value)
        }

        @JvmStatic
        fun v(width: Int, height: Int): Boolean {
            return ((width * 1.3333334f).toInt() >= 2048.0f &&
                    (height * 1.3333334f).toInt() >= 2048)
        }

        @JvmStatic
        fun o(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            return when {
                a === b -> 0
                a == null -> -1
                b == null -> 1
                else -> a.compareTo(b)
            }
        }

        @JvmStatic
        fun p(
            char: Char,
            other: Char,
            ignoreCase: Boolean
        ): Boolean {
            return when {
                char == other -> true
                !ignoreCase -> false
                else -> {
                    val upperChar = Character.toUpperCase(char)
                    val upperOther = Character.toUpperCase(other)
                    upperChar == upperOther ||
                            Character.toLowerCase(upperChar) == Character.toLowerCase(upperOther)
                }
            }
        }

        // Returns the value among 1..3 whose zero-based position equals the given index, else 1.
        @JvmStatic
        fun O(index: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (value in values) {
                val position = value - 1
                if (value == 0) {
                    throw NullPointerException()
                }
                // For example, O(1) returns 2, while O(5) matches no position and falls through to
                // 1.
                if (position == index) {
                    return value
                }
            }

            return 1
        }

        @JvmStatic
        fun q(executor: Executor): v0_2 {
            if (executor is k0_2) {
                val dispatcherExecutor: k0_2 = executor
            }
            return v0_2(executor)
        }

        @JvmStatic
        fun r(templateName: String): KeyTemplate {
            val registryRef = com.google.crypto.tink.d_2.a
            val templates: Map<String, KeyTemplate>
            synchronized(com.google.crypto.tink.d_2::class.java) {
                templates = Collections.unmodifiableMap(com.google.crypto.tink.d_2.d)
            }
            return templates[templateName]
                ?: throw GeneralSecurityException(i_2.e("cannot find key template: ", templateName))
        }

        @JvmStatic
        fun f(bytes: ByteArray, offset: Int): Int {
            val lowByte = bytes[offset].toInt() and 0xFF
            val highByte = bytes[offset + 1].toInt() and 0xFF
            return (highByte shl 8) or lowByte
        }

        @JvmStatic
        fun x(corners: RoundedRect): Boolean {
            return CornerRadii.x(corners.topLeftRadius) == CornerRadii.y(corners.topLeftRadius) &&
                    CornerRadii.x(corners.topLeftRadius) == CornerRadii.x(corners.topRightRadius) &&
                    CornerRadii.x(corners.topLeftRadius) == CornerRadii.y(corners.topRightRadius) &&
                    CornerRadii.x(corners.topLeftRadius) == CornerRadii.x(corners.bottomRightRadius) &&
                    CornerRadii.x(corners.topLeftRadius) == CornerRadii.y(corners.bottomRightRadius) &&
                    CornerRadii.x(corners.topLeftRadius) == CornerRadii.x(corners.bottomLeftRadius) &&
                    CornerRadii.x(corners.topLeftRadius) == CornerRadii.y(corners.bottomLeftRadius)
        }

        @JvmStatic
        fun S(context: Context, optString: String?): String? {
            ArgumentChecks.requireNonNull(context)
            val resources = context.resources
            val identifier = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(optString)) ResourcePackages.packageName(context) else optString
            )
            if (identifier == 0) {
                return null
            } else {
                try {
                    return resources.getString(identifier)
                } catch (e: Resources.NotFoundException) {
                }
            }
            return null
        }

        @JvmStatic
        fun g(file: File): String {
            if (!file.name.endsWith(".apk")) {
                throw IllegalArgumentException("Non-apk found in splits directory.")
            }
            val str = file.name.replaceFirst(Regex("(_\\d+)?\\.apk"), "")
            if (str == "base-master" || str == "base-main") {
                return ""
            }
            if (str.startsWith("base-")) {
                return str.replace("base-", "config.")
            }
            return str.replace("-", ".config.")
                .replace(".config.master", "")
                .replace(".config.main", "")
        }

        @JvmStatic
        fun F(pluralId: Int, count: Int, optionalParams: Array<Any>, composer: f_2): String {
            return w0_2.q(composer)
                .getQuantityString(pluralId, count, *optionalParams)
        }

        @JvmStatic
        fun h(topic: TopicMessage): String {
            return "topic='" + topic.topic() + "', data=" + topic.getData()
        }

        @JvmStatic
        fun E(set: AnimatorSet, animators: ArrayList<Animator>) {
            var dur = 0L
            for (i in 0 until animators.size) {
                val anim = animators[i]
                val startDelay = anim.startDelay
                dur = Math.max(dur, anim.duration + startDelay)
            }

            val animator = ValueAnimator
                .ofInt(0, 0)
                .apply {
                    this.duration = dur
                }

            animators.add(0, animator)
            set.playTogether(animators)
        }

        @JvmStatic
        fun I(value: Long): Int {
            if (value in -2147483648L..2147483647L) {
                return value.toInt()
            } else {
                throw ArithmeticException(androidx.compose.animation.c_2.b("Value cannot fit in an int: ", value))
            }
        }

        @JvmStatic
        fun C(reader: com.airbnb.lottie.parser.moshi.a_2, composition: AnimationComposition): TextAnimatable {
            // Parses keyframes at scale 1.0 with the x_2.J parser and wraps them as text values.
            return TextAnimatable(KeyframesParser.parse(reader, composition, 1.0f, x_2.J, false))
        }

        @JvmStatic
        fun D(reader: com.airbnb.lottie.parser.moshi.a_2, composition: AnimationComposition): PointAnimatable {
            // Point keyframes are scaled by dpScale(), and the final flag is true, unlike the
            // other parse wrappers here.
            return PointAnimatable(KeyframesParser.parse(reader, composition, ScreenUtils.dpScale(), PointValueParser.INSTANCE, true))
        }

        @JvmStatic
        fun t(filterValues: List<FilterValue>): ArrayList<String?> {
            val seen = HashSet<String?>()
            val distinct = ArrayList<FilterValue>()

            for (item in filterValues) {
                if (seen.add(item.id)) {
                    distinct.add(item)
                }
            }

            return ArrayList(distinct.map { it.id })
        }

    }
}
