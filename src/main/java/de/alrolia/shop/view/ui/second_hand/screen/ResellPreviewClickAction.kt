/*
 * Handles the preview click by saving a ready form as a draft, and otherwise asks the view model
 * to validate the form. Before saving, it copies the animal-free and smoke-free selections from
 * the current UI state into the product.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import android.content.Context
import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.CreateProductState
import de.alrolia.shop.view.viewmodel.SecondHandResellProductsViewModel

internal class ResellPreviewClickAction(
    private val state: CreateProductState.UserDataLoaded,
    private val viewModel: SecondHandResellProductsViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The enabled flag comes from the state captured at construction, but the save reads the
        // view model's current state and does nothing unless that is UserDataLoaded.
        if (state.isButtonEnabled.value) {
            // Copy the "my home is" flags into the product before saving it as a draft
            (viewModel.uiState.value as? CreateProductState.UserDataLoaded)?.let { uiState ->
                val updatedProduct =
                    uiState.productData.copy(
                        animalfreeHousehold =
                            uiState.myHomeIs
                                .first { it.title == context.getString(R.string.animal_free) }
                                .isSelected
                                .value,
                        smokefreeHousehold =
                            uiState.myHomeIs
                                .first { it.title == context.getString(R.string.smoke_free) }
                                .isSelected
                                .value,
                    )
                viewModel.saveAsDraft(updatedProduct, context)
            }
        } else {
            viewModel.validateForm()
        }
    }
}
