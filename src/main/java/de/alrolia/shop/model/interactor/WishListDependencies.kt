/*
 * Holds the wish-list SubscriptionApi and its SchedulerPair as read-only references.
 */
package de.alrolia.shop.model.interactor

import app.scheduling.SchedulerPair
import shop.api.SubscriptionApi

class WishListDependencies(
    val wishListApi: SubscriptionApi,
    val scheduler: SchedulerPair
)
