/*
 * Shares the first campaign entry by handing its full Product object to the share callback.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.product.Product

private class FirstProductShareAction(
    private val onShareClick: (Product) -> Unit,
    private val firstProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onShareClick(firstProduct.product)
    }
}
