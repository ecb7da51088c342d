/*
 * Passes the full Product of the first campaign entry, not just its id, to the favorite callback.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.product.Product

private class FirstProductFavoriteAction(
    private val onFavoritePressed: (Product) -> Unit,
    private val firstProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onFavoritePressed(firstProduct.product)
    }
}
