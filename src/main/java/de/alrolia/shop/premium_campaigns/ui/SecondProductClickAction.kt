/*
 * Turns a click on the second product into a click callback call with its productId.
 */
package de.alrolia.shop.premium_campaigns.ui

private class SecondProductClickAction(
    private val onProductClicked: (String) -> Unit,
    private val secondProduct: DisplayableCampaignProduct
) : () -> Unit {
    override fun invoke() {
        onProductClicked(secondProduct.productId)
    }
}
