/*
 * Gathers unrelated helpers: interface methods on AppUtils, and stateless static helpers in the
 * companion. The interface method b loads a native library through SoLoader and retries the load
 * when SoLoader reports an update. The companion helpers cover argument checks, attribute id
 * arrays, locale parsing, byte reading, sorting and text-range arithmetic. They take all their
 * input as parameters and share no state, so they can be called in any order. b reads and changes
 * SoLoader's static fields under SoLoader's read-write lock. sharedInstance is created when the
 * companion initializes, while instance starts null.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.w1_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.t_2
import androidx.lifecycle.f1
import androidx.lifecycle.v0_2
import androidx.navigation.NavBackStackEntry
import com.facebook.soloader.SoLoader
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.play.core.assetpacks.w_2
import com.usercentrics.sdk.k_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.z_2
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import app.util.a_2
import oc.t1_2
import oc.v1_2
import yo.m_2

class AppUtils : a_2, ra.b_2, w_2, t1_2, vo.d_2 {

    /**
     * Casts o to Throwable, so a null or non-Throwable argument fails before m_2.f.a() runs;
     * otherwise the same object is returned after that call.
     */
    override fun a(o: Any?): Any? {
        val error = o as Throwable
        m_2.f.a()
        return error
    }

    // Loads the library through SoLoader; without SoLoader sources off-device it falls back to System.loadLibrary.
    override fun b(s: String): Boolean {
        // Stays null unless the off-device branch decides the result; null sends control on to the
        // SoLoader path below.
        var loaded: Boolean? = null
        // SoLoader.d is tested again once the read lock is held, because its value can change
        // between the two checks.
        if (SoLoader.d == null) {
            val lock = SoLoader.c
            lock.readLock().lock()
            try {
                if (SoLoader.d == null) {
                    // The Android runtime reports this vendor URL, so on a device SoLoader.k()
                    // must already be true or the call throws; any other JVM takes the else
                    // branch.
                    if ("http://www.android.com/" == System.getProperty("java.vendor.url")) {
                        if (!SoLoader.k()) {
                            throw IllegalStateException("SoLoader.init() not yet called")
                        }
                    } else {
                        synchronized(SoLoader::class.java) {
                            // A name already in SoLoader.h skips System.loadLibrary and yields
                            // false; any other name is loaded and yields true.
                            val needsLoad = !SoLoader.h.contains(s)
                            if (needsLoad) {
                                System.loadLibrary(s)
                            }
                            loaded = needsLoad
                        }
                    }
                }
            } finally {
                lock.readLock().unlock()
            }
        }
        loaded?.let { return it }
        // With SoLoader.k false the load is handed to ra.a_2.b and its result is returned
        // unchanged.
        if (!SoLoader.k) {
            return ra.a_2.b(s)
        }
        // System.mapLibraryName turns a short name such as "foo" into the platform file name,
        // "libfoo.so" on Android and Linux; both forms go to SoLoader.l.
        val mappedName = System.mapLibraryName(s)
        var result = false
        var retry = false
        do {
            try {
                result = SoLoader.l(mappedName, s, 0, null)
                retry = false
            } catch (e: UnsatisfiedLinkError) {
                val counter = SoLoader.e
                // Snapshot taken before the write lock; if the counter is unchanged afterwards, no
                // retry was arranged and the original UnsatisfiedLinkError is rethrown.
                val countBefore = counter.get()
                val lock = SoLoader.c
                lock.writeLock().lock()
                try {
                    // The counter is bumped and the load tried again only when SoLoader.g exists
                    // and g.c() returns true; the write lock keeps the read-locked section above
                    // from running while g.c() runs.
                    if (SoLoader.g != null && SoLoader.g.c()) {
                        Log.w(
                            "SoLoader",
                            "sApplicationSoSource updated during load: $mappedName, attempting load again."
                        )
                        counter.getAndIncrement()
                        retry = true
                    } else {
                        retry = false
                    }
                } catch (ioException: IOException) {
                    // An IOException from g.c() ends the load with a RuntimeException; the finally
                    // block still releases the write lock.
                    throw RuntimeException(ioException)
                } finally {
                    lock.writeLock().unlock()
                }
                if (counter.get() == countBefore) {
                    throw e
                }
            }
        } while (retry)
        return result
    }

    /**
     * Returns its argument unchanged.
     */
    override fun c(i: Int): Int {
        return i
    }

    override fun zza(): Any? {
        v1_2.a
        return m9_2.b.zza().o()
    }

    companion object {

        @JvmField
        var instance: AppUtils? = null

        /**
         * Attribute ids in a fixed order, as in the other id arrays below; a TypedArray obtained
         * with such an array is indexed by position, so reordering or inserting shifts every
         * index.
         */
        @JvmField
        val flexboxLayoutAttrs = intArrayOf(
            de.alrolia.shop.R.attr.alignContent, de.alrolia.shop.R.attr.alignItems,
            de.alrolia.shop.R.attr.dividerDrawable, de.alrolia.shop.R.attr.dividerDrawableHorizontal,
            de.alrolia.shop.R.attr.dividerDrawableVertical, de.alrolia.shop.R.attr.flexDirection,
            de.alrolia.shop.R.attr.flexWrap, de.alrolia.shop.R.attr.justifyContent, de.alrolia.shop.R.attr.maxLine,
            de.alrolia.shop.R.attr.showDivider, de.alrolia.shop.R.attr.showDividerHorizontal,
            de.alrolia.shop.R.attr.showDividerVertical
        )

        @JvmField
        val flexboxLayoutParamsAttrs = intArrayOf(
            de.alrolia.shop.R.attr.layout_alignSelf,
            de.alrolia.shop.R.attr.layout_flexBasisPercent, de.alrolia.shop.R.attr.layout_flexGrow,
            de.alrolia.shop.R.attr.layout_flexShrink, de.alrolia.shop.R.attr.layout_maxHeight,
            de.alrolia.shop.R.attr.layout_maxWidth, de.alrolia.shop.R.attr.layout_minHeight,
            de.alrolia.shop.R.attr.layout_minWidth, de.alrolia.shop.R.attr.layout_order,
            de.alrolia.shop.R.attr.layout_wrapBefore
        )

        @JvmField
        val fragmentAttrs = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val fragmentContainerViewAttrs = intArrayOf(android.R.attr.name, android.R.attr.tag)

        @JvmField
        val sharedInstance = AppUtils()

        @JvmField
        val colorAndFontSizeAttrs = intArrayOf(de.alrolia.shop.R.attr.color, de.alrolia.shop.R.attr.fontSize)

        @JvmField
        val youTubePlayerViewAttrs = intArrayOf(
            de.alrolia.shop.R.attr.autoPlay,
            de.alrolia.shop.R.attr.enableAutomaticInitialization, de.alrolia.shop.R.attr.handleNetworkEvents,
            de.alrolia.shop.R.attr.videoId
        )

        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) {
            // Throws IllegalArgumentException, with the default text when message is null; the
            // shard checks below rely on it.
            requireNotNull(value) { message ?: "Argument must not be null!" }
        }

        @JvmStatic
        fun checkShardsNotNull(shards: List<Any?>?) {
            // A null list fails here with the default message; an empty list passes, since there
            // is no element to check.
            checkNotNull(shards, null)
            // The !! cannot throw, because the line above already rejected null.
            for (element in shards!!) {
                checkNotNull(element, "Shard elements must not be null!")
            }
        }

        @JvmStatic
        fun checkShardsNotEmpty(shards: List<Any?>?) {
            // Null and empty lists are rejected with different messages; null elements are not
            // checked.
            checkNotNull(shards, null)
            if (shards!!.isEmpty()) {
                throw IllegalArgumentException("Shards must not be empty!")
            }
        }

        @Composable
        @JvmStatic
        fun createHiltViewModelFactory(viewModelStoreOwner: f1): pk.d_2? {
            // Any owner other than NavBackStackEntry yields null.
            return if (viewModelStoreOwner is NavBackStackEntry) {
                var context: Context = LocalContext.current
                // Unwraps ContextWrapper layers until an Activity is found; a chain ending in a
                // non-wrapper context falls through to the exception.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        return pk.d_2.c(context, viewModelStoreOwner.e0() as v0_2)
                    }
                    context = context.baseContext
                }
                throw IllegalStateException(
                    "Expected an activity context for creating a HiltViewModelFactory for a" +
                            " NavBackStackEntry but instead found: $context"
                )
            } else {
                null
            }
        }

        @JvmStatic
        fun parseLocale(localeTag: String): Locale {
            val split = k_2.a.g(localeTag)
            // Missing parts become empty strings: a split holding only "en" gives language "en"
            // and no country, and an empty split gives an empty Locale.
            return Locale(split.getOrNull(0) ?: "", split.getOrNull(1) ?: "")
        }

        @JvmStatic
        fun hasMoreThanOne(shards: List<Any?>): Boolean {
            return shards.size > 1
        }

        @JvmStatic
        fun emptyToNull(value: String?): String? {
            // Only an empty string becomes null; null stays null and a blank string such as " " is
            // kept.
            return if (value?.isEmpty() == true) null
            else value
        }

        @JvmStatic
        fun borderStroke(width: Float, color: Long): androidx.compose.foundation.g_2 =
            androidx.compose.foundation.g_2(width, w1_2(color))

        /**
         * Keeps blank entries: ("a", "", " ") yields ["a", " "].
         */
        @JvmStatic
        fun filterNonEmpty(vararg array: String) = array.filter { it.isNotEmpty() }.toTypedArray()

        @JvmStatic
        fun checkNotNegative(value: Int, name: String) {
            // Zero passes; the message embeds name and the rejected value.
            require(value >= 0) { "$name cannot be negative but was: $value" }
        }

        @JvmStatic
        fun InputStream.readBytesAsInt(numBytes: Int, littleEndian: Boolean): Int {
            // Example: bytes 0x01 then 0x02 give 0x0201 (513) little-endian and 0x0102 (258)
            // big-endian. numBytes 0 reads nothing and returns 0. The result fits only for
            // numBytes up to 4.
            var number = 0
            for (i in 0 until numBytes) {
                // End of stream throws IOException, and the bytes already read stay consumed from
                // the stream.
                val byte = read().apply { if (this == -1) throw IOException("no more bytes") }
                number = if (littleEndian) { number or ((byte and 0xFF) shl (8 * i)) } else { number shl 8 or (byte and 0xFF) }
            }
            return number
        }

        @JvmStatic
        fun CoroutineDispatcher.createCoroutineScope(): kotlinx.coroutines.internal.d_2 =
            z_2.a(o8.a_2.b() + this)

        @JvmStatic
        fun <T> List<T>.sortedCaseInsensitiveBy(selector: (T) -> String): List<T> {
            // The sort is stable and ignores case: keys "b", "A", "a" come out as "A", "a", "b",
            // with the two equal keys kept in input order.
            return sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER, selector))
        }

        // Adjusts the outer range for the removal of the text covered by the inner range.
        @JvmStatic
        fun subtractTextRange(outerRange: Long, innerRange: Long): Long {
            var start = t_2.f(outerRange)
            var end = t_2.e(outerRange)
            // The ranges overlap only when each starts before the other ends; touching ranges
            // count as apart.
            if (t_2.f(innerRange) < t_2.e(outerRange) && t_2.f(outerRange) < t_2.e(innerRange)) {
                // Inner covers outer, so outer collapses to an empty range at the inner t_2.f.
                if (t_2.f(innerRange) <= t_2.f(outerRange) && t_2.e(outerRange) <= t_2.e(innerRange)) {
                    start = t_2.f(innerRange)
                    end = start
                } else if (t_2.f(outerRange) <= t_2.f(innerRange) && t_2.e(innerRange) <= t_2.e(outerRange)) {
                    end -= t_2.d(innerRange)
                } else if (start !in t_2.f(innerRange) until t_2.e(innerRange)) {
                    end = t_2.f(innerRange)
                } else {
                    // Otherwise the overlap is at outer's start: start moves to the inner t_2.f
                    // and end drops by t_2.d(inner).
                    start = t_2.f(innerRange)
                    end -= t_2.d(innerRange)
                }
            } else {
                // Outer lies wholly before inner and is returned unchanged; otherwise it lies
                // after inner and both ends shift left by t_2.d(inner).
                if (end <= t_2.f(innerRange)) {
                    return ac.b_2.d(start, end)
                }
                start -= t_2.d(innerRange)
                end -= t_2.d(innerRange)
            }
            return ac.b_2.d(start, end)
        }
    }
}
