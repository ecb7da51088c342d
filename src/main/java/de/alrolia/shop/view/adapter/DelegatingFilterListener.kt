/*
 * Forwards the button action to the delegate, making it show its placeholder.
 */
package de.alrolia.shop.view.adapter

class DelegatingFilterListener(private val delegate: ContentStateListener) : ReclaimsAdapter.ButtonAction {
    override fun onAction() {
        delegate.showPlaceholder()
    }
}
