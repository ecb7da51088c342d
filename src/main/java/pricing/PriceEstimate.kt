package pricing

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The three resale prices the shop suggests for a second-hand product.
 */
@Keep
@Serializable
data class PriceEstimate(
    val lowPrice: Double = 0.0,
    val mediumPrice: Double = 0.0,
    val highPrice: Double = 0.0
)
