package de.alrolia.shop.view.ui.second_hand.screen

/**
 * Resolves the content type of the item at the given index.
 */
class ImageRowWithPreviewItemsDefault3(
    private val items: List<*>,
    private val contentType: ImageRowWithPreviewItemsDefault1
) : (Any?) -> Any? {
    /**
     * The index must be a Number within the bounds of items, or this throws.
     */
    override fun invoke(index: Any?): Any? = contentType(items[(index as Number).toInt()])
}
