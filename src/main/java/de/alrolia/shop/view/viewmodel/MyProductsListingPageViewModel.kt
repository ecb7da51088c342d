package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.response.product.SecondHandProductResponse
import de.alrolia.shop.view.adapter.SecondHandProductsAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import de.alrolia.shop.view.viewmodel.ProductListState as MySecondHandProductsUiState

class MyProductsListingPageViewModel(private val secondHandApi: SecondHandRepository) : ViewModel() {
    private val _uiState = MutableStateFlow<MySecondHandProductsUiState>(MySecondHandProductsUiState.ProductsLoading)
    val uiState: StateFlow<MySecondHandProductsUiState> = _uiState

    fun loadProducts() {

        viewModelScope.launch {
            try {
                val currentState = _uiState.value as? MySecondHandProductsUiState.DataRetrieved
                // The page number lives in the DataRetrieved state: with page 2 loaded the next
                // call requests 3, and from any other state it starts at 1.
                val nextProductsPage = if (currentState != null) currentState.productsPage + 1 else 1

                val productsRowModels = secondHandApi.getProducts(nextProductsPage).map {
                    SecondHandProductsAdapter.SecondHandItem.UserProduct(it.product.copy(variantUuid = it.variantUuid))
                }.toMutableList<SecondHandProductsAdapter.SecondHandItem>()

                //if list ist empty show empty message
                if (productsRowModels.isEmpty() && currentState == null) {
                    // This is checked before the load-more row is added, so an empty page never
                    // shows a lone button.
                    _uiState.value = MySecondHandProductsUiState.ProductsEmpty
                } else {
                    // add load more button when at least 36 products were returned
                    if (productsRowModels.size >= 36)
                        productsRowModels.add(SecondHandProductsAdapter.SecondHandItem.LoadMoreButton())
                    // if current state is display so we append the product list as load more post call not search call
                    if (currentState != null)
                        // currentState.data.filterIsInstance<SecondHandProductsAdapter.SecondHandItem.UserProduct>() comes first, followed by the new rows. Search results
                        // are reset to null, and the running search flag is carried over.
                        _uiState.value = MySecondHandProductsUiState.DataRetrieved(currentState.data.filterIsInstance<SecondHandProductsAdapter.SecondHandItem.UserProduct>() + productsRowModels, null, nextProductsPage, currentState.isSearchLoading)
                    else
                        // create data retrieved state with product list as first product call
                        _uiState.value = MySecondHandProductsUiState.DataRetrieved(productsRowModels, null, nextProductsPage)
                }
            } catch (e: BusinessException) {
                // Any failure replaces the current state, so rows already loaded are no longer
                // shown.
                _uiState.value = MySecondHandProductsUiState.Error()
            } catch (e: Exception) {
                Timber.tag("MyProductsListingPageViewModel")
                Timber.e(e)
                // Errors other than BusinessException are logged and shown as an empty list rather
                // than an error.
                _uiState.value = MySecondHandProductsUiState.ProductsEmpty
            }
        }
    }

    /**
     * This runs in the caller's coroutine and does nothing until products have been loaded.
     */
    suspend fun searchForProductOrBrand(searchText: String) {
        // we update the state to show the search loader,
        val currentState = _uiState.value as? MySecondHandProductsUiState.DataRetrieved ?: return
        // Previous search results stay visible while the new search runs.
        _uiState.value = MySecondHandProductsUiState.DataRetrieved(currentState.data, currentState.filteredData, currentState.productsPage, isSearchLoading = true)
        try {
            if (searchText.isBlank()) {
                // A blank query clears the results. productsPage is carried over from the
                // current state.
                _uiState.value = MySecondHandProductsUiState.DataRetrieved(currentState.data, null, currentState.productsPage, isSearchLoading = false)
                return
            }
            val products = secondHandApi.getSearchedProducts(searchText).map {
                SecondHandProductsAdapter.SecondHandItem.UserProduct(it.product.copy(variantUuid = it.variantUuid))
            }.toMutableList()
            _uiState.value = MySecondHandProductsUiState.DataRetrieved(currentState.data, products, currentState.productsPage, isSearchLoading = false)
        } catch (e: Exception) {
            // on failure keep the loaded list and clear the search results.
            _uiState.value = MySecondHandProductsUiState.DataRetrieved(currentState.data, emptyList(), currentState.productsPage, isSearchLoading = false)
            Timber.tag("MyProductsListingPageViewModel searchForProductOrBrand")
            Timber.e(e)
        }
    }
}
