/*
 * Wraps the sales list placeholder, imported under an alias, in a lazy-list item body that is
 * built once as an object val and then reused.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import de.alrolia.shop.my_sales.ui.component.placeholder.MySalesListViewPlaceholder as MySalesListPlaceholder

internal object MySalesListViewLambda1 {
    // List item shown while the sales are loading.
    @JvmStatic
    @Suppress("unused")
    val lambda1Of2: @Composable LazyItemScope.() -> Unit = {
        MySalesListPlaceholder()
    }
}
