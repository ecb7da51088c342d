/*
 * Defines three distinct constants that callers can use to tell carousels apart.
 */
package de.alrolia.shop.product_details

enum class CarouselType {
    SH_PRODUCT,
    RECOMMENDED_PRODUCT,
    FURTHER_PRODUCT
}
