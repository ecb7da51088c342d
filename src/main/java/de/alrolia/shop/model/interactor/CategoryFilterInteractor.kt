package de.alrolia.shop.model.interactor

import shop.api.CampaignsApi

/**
 * Interactor of the category filter screen: the wish list interactor plus the campaigns api the
 * injector sets on it.
 */
class CategoryFilterInteractor : WishListBaseInteractor() {
    lateinit var productDao: CampaignsApi
}
