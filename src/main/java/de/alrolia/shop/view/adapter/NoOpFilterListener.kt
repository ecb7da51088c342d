/*
 * A button action whose onAction has no effect.
 */
package de.alrolia.shop.view.adapter

class NoOpFilterListener : ReclaimsAdapter.ButtonAction {
    override fun onAction() {
        // do nothing
    }
}
