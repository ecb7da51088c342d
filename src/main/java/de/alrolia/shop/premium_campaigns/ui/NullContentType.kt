/*
 * Gives every item the same null content type, whatever it holds.
 */
package de.alrolia.shop.premium_campaigns.ui

class NullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
