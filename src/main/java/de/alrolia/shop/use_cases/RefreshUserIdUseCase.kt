package de.alrolia.shop.use_cases

import de.alrolia.shop.model.interactor.UserRepository
import de.alrolia.shop.model.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Fetches the user ID from the API and stores it in shared preferences
 * when the user is not logged in and no user ID is stored yet.
 */

class RefreshUserIdUseCase(
    private val sharedPreferences: AppPreferences,
    private val userRepository: UserRepository,
) {
    fun refreshUserId() {
        // Runs only for logged-out users with no stored ID, so a stored ID is never overwritten
        // here.
        if (!sharedPreferences.isLoggedIn() && sharedPreferences.getUserId().isNullOrEmpty()) {
            // Fire-and-forget on IO: the method returns before the ID is saved, so an immediate
            // getUserId may still be empty.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val loginData = userRepository.oneShopApi.getUserData().toBlocking().first()
                    sharedPreferences.setUserId(loginData.getUserId())
                } catch (e: Exception) {
                    // Request failed; the ID stays unset until the next call.
                }
            }
        }
    }
}
