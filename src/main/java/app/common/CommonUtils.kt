/*
 * Gathers static helpers in a companion object and defines a class that implements several
 * single-method interfaces. As an ObjectConstructor it produces new empty ConcurrentSkipListMaps,
 * and its other overrides forward to another object or ignore their input. The helpers cover
 * argument checks, stream copying and reading, recursive file deletion and traversal, flow
 * de-duplication, serial descriptor name sets, bit packing and one-decimal float formatting.
 * INSTANCE, SHARED and DEFAULT are three separate instances, and enabled and cache are mutable
 * shared statics.
 */
package app.common

import android.content.Context
import com.google.android.gms.internal.measurement.qa_2
import com.google.gson.internal.ObjectConstructor
import de.alrolia.shop.R
import density.DensityWithConverter
import density.LinearFontScaleConverter
import density.PackedInts
import files.FileTreeVisitor
import fontscale.FontScaleConverterFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.HashSet
import java.util.concurrent.ConcurrentSkipListMap
import kotlin.math.max
import kotlin.math.pow
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.defaultAreEquivalent
import kotlinx.coroutines.flow.defaultKeySelector
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.CachedNames
import oc.t1_2
import oc.v1_2
import okhttp3.x_2
import app.shop.values.Identifiable
import app.shop.values.ItemSet
import retrofit2.f_2
import size.SizePacker
import tb.n_2

class CommonUtils : ObjectConstructor<Any>, t1_2, f_2, n_2 {

    override fun zza(): Any? {
        // Touches the static list so its class is loaded first
        v1_2.a
        return qa_2.b.zza().zze()
    }

    override fun a(p0: com.google.android.gms.common.api.f_2) {
    }

    override fun b(p0: Any?): Any? {
        // Any argument that is not an x_2, including null, throws when it is cast.
        return (p0 as x_2).l()
    }

