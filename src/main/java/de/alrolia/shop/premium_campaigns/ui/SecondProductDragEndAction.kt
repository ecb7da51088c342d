/*
 * Reports a finished drag of the second product by passing its productId to onDragEnd.
 */
package de.alrolia.shop.premium_campaigns.ui

private class SecondProductDragEndAction(
    private val onDragEnd: (String) -> Unit,
    private val secondProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onDragEnd(secondProduct.productId)
    }
}
