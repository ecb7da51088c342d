/*
 * Snackbar host content that draws each snackbar with the image for the current snackbarState
 * entry.
 */
package de.alrolia.shop.view.activity

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import de.alrolia.shop.view.ui.common.SnackbarWithImage

internal val ProductListActivity.snackerbars: @Composable (SnackbarData) -> Unit
    get() = { SnackbarWithImage(it, snackbarState.value.second) }
