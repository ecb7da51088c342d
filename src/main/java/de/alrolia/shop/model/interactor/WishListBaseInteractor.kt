/*
 * Abstract interactor base holding a subscription API and model utils, both lateinit, so each must
 * be assigned before its first read.
 */
package de.alrolia.shop.model.interactor

import shop.api.SubscriptionApi
import interactors.Interactor
import de.alrolia.shop.model.utils.ModelUtils

abstract class WishListBaseInteractor : Interactor() {
    lateinit var wishListApi: SubscriptionApi

    lateinit var modelUtils: ModelUtils
}
