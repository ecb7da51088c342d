/*
 * Serializable hash and integer value; defaults let decoding succeed when either field is absent.
 */
package de.alrolia.shop.api.body

import kotlinx.serialization.Serializable

@Serializable
data class FlashSalePriceModel(
    private val hash: String = "",
    private val value: Int = 0,
)
