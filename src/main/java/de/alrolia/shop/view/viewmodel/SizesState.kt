package de.alrolia.shop.view.viewmodel

/**
 * Represents different UI states for the size selection screen.
 */
sealed class SizesState {
    object SizesLoading : SizesState()
    /**
     * Holds an Int id, unlike CreateProductState.Error's message string.
     */
    data class SizesError(val errorMessageId: Int) : SizesState()
    data class SizesLoaded(val selectedSize: String, val sizes: List<SizeModel>) : SizesState()
}
