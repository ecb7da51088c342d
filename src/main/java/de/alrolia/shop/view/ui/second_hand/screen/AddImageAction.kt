/*
 * Handles an add-image request: raises the error-dialog flag or navigates to the image picker
 * destination.
 */
package de.alrolia.shop.view.ui.second_hand.screen

import androidx.compose.runtime.MutableState
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import de.alrolia.shop.R
import de.alrolia.shop.view.viewmodel.CreateProductState

class AddImageAction(
    private val showAddMoreErrorDialog: MutableState<Boolean>,
    private val navController: NavController,
    private val state: CreateProductState.UserDataLoaded
) : Function0<Unit> {
    override fun invoke() {
        // At most six images can be attached to a product
        if ((state.productData.userProductImagesUris.size >= 6)) {
            showAddMoreErrorDialog.value = true
        } else {
            navController.navigate(
                ActionOnlyNavDirections(R.id.action_secondHandResellProductsFragment_to_pickImageDialog)
            )
        }
    }
}
