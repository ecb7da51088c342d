/*
 * Provides one shared close icon composable for dismissing the image snackbar.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ComposableSingletonsSnackbarWithImageKt {
    /**
     * Color.Unspecified applies no tint, and "Dismiss" is the content description.
     */
    val dismissIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "Dismiss", tint = Color.Unspecified)
    }
}
