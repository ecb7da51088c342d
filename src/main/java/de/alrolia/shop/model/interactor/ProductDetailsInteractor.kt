/*
 * Declares CategoryFilterInteractor, a WishListBaseInteractor whose lateinit CampaignsApi must be
 * set before use.
 */
package de.alrolia.shop.model.interactor

import shop.api.CampaignsApi

class CategoryFilterInteractor : WishListBaseInteractor() {
    lateinit var productDao: CampaignsApi
}
