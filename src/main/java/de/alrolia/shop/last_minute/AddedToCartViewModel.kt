/*
 * Loads one product's details off the main thread and publishes the outcome as a
 * ProductDetailsState flow. The flow starts as Loading, becomes Loaded with the product, or
 * becomes Failed after any exception, which is also logged.
 */
package de.alrolia.shop.last_minute

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.products.data.ProductsRepository
import dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger as AppLogger
import logging.LogLevel

class AddedToCartViewModel(
    private val productsRepository: ProductsRepository,
    private val logger: AppLogger,
    dispatcher: IoDispatcher,
) : ViewModel() {

    private val dispatcher: CoroutineDispatcher = dispatcher

    /**
     * Created on first access. Each getProductById call overwrites the value with its own result,
     * so when calls overlap, the last one to finish wins.
     */
    val state by lazy { MutableStateFlow<ProductDetailsState>(ProductDetailsState.Loading) }

    fun getProductById(id: String) {
        viewModelScope.launch(dispatcher) {
            try {
                val product = productsRepository.getProductDetails(id)
                state.value = ProductDetailsState.Loaded(product)
            } catch (e: Exception) {
                state.value = ProductDetailsState.Failed
                logger.log(LogLevel.ERROR, "AddedToCartViewModel", e)
            }
        }
    }
}
