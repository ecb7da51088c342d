/*
 * Stores one product model for a dialog; it stays null until a caller assigns it.
 */
package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.ViewModel
import de.alrolia.shop.model.response.product.SHCreateProductModel

class DescriptionDialogViewModel : ViewModel() {
    var product: SHCreateProductModel? = null
}
