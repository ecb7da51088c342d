/*
 * Holds a nullable user id as an immutable value with data-class equality.
 */
package de.alrolia.shop.product_details

data class AdjustTrackingEvent(
    val userId: String?
)
