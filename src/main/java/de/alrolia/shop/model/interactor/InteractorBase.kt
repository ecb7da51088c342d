/*
 * Abstract WishListInteractor that holds a CampaignsApi for its subclasses.
 */
package de.alrolia.shop.model.interactor

import shop.api.CampaignsApi

abstract class InteractorBase : WishListInteractor() {

    /**
     * Must be assigned before first read, or the read throws.
     */
    lateinit var api: CampaignsApi
}
