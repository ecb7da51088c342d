/*
 * Bundles unrelated helper behaviour behind one class that plugs into several callback interfaces:
 * Fresco cache-key building, a Lottie path parser hook, a Play services task continuation that
 * turns failure into IOException, and CardView shadow sizing. For cards, updateCardElevation syncs
 * the background drawable and then always recomputes padding via updateCardPadding. The companion
 * object holds shared instances, attribute id arrays and two lazily created preference stores that
 * isSupportedLanguage fills in and applyLocale reads to build a localized Context. The rest are
 * stateless static helpers for Compose borders, pointer press and bounds tests on packed float
 * pairs, index checks, HTTP method classification and byte escaping.
 */
package app.shop.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import androidx.cardview.widget.CardView
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.f2_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import rx.functions.Action0
import callbacks.MapFunction
import cardview.CardDelegate
import cardview.RoundRectBackground
import cardview.ShadowMath
import com.airbnb.lottie.parser.moshi.JsonReader
import com.facebook.imagepipeline.request.ImageRequest
import com.google.android.gms.internal.measurement.m9_2
import com.google.crypto.tink.shaded.protobuf.ByteString
import de.alrolia.shop.R
import flags.FlagDefaults
import flags.FlagSupplier
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.compose.ui.util.unpackInt2
import java.io.IOException
import java.util.Locale
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey
import com.facebook.imagepipeline.cache.CacheKeyFactory
import kotlin.math.ceil
import kotlin.math.max
import com.airbnb.lottie.parser.PathParser
import parsing.ValueParser
import rx.plugins.RxJavaPlugins
import androidx.compose.foundation.shape.CornerBasedShape
import storage.ContextSharedPreferences as PreferenceStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class AppHelpers : CacheKeyFactory, ValueParser, FlagSupplier, Continuation<Any?, Any?>, MapFunction {
    override fun toSession(value: Any?): Any? {
        // A null value passes through. A value that is not an Action0 throws
        // ClassCastException.
        val callback = value as Action0?;
        RxJavaPlugins.getInstance().getSchedulersHook()
        return callback;
    }

    /**
     * Passes the reader and scale unchanged to the shared PathParser instance, so the result is
     * whatever that parser builds.
     */
    override fun parseValue(reader: JsonReader, scale: Float): Any? {
        return PathParser.INSTANCE.parse(reader, scale)
    }

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // On success the result is cast to Bundle?; a null result returns null, and a result of
        // any other type throws ClassCastException instead of the IOException below.
        if (task.isSuccessful()) {
            return task.getResult() as Bundle?;
        }
        // The debug line is written only when the Rpc tag is loggable at DEBUG, but the
        // IOException below is thrown either way, carrying the task's exception as its cause.
        if (Log.isLoggable("Rpc", Log.DEBUG)) {
            Log.d("Rpc", "Error making request: " + task.getException());
        }
        throw IOException("SERVICE_NOT_AVAILABLE", task.getException());
    }

    /**
     * The bitmap key combines the source uri string with resize, rotation and decode options, so
     * the same uri decoded at another size gets its own memory-cache entry; the two nulls leave
     * out postprocessor data, and callerContext is attached after construction.
     */
    override fun getBitmapCacheKey(request: ImageRequest, callerContext: Any?): BitmapMemoryCacheKey {
        return BitmapMemoryCacheKey(
            request.sourceUri.toString(),
            request.resizeOptions,
            request.rotationOptions,
            request.imageDecodeOptions,
            null,
            null
        ).apply { this.callerContext = callerContext }
    }

    /**
     * Encoded keys use only the uri string, so every request for one uri shares one encoded entry
     * whatever its resize or rotation options.
     */
    override fun getEncodedCacheKey(request: ImageRequest, callerContext: Any?): SimpleCacheKey {
        return SimpleCacheKey(request.sourceUri.toString())
    }

    // Fresco's CacheKeyFactory also asks for the encoded key of an explicit source uri; it is
    // built the same way from that uri.
    override fun getEncodedCacheKey(request: ImageRequest, sourceUri: android.net.Uri, callerContext: Any?): SimpleCacheKey {
        return SimpleCacheKey(sourceUri.toString())
    }

    /**
     * Adds the postprocessor's cache key and class name so postprocessed bitmaps do not collide
     * with plain ones; with no postprocessor both are null and the key equals getBitmapCacheKey's
     * for the same request.
     */
    override fun getPostprocessedBitmapCacheKey(request: ImageRequest, callerContext: Any?): BitmapMemoryCacheKey {
        val postprocessor = request.postprocessor
        return BitmapMemoryCacheKey(
            request.sourceUri.toString(),
            request.resizeOptions,
            request.rotationOptions,
            request.imageDecodeOptions,
            postprocessor?.postprocessorCacheKey,
            postprocessor?.javaClass?.name
        ).apply { this.callerContext = callerContext }
    }

    fun updateCardElevation(cardDelegate: CardDelegate, elevation: Float) {
        val delegate = cardDelegate
        // The card background must be a RoundRectBackground, otherwise this cast throws
        // ClassCastException.
        val background = delegate.cardBackground as RoundRectBackground
        val useCompatPadding: Boolean = delegate.cardView.getUseCompatPadding()
        val preventCornerOverlap: Boolean = delegate.cardView.getPreventCornerOverlap()
        // The drawable is changed, re-bounded and invalidated only when the elevation or one of
        // the two CardView flags differs from what it holds; padding is recomputed afterwards in
        // every case.
        if (elevation != background.elevation || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.elevation = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        updateCardPadding(delegate)
    }

    fun updateCardPadding(cardDelegate: CardDelegate) {
        val delegate = cardDelegate
        // Without compat padding no shadow space is reserved, so all four paddings are reset to
        // zero and the drawable is never read.
        if (!delegate.cardView.getUseCompatPadding()) {
            delegate.setShadowPadding(0, 0, 0, 0)
            return
        }
        val drawable = delegate.cardBackground as RoundRectBackground
        val elevation = drawable.elevation
        val radius = drawable.radius
        val preventCornerOverlap: Boolean = delegate.cardView.getPreventCornerOverlap()
        // With corner overlap prevention on, the part of the radius scaled by (1 - CORNER_FACTOR)
        // is added to the first and third padding values; with it off nothing is added.
        val radiusOffset: Double =
            if (preventCornerOverlap) {
                radius * (1 - ShadowMath.CORNER_FACTOR)
            } else {
                0.0
            }
        // This value comes from calculateVerticalPadding and feeds the second and fourth arguments
        // of setShadowPadding.
        val horizontalPadding: Double =
            ShadowMath.calculateVerticalPadding(elevation, radius, preventCornerOverlap).toDouble()
        // Each value is rounded up to whole pixels: elevation 4.2 with preventCornerOverlap off
        // gives ceil(4.2) = 5 for the first and third arguments.
        delegate.setShadowPadding(
            ceil((elevation + radiusOffset).toFloat()).toInt(), ceil(horizontalPadding).toInt(),
            ceil((elevation + radiusOffset).toFloat()).toInt(), ceil(horizontalPadding).toInt()
        )
    }

    override fun fetchConfig(): Any? {
        val defaults = FlagDefaults.values
        return m9_2.b.zza().zza();
    }

    companion object {

        @JvmField
        val cardViewAttrs = intArrayOf(
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
        )

        @JvmField
        val cardHelper = AppHelpers()

        @JvmField
        var prefs: SharedPreferences? = null

        @JvmField
        var prefsCache: PreferenceStore? = null

        @JvmField
        val sharedHelper = AppHelpers()

        @JvmField
        val rpcHelper = AppHelpers()

        @JvmField
        var sInstance: AppHelpers? = null

        /**
         * Uses the saved language when isSupportedLanguage accepts one, else the current default
         * locale, then sets it as the JVM default and the default LocaleList, pushes it into the
         * existing Resources and returns a new Context built from the same configuration.
         */
        @JvmStatic
        fun applyLocale(context: Context): Context {
            // isSupportedLanguage runs first and creates prefs, and also prefsCache whenever the
            // first store held no supported code, so the reads below find the stores they need
            // already set.
            val locale = if (isSupportedLanguage(context)) {
                val language: String
                if (prefs == null) {
                    prefs = context.getSharedPreferences("alrolia_shared_prefs.xml", Context.MODE_PRIVATE)
                }
                val primaryLanguage = prefs!!.getString("language", "")!!
                // The first store wins when it holds nl, de or pl; otherwise the second store's
                // value is used, which isSupportedLanguage has just accepted as one of those
                // three.
                language = when (primaryLanguage) {
                    "nl", "de", "pl" -> primaryLanguage
                    else -> prefsCache?.getString("language", "") ?: ""
                }
                Locale(language)
            } else {
                Locale.getDefault()
            }
            Locale.setDefault(locale)
            val resources = context.resources
            // A copy of the current configuration is changed, so its other settings carry over
            // into the returned context.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            resources.updateConfiguration(configuration, resources.displayMetrics)
            return context.createConfigurationContext(configuration)
        }

        @JvmStatic
        fun isSupportedLanguage(context: Context): Boolean {
            if (prefs == null) {
                prefs = context.getSharedPreferences(
                    "alrolia_shared_prefs.xml",
                    Context.MODE_PRIVATE
                )
            }
            when (prefs!!.getString(
                "language",
                ""
            )) {
                "nl", "de", "pl" -> return true
            }
            // Fall back to the second preference store
            if (prefsCache == null) {
                prefsCache = PreferenceStore(context)
            }
            return when (prefsCache!!.getString("language", "")) {
                "nl", "de", "pl" -> true
                else -> false
            }
        }

        @JvmField
        val attrsPageIndicator = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.background,
            R.attr.centered,
            R.attr.fillColor,
            R.attr.pageColor,
            R.attr.radius,
            R.attr.snap,
            R.attr.strokeColor,
            R.attr.strokeWidth
        )

        @JvmField
        val pointerEventSource = androidx.compose.ui.input.pointer.PointerIcon(1008)

        @JvmStatic
        fun border(
            modifier: Modifier,
            brush: androidx.compose.foundation.BorderStroke
        ): Modifier {
            // The border is always rectangular; the stroke's width and brush are passed on to
            // applyBorder.
            val shape: Shape = RectangleShape
            return applyBorder(brush.width.value, modifier, brush.brush, shape)
        }

        @JvmStatic
        fun borderWithSolidColor(
            modifier: Modifier,
            width: Float,
            color: Long,
            shape: CornerBasedShape
        ): Modifier {
            // The Long is taken as Compose's packed color value, not as an ARGB int, before being
            // wrapped in a solid brush.
            val brush: Brush = SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))
            return applyBorder(width, modifier, brush, shape)
        }

        @JvmStatic
        fun applyBorder(
            width: Float,
            modifier: Modifier,
            brush: Brush,
            shape: Shape
        ): Modifier {
            // width is used as a dp value.
            return modifier.border(androidx.compose.ui.unit.Dp(width), brush, shape)
        }

        @JvmStatic
        fun isPointerReleased(change: PointerInputChange): Boolean {
            // True only on the event where a pointer goes from pressed to released.
            return !change.pressed
                    && change.previousPressed
        }

        @JvmStatic
        fun isPointerExitedPressed(change: PointerInputChange): Boolean {
            // This reports a fresh, unconsumed press: pressed now, not pressed on the previous
            // event, and not yet consumed by another handler.
            return !change.isConsumed
                    && change.pressed
                    && !change.previousPressed
        }

        @JvmStatic
        fun isPointerPressed(change: PointerInputChange): Boolean {
            // Same down transition as above but ignoring consumption, so it also fires for presses
            // another handler already consumed.
            return change.pressed && !change.previousPressed
        }

        @JvmStatic
        fun checkIndexInBounds(index: Int, size: Int) {
            // Valid indexes run from 0 to size - 1, so a size of 0 rejects every index.
            if (index < 0 || index >= size) {
                throw java.lang.IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkIndexInclusive(index: Int, size: Int) {
            // Also allows index == size, the position just past the last element; size 5 accepts 0
            // through 5.
            if (index < 0 || index > size) {
                throw java.lang.IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order: from 6 to 2 with size 5 passes this test and throws
            // IllegalArgumentException below, while from -1 to 2 throws IndexOutOfBoundsException.
            // Equal indexes form a valid empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw java.lang.IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw java.lang.IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun escapeBytes(string: ByteString): String {
            // The capacity starts at the byte count; escapes make the result longer.
            val builder = StringBuilder(string!!.size())
            for (i in 0 until string.size()) {
                val value = string.byteAt(i)
                // The listed control bytes, backslash and both quote characters get two-character
                // escapes; other bytes from 0x20 to 0x7E are copied as characters.
                when (value.toInt()) {
                    7 -> builder!!.append("\\a")
                    8 -> builder!!.append("\\b")
                    12 -> builder!!.append("\\f")
                    10 -> builder!!.append("\\n")
                    13 -> builder!!.append("\\r")
                    9 -> builder!!.append("\\t")
                    11 -> builder!!.append("\\v")
                    92 -> builder!!.append("\\\\")
                    39 -> builder!!.append("\\'")
                    34 -> builder!!.append("\\\"")
                    else -> if (value >= 0x20.toByte() && value <= 0x7E.toByte()) {
                        builder!!.append(value.toInt().toChar())
                    } else {
                        // Every other byte becomes a backslash plus three octal digits of its
                        // unsigned value; bytes are signed, so 0x80 arrives as -128 and the shifts
                        // and masks turn it into \200.
                        builder!!.append('\\')
                        builder!!.append((0x30 + ((value.toInt() ushr 6) and 3)).toChar())
                        builder!!.append((0x30 + ((value.toInt() ushr 3) and 7)).toChar())
                        builder!!.append((0x30 + (value.toInt() and 7)).toChar())
                    }
                }
            }
            return builder!!.toString()
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            // The platform class and static method are looked up by reflection; any failure, such
            // as a missing class or method, yields an empty set.
            return try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                // The receiver is null because the method is static.
                val set = method.invoke(null as Any?) as Set<*>
                val iterator = set.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // A single element that is not an IntArray discards the whole set rather than
                    // returning part of it.
                    if (next !is IntArray) return emptySet<Any>()
                }
                set
            } catch (e: Throwable) {
                emptySet<Any>()
            }
        }

        @JvmStatic
        @Composable
        fun getMenuContentDescription(i: Int): String {
            // Reading LocalConfiguration makes this composable recompose on configuration changes
            // such as a locale switch, so the strings below are read again.
            LocalConfiguration.current
            val resources =
                LocalContext.current.getResources();
            // Codes 0 to 6 map to fixed string resources; any other code gives an empty string.
            return when (i) {
                0 -> resources.getString(R.string.navigation_menu);
                1 -> resources.getString(R.string.close_drawer);
                2 -> resources.getString(R.string.close_sheet);
                3 -> resources.getString(R.string.default_error_message);
                4 -> resources.getString(R.string.dropdown_menu);
                5 -> resources.getString(R.string.range_start);
                6 -> resources.getString(R.string.range_end);
                else -> "";
            }


        }

        @JvmStatic
        fun isMutatingMethod(method: String): Boolean {
            // An exact, case-sensitive match, so "post" returns false, and GET, HEAD and OPTIONS
            // are not counted.
            return method == "POST" || method == "PATCH" || method == "PUT" || method == "DELETE" || method == "MOVE"
        }

        @JvmStatic
        fun isOutOfBounds(change: PointerInputChange, size: Long): Boolean {
            val position: Long = packFloats(change.position.x, change.position.y)
            val x: Float = unpackFloat1(position)
            val y: Float = unpackFloat2(position)
            val height: Int = unpackInt2(size)
            // Width is the high 32 bits of size and height the low 32 bits, both read as integers;
            // edges count as inside, so with width 100 x = 100 is in bounds and x = 100.5 is not.
            return x < 0.0f || x > (size shr 32).toFloat() || y < 0.0f || y > height.toFloat()
        }

        @JvmStatic
        fun isOutOfBoundsWithSlop(change: PointerInputChange, size: Long, slop: Long): Boolean {
            // Only touch pointers get the slop margin; every other pointer type uses the exact
            // bounds.
            if (change.type != androidx.compose.ui.input.pointer.PointerType.Touch) {
                return isOutOfBounds(
                    change,
                    size
                )
            }
            val position: Long = packFloats(change.position.x, change.position.y)
            val x: Float = unpackFloat1(position)
            val y: Float = unpackFloat2(position)
            // Each edge moves outward by the slop's matching component: size 100 by 50 with slop
            // (8, 8) accepts x from -8 to 108 and y from -8 to 58.
            val left: Float = -unpackFloat1(slop)
            val right: Float = unpackFloat1(slop) + (size shr 32).toFloat()
            val top: Float = -unpackFloat2(slop)
            val bottom: Float = (unpackInt2(size)).toFloat() + unpackFloat2(slop)
            return x < left || x > right || y < top || y > bottom
        }

        @JvmStatic
        fun isNonReadMethod(method: String): Boolean {
            // True for every method except GET and HEAD, including OPTIONS and lowercase names.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun getPositionOrCenter(change: PointerInputChange, ignoreConsumed: Boolean): Long {
            // Returns the packed movement since the previous event, not a position; when the
            // change is consumed and ignoreConsumed is false, the movement is reported as (0, 0).
            var delta = (change.position - change.previousPosition).let { packFloats(it.x, it.y) }
            if (!ignoreConsumed && change.isConsumed) {
                delta = packFloats(0.0f, 0.0f)
            }
            return delta
        }

        @JvmStatic
        fun shrinkSize(amount: Float, radius: Long): Long {
            // Subtracts amount from both packed components and clamps each at zero: (10, 3) shrunk
            // by 5 gives (5, 0).
            return packFloats(
                max(0.0f, unpackFloat1(radius) - amount),
                max(0.0f, unpackFloat2(radius) - amount)
            )
        }


        @JvmField
        val conditionFalse = f2_2("CONDITION_FALSE", 2)
    }
}
