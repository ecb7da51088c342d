/*
 * Models the create/edit product screen as exactly one state at a time: Idle, Loading, Error with
 * a message, loaded product data, or the deleted/edited result with its draft flag. The loaded
 * state mixes plain values with MutableState holders that the UI can change in place without
 * replacing the state object.
 */
package de.alrolia.shop.view.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import model.CardItem
import model.ProductImage
import de.alrolia.shop.model.response.common.ColorRowModel
import de.alrolia.shop.model.response.product.SHCreateProductModel

sealed class CreateProductState {
    object Idle : CreateProductState()
    object Loading : CreateProductState()
    data class Error(val errorMessage: String) : CreateProductState()
    /**
     * Calling copy() reuses the same MutableState holders, so a change made through one copy is
     * seen by the other. The isButtonEnabled default makes a new holder, false at first, for each
     * instance.
     */
    data class UserDataLoaded(
        val productData: SHCreateProductModel,
        val conditions: List<CardItem>,
        val myHomeIs: List<CardItem>,
        val genders: List<CardItem>,
        val ageGroups: List<CardItem>,
        val size: CardItem,
        val prices: List<CardItem>,
        val isButtonEnabled: MutableState<Boolean> = mutableStateOf(false),
        val pickedColor: MutableState<ColorRowModel?>,
        val isEditScreen: Boolean,
        val displayedImageModel: MutableState<ProductImage?>,
        val selectedShippingOption: ShippingOption,
        val shippingOptions: ShippingOptionsModel,
    ) : CreateProductState()

    data class ProjectDeletedOrEdited(val isDraft: Boolean) : CreateProductState()
}
