/*
 * Pairs a dialog title with the product it describes, which may be null.
 */
package de.alrolia.shop.view.viewmodel

import de.alrolia.shop.model.response.product.SHCreateProductModel

data class DescriptionDialogModel(
    val title: String,
    val product: SHCreateProductModel?
)