    override fun construct(): Any {
        // Returns a new, empty sorted concurrent map on each call. Because no comparator is given,
        // keys put into it must be Comparable with one another.
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {
        @JvmField
        var enabled: Boolean = false

        @JvmField
        var cache: Cache? = null

        @JvmField
        val INSTANCE = CommonUtils()

        @JvmField
        val flipAttrs = intArrayOf(
            R.attr.animFlipInId,
            R.attr.animFlipOutId,
            R.attr.autoFlipBack,
            R.attr.autoFlipBackTime,
            R.attr.flipDuration,
            R.attr.flipEnabled,
            R.attr.flipFrom,
            R.attr.flipOnTouch,
            R.attr.flipOnceEnabled,
            R.attr.flipType)

        /**
         * Returned by toDescriptorArray for null or empty lists, so those cases allocate nothing
         * new.
         */
        @JvmField
        val EMPTY_DESCRIPTORS: Array<SerialDescriptor> = emptyArray()

        @JvmField
        val SHARED = CommonUtils()

        @JvmField
        val DEFAULT = CommonUtils()

        @JvmStatic
        fun buildDensityInfo(context: Context): DensityWithConverter {
            val density = context.resources.displayMetrics.density
            val fontScale = context.resources.configuration.fontScale

            return DensityWithConverter(density, fontScale,
                FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale))
        }

        // Packs two ints into one long, the first in the high 32 bits
        @JvmStatic
        fun packIntPair(value1: Int, value2: Int) =
            (value1.toLong() shl Int.SIZE_BITS) or (value2.toLong() and 0xFFFFFFFFL)

        /**
         * CachedNames descriptors return their stored set directly. Others get a new HashSet of
         * every element name, where duplicate names collapse into one entry.
         */
        @JvmStatic
        fun SerialDescriptor.elementNames(): Set<String> = when (this) {
            is CachedNames -> this.serialNames
            else -> HashSet<String>(elementsCount).apply {
                for (i in 0 until elementsCount) {
                    add(getElementName(i))
                }
            }
        }

        @JvmStatic
        fun checkArgument(message: String, expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun <T> checkNotNull(obj: T?, message: String) {
            if (obj == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun List<SerialDescriptor>?.toDescriptorArray(): Array<SerialDescriptor> =
            this?.takeIf { it.isNotEmpty() }?.toTypedArray() ?: EMPTY_DESCRIPTORS

        @JvmStatic
        inline fun InputStream.copyStream(outputStream: OutputStream, bufferSize: Int): Long {
            var bytesCopied: Long = 0
            val buffer = ByteArray(bufferSize)
            var bytes = read(buffer)
            while (bytes >= 0) {
                outputStream.write(buffer, 0, bytes)
                bytesCopied += bytes
                bytes = read(buffer)
            }
            return bytesCopied
        }

        @JvmStatic
        fun File.deleteRecursively(): Boolean {
            if (isDirectory) {
                listFiles()?.forEach { child ->
                    child.deleteRecursively()
                }
            }
            return delete()
        }

        @JvmStatic
        fun Flow<*>.distinctFlow(): Flow<*> {
            // A StateFlow already skips values equal to the previous one, so it is returned
            // unchanged.
            if (this is StateFlow<*>) {
                return this
            }
            val keySelector = defaultKeySelector
            val areEquivalent = defaultAreEquivalent
            // An already distinct flow with the default selectors is returned unchanged
            if (this is DistinctFlowImpl<*> && this.keySelector === keySelector && this.areEquivalent === areEquivalent) {
                return this
            }
            return DistinctFlowImpl(this)
        }

        @JvmStatic
        fun Set<*>.setHashCode() = fold(0) { acc, item -> acc + (item?.hashCode() ?: 0) }

        @JvmStatic
        fun ItemSet.classifierAsKClass(): Identifiable {
            val classifier = source
            return classifier as? Identifiable
                ?: throw IllegalStateException(
                    "Only KClass supported as classifier, got $classifier"
                )
        }

        @JvmStatic
        fun serializerNotFoundMessage(c: Identifiable): String = """Serializer for class '${c.key ?: "<local class name not available>"}' is not found.
Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.
"""

        @JvmStatic
        fun InputStream.readAllBytes(): ByteArray {
            // The initial capacity is the larger of DEFAULT_BUFFER_SIZE and available(), so a
            // stream that reports 0 still starts at DEFAULT_BUFFER_SIZE. The stream is read to its
            // end and left open.
            val buffer = ByteArrayOutputStream(maxOf(DEFAULT_BUFFER_SIZE, available()))
            copyStream(buffer, DEFAULT_BUFFER_SIZE)
            return buffer.toByteArray()
        }

        @JvmStatic
        fun Long.packSize() = SizePacker.pack((this shr 32).toInt(), PackedInts.low(this))

        // Rounds half up to one decimal place
        @JvmStatic
        fun Float.formatFloat(): String {
            // pow is 1, so factor is 10. For example, 1.25f scales to 12.5, which rounds to 13 and
            // prints "1.3".
            val pow = max(1, 0)
            val factor = 10.0.pow(pow.toDouble()).toFloat()

            val scaled = this * factor
            // toInt truncates toward zero, so for negatives the difference is never at least 0.5.
            // For example, -1.26f gives -12, which prints "-1.2".
            val truncated = scaled.toInt()
            val rounded = if (scaled - truncated >= 0.5f) {
                truncated + 1
            } else {
                truncated
            }

            val rounded2 = rounded / factor
            return if (pow > 0) {
                rounded2.toString()
            } else {
                rounded2.toInt().toString()
            }
        }

        @JvmStatic
        fun File.walkDirectory(visitor: FileTreeVisitor) {
            visitor.onEnterDirectory(this)
            val entries = listFiles()
            if (entries != null) {
                for (child in entries) {
                    if (child.isDirectory) {
                        child.walkDirectory(visitor)
                    } else {
                        visitor.onFile(child)
                    }
                }
            }
            visitor.onLeaveDirectory(this)
        }

        // Maps a zero-based raw value to its one-based value, falling back to 1
        @JvmStatic
        fun Int.fromRawValue(): Int {
            // For example, 0 maps to 1 and 5 maps to 6. Values outside 0..5, such as 6 or -1, fall
            // through to 1.
            for (value in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (value - 1 == this) {
                    return value
                }
            }
            return 1
        }
    }
}
