package de.alrolia.shop.view.viewmodel

import de.alrolia.shop.model.response.common.GenericModel

/**
 * A data class representing a size option in the UI.
 *
 * @property genericModel The underlying generic model containing the size data.
 * @property isSelected Whether this size is currently selected by the user.
 */
data class SizeModel(
    /** The generic data representing this size */
    val genericModel: GenericModel,

    /** Whether this size option is selected */
    val isSelected: Boolean = false,
)
