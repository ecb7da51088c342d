/*
 * Carries four optional tracking strings, each defaulting to null so serialized input may omit it.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Groups(
    val ranking: String? = null,
    val recommendation: String? = null,
    val searchMode: String? = null,
    val priceAB: String? = null,
)
