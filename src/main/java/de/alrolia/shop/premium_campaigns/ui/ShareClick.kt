/*
 * Adapts a Product share callback to take a campaign product, and shares the Product of the
 * instance bound at construction rather than the argument.
 */
package de.alrolia.shop.premium_campaigns.ui

import de.alrolia.shop.model.response.product.Product

class ShareClick(
    private val onShareClick: (Product) -> Unit,
    private val premiumProduct: DisplayableCampaignProduct,
) : (DisplayableCampaignProduct) -> Unit {
    override fun invoke(it: DisplayableCampaignProduct) {
        onShareClick(premiumProduct.product)
    }
}
