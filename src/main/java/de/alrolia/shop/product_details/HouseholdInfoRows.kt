/*
 * Composes a column of household badges for a product: a no-smoking row and a no-pets row, each
 * shown only when its flag is true. With neither flag set, the column is empty.
 */
package de.alrolia.shop.product_details

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet.RowWithImageAndText

class HouseholdInfoRows(private val state: ProductDetailsState) {
    @Composable
    operator fun invoke() {
        Column {
            // The cast expects a ProductDetailsStandardState; composing with any other
            // ProductDetailsState subtype throws ClassCastException.
            val productDetailsState = state as ProductDetailsState.ProductDetailsStandardState
            if (productDetailsState.smokefreeHousehold) {
                RowWithImageAndText(iconRes = R.drawable.ic_no_smoking, text = stringResource(R.string.smoking_free_household))
            }
            if (productDetailsState.animalfreeHousehold) {
                RowWithImageAndText(iconRes = R.drawable.ic_no_pets, text = stringResource(R.string.animal_free_household))
            }
        }
    }
}
