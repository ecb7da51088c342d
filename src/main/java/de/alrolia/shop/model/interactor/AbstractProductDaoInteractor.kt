/*
 * Abstract WishListInteractor base holding two lateinit APIs, which must be assigned before use.
 */
package de.alrolia.shop.model.interactor

import shop.api.CampaignsApi
import shop.api.TeaserApi

abstract class AbstractProductDaoInteractor : WishListInteractor() {
    lateinit var productDao: CampaignsApi

    lateinit var cartDao: TeaserApi
}
