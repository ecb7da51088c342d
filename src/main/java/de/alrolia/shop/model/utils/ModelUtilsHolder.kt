package de.alrolia.shop.model.utils

import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.wishlist.WishListItem

/**
 * The brand and campaign list helpers of ModelUtilsImpl as the object the injectors hand to the
 * interactors, presenters and view models.
 */
class ModelUtils {
    fun brandsFromWishList(wishList: List<WishListItem>): ArrayList<Brand> =
        de.alrolia.shop.model.utils.brandsFromWishList(wishList)

    fun getBrandsWithFavoritesRemoved(brandsList: ArrayList<Brand>?, brandsToDelete: List<Brand>): ArrayList<Brand> =
        de.alrolia.shop.model.utils.getBrandsWithFavoritesRemoved(brandsList, brandsToDelete)

    fun sortCampaignsByWishList(campaignList: List<Campaign>, wishList: List<WishListItem>): ArrayList<Campaign> =
        de.alrolia.shop.model.utils.sortCampaignsByWishList(campaignList, wishList)

    companion object {
        @JvmStatic
        fun findCampaignForBrand(brandsMap: Map<Campaign, List<Brand>>, brand: Brand): Campaign =
            de.alrolia.shop.model.utils.findCampaignForBrand(brandsMap, brand)
    }
}
