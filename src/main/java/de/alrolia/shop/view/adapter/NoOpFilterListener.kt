package de.alrolia.shop.view.adapter

/**
 * The action of an info row that has none: pressing it does nothing.
 */
class NoOpFilterListener : ReclaimsAdapter.ButtonAction {
    override fun onAction() {}
}
