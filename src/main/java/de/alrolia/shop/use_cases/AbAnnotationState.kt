/*
 * Holds a minimum and maximum sales price together with their currency.
 */
package de.alrolia.shop.use_cases

data class AbAnnotationState(
    val minSalesPrice: Double,
    val maxSalesPrice: Double,
    val currency: String
)
