package app.shop.callbacks

/**
 * Hears the size picker: [onVariantSelected] when a size is picked (or the add-to-bag bar
 * confirms the picked one), [onVariantConfirmed] when the picked size is to go to the bag.
 */
interface ResultListener<T> {
    fun onVariantSelected(param: T?)

    fun onVariantConfirmed(param: T?)
}
