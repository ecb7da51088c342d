/*
 * Holds one last-minute offer whose display price counts down, and derives the values used for
 * tracking and hashing. getUpdatedProduct returns a copy for the next tick, alternating between
 * lowering the price by one and counting down the seconds shown with it. Read-only properties map
 * the id prefix and currency symbol to tracking strings and digest the salt, variant id and
 * formatted price into a hex string.
 */
package de.alrolia.shop.last_minute

import android.os.Parcelable
import androidx.annotation.Keep
import hashing.HashDigest
import java.security.MessageDigest
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class LastMinuteProductModel(
    val brand: String = "",
    val id: String = "",
    val promoEndPrice: PromoEndPrice = PromoEndPrice(),
    val promoStartPrice: PromoStartPrice = PromoStartPrice(),
    val retailPrice: RetailPrice = RetailPrice(),
    val size: String = "",
    val thumbnailURL: String = "",
    val variantid: String = "",
    val isProductReserved: Boolean = false,
    val reservedTime: Long = 2000,
    val receivedTimeStamp: Long = 0,
    val displayPrice: Long = 0,
    var wasDisplayPriceChanged: Boolean = false,
    val progress: Long = 0,
    val second: Long = 0,
    val elapsedTime: Long = 0,
    val secondsThreshold: Int = 60,
    val wasInitialized: Boolean = false,
    var wasProductSkipped:Boolean = false
) : Parcelable {
    fun getUpdatedProduct(
        wasDisplayPriceChanged: Boolean,
        currentSecond: Long,
    ): LastMinuteProductModel {
        // The passed flag picks the branch and is stored inverted, so calls alternate: with false
        // the price drops by one, seconds reset to secondsThreshold and progress is 100; with true
        // the price holds, seconds drop by one and progress scales, e.g. second 60 gives 59*5/3 =
        // 98.
        val newDisplayPrice = if (wasDisplayPriceChanged) displayPrice else (displayPrice - 1L)
        val newSecond = if (wasDisplayPriceChanged) (second - 1L) else secondsThreshold.toLong()
        val percentage = 100L
        val newProgress = if (wasDisplayPriceChanged) ((second - 1L) * 5) / 3 else percentage
        // With the default threshold 60, currentSecond 125 gives 5; a threshold of zero throws
        // ArithmeticException.
        val elapsedTimeCopy: Long = currentSecond % secondsThreshold
        return copy(
                displayPrice = newDisplayPrice,
                wasDisplayPriceChanged = !wasDisplayPriceChanged,
                progress = newProgress,
                second = newSecond,
                elapsedTime = elapsedTimeCopy,
                wasInitialized = true
        )
    }

    val trackingAvailability: String
        get() = when {
            // Only these two prefixes are recognized; any other id reports "unknown".
            id.startsWith("1_") -> "not immediately"
            id.startsWith("2_") -> "immediately"
            else -> "unknown"
        }

    /**
     * Any currency symbol other than these two yields an empty string.
     */
    val trackingCurrency: String
        get() = when (retailPrice.currency) {
            "zł" -> PLN
            "€" -> EUR
            else -> ""
        }

    // Hex digest of the salt, the modified variant id and the price
    val hash: String
        get() {
            val original = "${SALT}_${modifiedVariantId}_$price"

            val md: MessageDigest = HashDigest()
            val digest = md.digest(original.toByteArray())
            val hexChars = "0123456789abcdef".toCharArray()

            // Each byte becomes two lowercase hex digits; masking with 0x0f keeps negative bytes
            // in range.
            return digest.joinToString("") { eachByte ->
                val i = eachByte.toInt()
                "${hexChars[i shr 4 and 0x0f]}${hexChars[i and 0x0f]}"
            }
        }

    /**
     * Variant id with every "2_" removed.
     */
    private val modifiedVariantId: String
        get() = variantid.replace("2_", "")

    /**
     * Display price with two decimal digits and a dot as decimal separator.
     */
    private val price: String
        get() = String.format("%.2f", displayPrice.toFloat()).replace(",", ".")

    companion object {
        private const val SALT = "<salt>"
        private const val EUR = "EUR"
        private const val PLN = "PLN"
    }
}
