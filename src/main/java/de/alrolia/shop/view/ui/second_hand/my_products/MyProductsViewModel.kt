/*
 * Loads the account's second-hand products and adds readable brand names, publishing progress
 * through uiState. A fetch moves the state from Initial to Empty, DataRetrieved or Error, and
 * brand names come from a second repository call keyed by the ids stored on the products.
 */
package de.alrolia.shop.view.ui.second_hand.my_products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.response.product.SHCreateProductModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class MyProductsViewModel @Inject constructor(
    val secondHandRepository: SecondHandRepository,
    val persistentSharedPreferences: PreferencesStore,
) : ViewModel() {

    /**
     * Reset to Initial at the start of every fetch, so observers see the reload before its result.
     */
    val uiState = MutableStateFlow<MyProductsState>(MyProductsState.Initial)

    fun getMyProducts() {
        viewModelScope.launch {
            try {
                uiState.value = MyProductsState.Initial
                val accountProducts: List<SHCreateProductModel> =
                    secondHandRepository.getAccountProducts()
                // An empty list ends the fetch here, so no brand request is sent with an empty
                // filter.
                if (accountProducts.isEmpty()) {
                    uiState.value = MyProductsState.Empty
                    return@launch
                }

                // Brands 12, 40 and 12 give the filter "in:12,40,12", because repeated ids are not
                // removed.
                val listOfBrands = accountProducts.joinToString(",") { it.brand }
                val response =
                    secondHandRepository
                        .getBrandsByOriginId("in:$listOfBrands")

                // If the response repeats an originId, the later entry wins.
                val brandLookup = response.data.associateBy(
                    keySelector = { it.originId },
                    valueTransform = { it.name to it.originId }
                )

                uiState.value = MyProductsState.DataRetrieved(
                    accountProducts.map { sh ->
                        val brandName = brandLookup[sh.brand]?.first ?: ""
                        sh.copy(
                            brand = brandLookup[sh.brand]?.second ?: sh.brand,
                            brandName = brandName
                        )
                    }
                )
            } catch (ex: BusinessException) {
                uiState.value = MyProductsState.Error(
                    messageResourceId = ex.messageResourceId
                )
            } catch (exception: Exception) {
                // Failures other than BusinessException are logged under this tag and then
                // reported with their message, or an empty string if there is none.
                val logger = Timber.Forest
                logger.tag("MyProductsViewModel")
                logger.e(exception)
                uiState.value = MyProductsState.Error(
                    message = exception.message.orEmpty()
                )
            }
        }
    }
}
