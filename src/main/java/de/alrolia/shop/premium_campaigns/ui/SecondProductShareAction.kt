/*
 * Shares the second campaign entry by handing its full Product object, rather than its id, to the
 * share callback.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.product.Product

private class SecondProductShareAction(
    private val onShareClick: (Product) -> Unit,
    private val secondProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onShareClick(secondProduct.product)
    }
}
