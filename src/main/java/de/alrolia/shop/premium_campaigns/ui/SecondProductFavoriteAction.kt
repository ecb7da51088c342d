/*
 * Passes the full Product of the second campaign entry, not only its id, to the favorite callback.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.product.Product

private class SecondProductFavoriteAction(
    private val onFavoritePressed: (Product) -> Unit,
    private val secondProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onFavoritePressed(secondProduct.product)
    }
}
