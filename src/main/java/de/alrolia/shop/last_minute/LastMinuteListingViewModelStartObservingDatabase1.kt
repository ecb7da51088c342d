/*
 * Starts the listing. It loads 20 cached deals, stores them as entity rows, publishes them as the
 * first Products state, and then keeps combining the ticking product flow with reservation
 * snapshots into that state.
 */
package de.alrolia.shop.last_minute

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Provides operations for the LastMinuteListingViewModel startObservingDatabase function. */
internal class LastMinuteListingViewModelStartObservingDatabase1(
    private val model: LastMinuteListingViewModel,
)
{
    suspend fun execute(scope: CoroutineScope) {
        model.repository.getLastMinuteProducts(
            20,
            getProductsFromCache = true,
            callback = { products ->
                scope.launch {
                    val lastMinuteProductEntities = products.map { product ->
                        LastMinuteEntity(
                            id = product.id,
                            displayPrice = product.displayPrice,
                            receivedTimeStamp = product.receivedTimeStamp
                        )
                    }
                    // The cached products are written as rows of id, price and received timestamp
                    // before the listing is shown.
                    model.repository.lastMinuteDao.insert(lastMinuteProductEntities)

                    // This must be set before productFlow is collected, because productFlow ticks
                    // only while the state is Products.
                    model.mutableListingState.value = ListingState.Products(products)
                    // combine rebuilds the list whenever either flow emits, using the latest value
                    // of each. collect suspends for as long as the scope lives.
                    model.productFlow.combine(model.reservedFlow) { listingProductState, reservedFlow ->
                        listingProductState.products!!.map {
                            // The first reservation entry with the same id and isProductReserved
                            // set marks the card as reserved. Cards without a match are kept
                            // unchanged.
                            for (entry in reservedFlow) {
                                if (it.id == entry.id && entry.isProductReserved) {
                                    return@map it.copy(isProductReserved = true)
                                }
                            }
                            it
                        }.let { filteredProducts ->
                            ListingState.Products(
                                products = filteredProducts,
                                action = listingProductState.action,
                                tutorialDisplayed = listingProductState.tutorialDisplayed
                            )
                        }
                    }.collect(ProductListCollector(model))
                }
            })
    }
}
