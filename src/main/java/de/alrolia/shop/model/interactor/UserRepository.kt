/*
 * Fetches the user's test groups from the shop API and stores them as a string set under
 * "testGroupSet". On any exception it logs the error and stores an empty set, so each call
 * overwrites the key either way.
 */
package de.alrolia.shop.model.interactor

import shop.api.ShopApi
import de.alrolia.shop.model.preferences.AppPreferences
import timber.log.Timber

class UserRepository(
    val oneShopApi: ShopApi,
    val sharedPreferences: AppPreferences
) {
    suspend fun fetchUserTestGroups() {

        try {
            val testGroups = oneShopApi.getTestGroups()
            sharedPreferences.preferences.edit()
                .putStringSet("testGroupSet", testGroups.toStringSet()).apply()

        } catch (exception: Exception) {
            // Timber.tag applies only to the next log call, which is the error below.
            Timber.tag("UserRepository::getUserTestGroups")
            Timber.e(exception)
            sharedPreferences.preferences.edit()
                .putStringSet("testGroupSet", emptySet()).apply()
        }
    }
}
