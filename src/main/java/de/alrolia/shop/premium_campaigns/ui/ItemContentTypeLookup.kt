/*
 * Maps a list index to its item's content type through the given lookup.
 */
package de.alrolia.shop.premium_campaigns.ui

class ItemContentTypeLookup(
    private val items: List<Any?>,
    private val contentType: NullContentType
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
