/*
 * Reports a finished drag of the first product by passing its productId to onDragEnd.
 */
package de.alrolia.shop.premium_campaigns.ui

private class FirstProductDragEndAction(
    private val onDragEnd: (String) -> Unit,
    private val firstProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onDragEnd(firstProduct.productId)
    }
}
