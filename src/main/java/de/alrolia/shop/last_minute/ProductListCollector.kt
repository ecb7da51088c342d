/*
 * Publishes each combined listing into the view model's mutable listing state, where the next tick
 * reads it.
 */
package de.alrolia.shop.last_minute

import kotlinx.coroutines.flow.FlowCollector

internal class ProductListCollector(private val viewModel: LastMinuteListingViewModel) :
    FlowCollector<ListingState.Products> {
    override suspend fun emit(value: ListingState.Products) {
        viewModel.mutableListingState.value = value
    }
}
