/*
 * Wraps a favorite callback as a no-argument function that, when invoked, passes the bound
 * campaign product's underlying Product to it.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.product.Product

class FavoriteClick(
    private val onFavoritePressed: (Product) -> Unit,
    private val premiumProduct: DisplayableCampaignProduct,
) : () -> Unit {
    override fun invoke() {
        onFavoritePressed(premiumProduct.product)
    }
}
