/*
 * Dismiss action that resets favoriteState to no product and hides the compose overlay.
 */
package de.alrolia.shop.view.activity

import android.view.View

internal val ProductListActivity.onDismissClickListener: () -> Unit
    get() = {
        favoriteState.value = Pair(null, false)
        binding.composeView.visibility = View.GONE
    }
