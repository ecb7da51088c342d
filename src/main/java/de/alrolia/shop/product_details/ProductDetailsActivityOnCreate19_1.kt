/*
 * Shows a snackbar with the text named by the activity's snackbarState, then clears the pair's
 * flag while keeping its content.
 */
package de.alrolia.shop.product_details

import android.content.Context
import androidx.compose.material.SnackbarHostState

class ProductDetailsActivityOnCreate19_1(
    private val snackbarHostState: SnackbarHostState,
    private val localContext: Context,
    private val activity: ProductDetailsActivity
)  {
    suspend operator fun invoke() {
        // showSnackbar suspends until the snackbar is dismissed, so the flag resets only after it
        // has gone; second must be non-null.
        snackbarHostState.showSnackbar(localContext.getString(activity.snackbarState.value.second!!.textResId))
        activity.snackbarState.value = Pair(false, activity.snackbarState.value.second)
    }
}
