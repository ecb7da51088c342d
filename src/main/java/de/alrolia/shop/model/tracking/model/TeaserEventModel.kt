/*
 * Describes one teaser for tracking as a serializable data class.
 */
package de.alrolia.shop.model.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Keep
data class TeaserEventModel(
    @Transient val wasEventSent: Boolean = false,
    val index: Int? = 0,
    val campaignId: String = "",
    val title: String = "",
    val target: String,
    val position: Int,
    val type: String = "",
    val positionedBy: String? = null,

)
