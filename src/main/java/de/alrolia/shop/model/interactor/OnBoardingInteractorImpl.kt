/*
 * Builds onboarding data: the user's favourite brands from their brand subscriptions, and a map
 * from upcoming campaigns to their brands. getUpcomingBrands chains three steps: it fetches
 * upcoming teasers, then brand subscriptions, then one brand listing per campaign, and merges the
 * listings into a map. The subscription list is stored in wishListItems along the way, so the
 * field holds the result of the latest call.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.campaign.ShoppingFeedResponse
import de.alrolia.shop.model.response.common.ApiArrayResponse
import de.alrolia.shop.model.response.wishlist.WishListItem
import rx.Observable
import java.util.AbstractMap
import java.util.concurrent.atomic.AtomicInteger

class OnBoardingInteractorImpl : AbstractProductDaoInteractor() {

    var wishListItems: List<WishListItem>? = null

    fun getFavouriteBrands(): Observable<List<Brand>> {
        val brands = wishListApi.getSubscriptions("brand")
                .observeOn(schedulers?.scheduler)
                .flatMap { wishListItemApiArrayResponse ->
                    val favBrands = modelUtils.brandsFromWishList(wishListItemApiArrayResponse.data)
                    Observable.just(favBrands)
                }

        return brands.compose(applySchedulers<List<Brand>>())
    }

    fun getUpcomingBrands(language: String, gender: String?): Observable<Map<Campaign, List<Brand>>> {
        return this.cartDao.getUpcomingTeasersCall(language, gender ?: "")
                .observeOn(schedulers!!.scheduler)
                .subscribeOn(schedulers!!.scheduler)
                .flatMap { response: ShoppingFeedResponse ->
                    // ids without a "_" get the "1_" prefix followed by the target id
                    for (i in response.embedded.items) {
                        // Ids are rewritten in place on the response objects, so the same Campaign
                        // instances used later as map keys carry the new ids.
                        if (!i.id.contains("_"))
                            i.id = "1_" + i.target.id
                    }
                    val items = response.embedded.items
                    wishListApi.getSubscriptions("brand")
                            .observeOn(schedulers?.scheduler)
                            .flatMap { apiResponse: ApiArrayResponse<WishListItem> ->
                                wishListItems = apiResponse.data
                                // Copying the field into a local val fixes the list for the
                                // per-campaign lambdas, so a later reassignment of wishListItems
                                // by another call does not change what these lambdas use.
                                val campaignWishListItems = wishListItems
                                val singleBrandFunc = { campaign: Campaign ->
                                    oneShopApi.listBrands(campaign = campaign.id, available = "all")
                                            .map { it.data }
                                            .map { dtoList ->
                                                AbstractMap.SimpleEntry(campaign,
                                                        campaign.getBrandsDTOWithCampaignImageAndWishlist(dtoList, campaignWishListItems))
                                            }
                                }
                                // Sums, across all campaigns, the brands whose isFavorite is
                                // false. For example, campaigns with 2 and 3 such brands give 5.
                                val newFavCounts: AtomicInteger = AtomicInteger()
                                val campaignsObservable: Observable<Campaign> = Observable.from(items)
                                // Only the first 25 campaigns get a brand request. flatMap
                                // subscribes to all of them without waiting for earlier ones, so
                                // entries can arrive in completion order rather than feed order.
                                val campaignListObservable = campaignsObservable
                                        .take(25)
                                        .flatMap(singleBrandFunc)

                                // Campaigns whose brand list is empty are left out of the map. If
                                // two entries share an equal key, toMap keeps the one that arrives
                                // later.
                                return@flatMap campaignListObservable
                                        .filter { entry ->
                                            newFavCounts.addAndGet(entry.value.count { b -> !b.isFavorite })

                                            entry.value.isNotEmpty()
                                        }
                                        .toMap({ it.key }, { it.value })
                                        .compose(applySchedulers<Map<Campaign, List<Brand>>>())
                            }
                }
    }
}
