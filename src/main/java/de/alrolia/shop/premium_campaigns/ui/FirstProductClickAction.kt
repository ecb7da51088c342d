/*
 * Turns a click on the first product into a call with its productId.
 */
package de.alrolia.shop.premium_campaigns.ui

private class FirstProductClickAction(
    private val onProductClicked: (String) -> Unit,
    private val firstProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onProductClicked(firstProduct.productId)
    }
}
