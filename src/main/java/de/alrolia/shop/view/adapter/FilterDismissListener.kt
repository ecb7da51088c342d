/*
 * Reclaims button action that only tells its owner to hide the placeholder.
 */
package de.alrolia.shop.view.adapter

class FilterDismissListener(
    private val owner: ContentStateListener,
) : ReclaimsAdapter.ButtonAction {
    override fun onAction() {
        owner.hidePlaceholder()
    }
}
