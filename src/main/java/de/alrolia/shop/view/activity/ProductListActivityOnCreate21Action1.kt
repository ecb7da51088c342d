/*
 * Shows the pending snackbar message, then clears the flag that requested it.
 */
package de.alrolia.shop.view.activity

import android.content.Context
import androidx.compose.material.SnackbarHostState

internal suspend fun ProductListActivity.showSnackbarAndClear(
        snackbarHostState: SnackbarHostState,
        localContext: Context
    ) {
        val message = localContext.getString(snackbarState.value.second.textResId)
        snackbarHostState.showSnackbar(message)
        // Runs after showSnackbar resumes, once the snackbar is gone; the second element is kept.
        snackbarState.value = false to snackbarState.value.second
    }
