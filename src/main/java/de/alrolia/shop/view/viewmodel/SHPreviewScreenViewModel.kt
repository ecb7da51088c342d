/*
 * Loads the data a second-hand product preview needs and turns a draft into a live listing,
 * publishing each outcome through one state flow. loadUserData fetches the seller account, picks a
 * shipping option and fills in a missing brand name, then emits a loaded state or an error.
 * submitDraftItem acts only once that loaded state is present, so it must follow a successful
 * load. Both run as viewModelScope coroutines writing the same uiState.
 */
package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.R
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.response.product.SHCreateProductModel
import de.alrolia.shop.view.viewmodel.SellProductState.Error as SellError
import de.alrolia.shop.view.viewmodel.SellProductState.SellIdleState
import de.alrolia.shop.view.viewmodel.SellProductState.UserDataLoaded as SellUserDataLoaded
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class SHPreviewScreenViewModel(
    private val repository: SecondHandRepository,
) : ViewModel() {

    /**
     * Stays SellLoading until loadUserData emits a result.
     */
    private val uiState = MutableStateFlow<SellProductState>(SellProductState.SellLoading)
    val uiStateFlow = uiState

    fun loadUserData(
        productData: SHCreateProductModel,
        selectedShippingOption: ShippingOption,
        isPreview: Boolean,
    ) {
        viewModelScope.launch {
            try {
                val userData = repository.getSellerAccountSuspend()

                val shippingOption =
                    when {
                        // A caller-supplied option with a non-empty id wins; otherwise the option
                        // whose id matches productData.shippingOption is fetched and mapped.
                        selectedShippingOption.id.isNotEmpty() -> selectedShippingOption

                        else -> {
                            try {
                                repository
                                    .getShippingOptions()
                                    .data
                                    ?.first { model -> model.id == productData.shippingOption }
                                    ?.mapShippingOptions()
                            } catch (e: NoSuchElementException) {
                                // first throws when no option matches, which falls back to an
                                // empty ShippingOption; null data instead yields null, replaced by
                                // selectedShippingOption below.
                                ShippingOption()
                            }
                        }
                    }
                // Resolve the brand name from the brand id when the model has none
                var brandName = productData.brandName
                if (brandName.isEmpty()) {
                    val brandResponse = repository.getBrandsByOriginId(productData.brand)
                    // An empty brand list makes first throw, which ends in the generic error
                    // branch.
                    brandName = brandResponse.data.first().name
                }

                uiState.value =
                    SellUserDataLoaded(
                        productData.copy(brandName = brandName),
                        userData,
                        isPreview,
                        shippingOption ?: selectedShippingOption,
                    )
            } catch (e: BusinessException) {
                // Business failures carry their own message resource for the screen.
                uiState.value = SellError(e.messageResourceId)
            } catch (e: Exception) {
                // Any other failure is logged and shown as a generic error.
                Timber.tag("SHPreviewScreenViewModel")
                Timber.e(e)
                uiState.value = SellError(R.string.error_something_went_wrong)
            }
        }
    }

    fun submitDraftItem(shCreateProductModel: SHCreateProductModel) {
        viewModelScope.launch {
            // While loading or after an error the call does nothing.
            if (uiState.value is SellUserDataLoaded) {
                try {
                    // Sends a copy marked non-draft; on success the state returns to idle.
                    shCreateProductModel.apply { repository.editProduct(copy(draft = false)) }
                    uiState.value = SellIdleState
                } catch (e: BusinessException) {
                    uiState.value = SellError(e.messageResourceId)
                }
            }
        }
    }
}
