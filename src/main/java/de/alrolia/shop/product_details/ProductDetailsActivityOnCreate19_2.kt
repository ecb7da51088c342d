/*
 * Renders each snackbar with an image, taken from the same non-null second element of
 * snackbarState that supplies the message text.
 */
package de.alrolia.shop.product_details

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import de.alrolia.shop.view.ui.common.SnackbarWithImage

class ProductDetailsActivityOnCreate19_2(private val activity: ProductDetailsActivity) {
    @Composable
    operator fun invoke(snackbar: SnackbarData) {
        SnackbarWithImage(snackbar, activity.snackbarState.value.second!!)
    }
}
