/*
 * Wraps a second-hand item's energy efficiency class, empty when absent.
 */
package de.alrolia.shop.model.response.product

import kotlinx.serialization.Serializable

@Serializable
data class SecondHandEnergy(
    val energyEfficiencyClass: String = "",
) : java.io.Serializable
