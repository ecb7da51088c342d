package app.shop.callbacks

import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign

/**
 * What a list of brands tells its screen: a brand was clicked, opened or had its follow state
 * changed, with its position and the campaign it belongs to. Every call has an empty default, so
 * a screen overrides those it handles.
 */
interface BrandEventsListener {

    /** The brand's follow button was clicked. */
    fun onBrandClicked(brand: Brand, position: Int) {}

    /** The brand of a campaign was opened. */
    fun onBrandVisited(brand: Brand, position: Int, campaign: Campaign) {}

    /** The brand's follow button inside a campaign card was clicked. */
    fun onBrandCampaignClicked(brand: Brand, position: Int, campaign: Campaign?) {}

    /** The brand's details were asked for. */
    fun onBrandDetailsClicked(itemData: Brand) {}

    /** The brand is followed (added to the wish list). */
    fun onBrandFavoriteToggled(brand: Brand?, position: Int, campaign: Campaign?) {}

    /** A brand card was chosen. */
    fun onBrandSelected(itemData: Brand) {}

    /** A followed brand card was tapped again: it is to be unfollowed. */
    fun onBrandFlipped(brand: Brand, position: Int, campaign: Campaign?) {}

    /** A brand card not yet followed was tapped: it is to be followed. */
    fun onBrandFavorited(brand: Brand, position: Int, campaign: Campaign?) {}
}
