/*
 * Holds the product pair for one two-column row; a null `secondProduct` leaves the right slot
 * empty.
 */
package de.alrolia.shop.premium_campaigns.ui

data class CampaignsDisplayProduct(
    val firstProduct: DisplayableCampaignProduct,
    val secondProduct: DisplayableCampaignProduct?,
)
