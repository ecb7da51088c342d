package de.alrolia.shop.presenter

import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.tracking.model.ListingProduct

/**
 * The value lists the product listing's tracking events carry, under the names
 * ProductListPresenterImpl calls them by.
 */
object ListingTrackingValues {

    /** The ids of the filter values, each id once, in input order. */
    fun t(filterValues: List<FilterValue>): List<String> = filterValues.map { it.id.orEmpty() }.distinct()

    fun singletonListOf(value: String): List<String> = listOf(value)

    /** The products as tracked listing products; a blank currency takes [defaultCurrency]. */
    fun toListingProducts(defaultCurrency: String, products: List<Product?>): List<ListingProduct> =
        products.filterNotNull().map {
            ListingProduct(
                it.name,
                it.supProdId.toString(),
                it.id,
                it.salesPriceAmount,
                it.retailPriceAmount,
                it.salesPriceCurrency.orEmpty().ifBlank { defaultCurrency },
            )
        }
}
