/*
 * Serializable gross and net price pair; both amounts default to zero.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.Serializable

@Serializable
data class SecondHandPrices(
    val gross: Double = 0.0,
    val net: Double = 0.0,
) : java.io.Serializable
