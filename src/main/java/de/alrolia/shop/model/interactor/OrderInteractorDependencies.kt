/*
 * Holds the order-success API, app preferences and device-token store together as read-only
 * references.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.use_cases.DeviceTokenStore
import shop.api.OrderSuccessApi

class OrderInteractorDependencies(
    val orderApi: OrderSuccessApi,
    val sharedPreferences: AppPreferences,
    val useCases: DeviceTokenStore
)
