/*
 * Fetches every brand ("all" availability) of one campaign and turns each brand record into a
 * Brand linked back to that campaign. The request runs on schedulers.scheduler, and the result is
 * handed back on schedulers.source.
 */
package de.alrolia.shop.model.interactor

import shop.api.TeaserApi
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import rx.Observable

class CampaignsFragmentInteractorImpl : AbstractInteractor() {

    lateinit var shoppingFeedApi: TeaserApi

    fun getBrandsByCampaignId(campaign: Campaign): Observable<List<Brand>> {
        return oneShopApi.listBrands(campaign = campaign.id, available = "all")
                .subscribeOn(schedulers!!.scheduler)
                .observeOn(schedulers!!.scheduler)
                .flatMap { brandsResponse ->
                    val brandsDTO = brandsResponse.data
                    // A response without data completes without emitting anything rather than
                    // emitting an empty list, so subscribers get only onCompleted.
                    if (brandsDTO == null) {
                        Observable.empty<List<Brand>>()
                    } else {
                        val brands = brandsDTO.map { brandDTO -> Brand(id = brandDTO.id, name = brandDTO.name, campaign = campaign) }
                        Observable.just(brands)
                    }
                }
                .observeOn(schedulers!!.source)
    }
}
