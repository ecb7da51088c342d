/*
 * Holds one reusable composable lambda that renders the plain "OK" label for an error dialog's
 * confirm button.
 */
package de.alrolia.shop.view.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsErrorDialogKt {
    // Content of the dialog's confirm TextButton
    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text("OK")
    }
}
