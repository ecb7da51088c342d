/*
 * Helpers that fit brand and campaign lists to a wish list. Wish-list items become checked
 * favorite brands. Favorites are removed from a brand list, together with letter labels that no
 * longer head any brand. Campaigns are looked up by brand id, and current wish-listed campaigns
 * are moved forward. Lists passed in are copied rather than changed, though
 * sortCampaignsByWishList sets a flag on the campaigns it is given.
 */
@file:JvmName("ModelUtilsImpl")

package de.alrolia.shop.model.utils

import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.wishlist.WishListItem
import java.util.Locale

fun brandsFromWishList(wishList: List<WishListItem>): ArrayList<Brand> {
    val brands = ArrayList<Brand>()
    for (favBrand in wishList) {
        brands.add(createBrand(favBrand))
    }
    return brands
}

private fun createBrand(favBrand: WishListItem): Brand {
    val brand = Brand(favBrand.getItemId(), favBrand.getItemId())
    brand.isChecked = true
    brand.isFavorite = true
    return brand
}

fun getBrandsWithFavoritesRemoved(
    brandsList: ArrayList<Brand>?,
    brandsToDelete: List<Brand>
): ArrayList<Brand> {
    // Throws if brandsList is null. Ids are compared trimmed and lowercased, so " Abc" and "abc"
    // count as the same brand.
    val clearList = ArrayList(brandsList!!)
    val brandsIdToDelete = brandsToDelete.map { it.id.trim().lowercase(Locale.getDefault()) }.toSet()
    clearList.retainAll { !brandsIdToDelete.contains(it.id.trim().lowercase(Locale.getDefault())) }
    // Labels are collected first so that clearList is not changed while it is being iterated.
    val listWithRemovedLabels = ArrayList<Brand>()

    for (brand in clearList) {
        if (brand.isLabel) {
            listWithRemovedLabels.add(brand)
        }
    }

    for (brand in listWithRemovedLabels) {

        // A label stays only while another brand still starts with its letter
        brand.name.firstOrNull()?.uppercaseChar()?.let { firstChar ->
            val labelsExist = clearList.any { el ->
                el.name.startsWith(firstChar, true) && el.id != brand.id
            }

            if (!labelsExist) {
                clearList.remove(brand)
            }
        }
    }
    return clearList
}

fun findCampaignForBrand(
    brandsMap: Map<Campaign, List<Brand>>,
    brand: Brand
): Campaign {
    // If several campaigns list the brand, the last one in map order wins, because break leaves
    // only the inner loop. If none matches, the !! below throws.
    val brandItemId = brand.id.trim { it <= ' ' }
    var campaign: Campaign? = null
    for ((c, brandsList) in brandsMap) {
        for (b in brandsList) {
            if (b.component1().trim { it <= ' ' } == brandItemId) {
                campaign = c
                break
            }
        }
    }
    return campaign!!
}

fun sortCampaignsByWishList(campaignList: List<Campaign>, wishList: List<WishListItem>): ArrayList<Campaign> {
    val campaigns = ArrayList(campaignList)
    val sortedCampaigns = ArrayList<Campaign>()
    val iterator = campaigns.iterator()
    while (iterator.hasNext()) {
        val campaign = iterator.next()
        val isMatched = wishList.any { favItem ->
            favItem.getItem().id == campaign.id
        }
        campaign.isAddedToWishList = isMatched
        // The wish-list flag is set on every campaign, but only campaigns that are both current
        // and matched are moved.
        if (campaign.isCurrentTime && isMatched) {
            sortedCampaigns.add(campaign)
            iterator.remove()
        }
    }
    // Wish-listed current campaigns go right after a leading poster and highlight campaign
    var index = 0
    // For example, with poster, highlight, other, index becomes 2, so the moved campaigns follow
    // the highlight. A highlight alone at the front gives index 1.
    if (campaigns.isNotEmpty()) {
        if (campaigns[0].isPosterFormat) {
            index = 1
        }
        if (index < campaigns.size && campaigns[index].isHighlightFormat) {
            index++
        }
    }
    campaigns.addAll(index, sortedCampaigns)
    return campaigns
}
