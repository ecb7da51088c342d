/*
 * Two callbacks, one to show a placeholder and one to hide it; the implementer decides what that
 * placeholder is.
 */
package de.alrolia.shop.view.adapter

interface ContentStateListener {
    fun showPlaceholder()
    fun hidePlaceholder()
}
