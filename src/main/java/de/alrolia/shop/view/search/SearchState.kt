/*
 * States of the search screen: idle, loading, failed, or a finished lookup that found a brand or
 * not.
 */
package de.alrolia.shop.view.search

import de.alrolia.shop.model.response.product.Brand

sealed class SearchState {
    object IdleState : SearchState()
    object LoadingState : SearchState()
    object ErrorState : SearchState()
    data class SearchBrandState(val brand: Brand) : SearchState()
    data class SearchOtherState(val searchText: String) : SearchState()
}
