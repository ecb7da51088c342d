/*
 * Looks up whether a search term matches a brand and publishes the outcome as a SearchState.
 * checkForBrand sets LoadingState, calls the API off the main thread, then sets the brand, other
 * or error state.
 */
package de.alrolia.shop.view.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import shop.api.ShopApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(private val oneShopApi: ShopApi) : ViewModel() {
    private val _uiState = MutableStateFlow<SearchState>(SearchState.IdleState)
    val uiState = _uiState

    fun checkForBrand(searchText: String) {
        viewModelScope.launch {
            try {
                _uiState.value = SearchState.LoadingState
                val brand = withContext(Dispatchers.IO) {
                    // The network call runs on the IO dispatcher; the state writes around it run
                    // in viewModelScope.
                    oneShopApi.getBrandSuggestions(searchText)
                }

                // A match carries the brand built from the term; otherwise the plain text is kept
                // for a normal search.
                if (brand.foundMatch) {
                    _uiState.value = SearchState.SearchBrandState(brand.toProductBrand(searchText))
                } else {
                    _uiState.value = SearchState.SearchOtherState(searchText)
                }
            } catch (e: java.lang.Exception) {
                _uiState.value = SearchState.ErrorState
            }
        }
    }
}
