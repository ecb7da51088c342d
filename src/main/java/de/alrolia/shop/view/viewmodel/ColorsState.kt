/*
 * Describes a color list load as in progress, failed with an Int message id, or holding loaded
 * rows.
 */
package de.alrolia.shop.view.viewmodel

import de.alrolia.shop.model.response.common.ColorRowModel

sealed interface ColorsState {
    object ColorsLoading : ColorsState
    data class Error(val errorMessageResourceId: Int) : ColorsState
    data class ColorsLoaded(val productData: List<ColorRowModel>) : ColorsState
}
