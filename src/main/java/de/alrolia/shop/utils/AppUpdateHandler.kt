/*
 * Runs one-time upgrade steps when the stored app version is below 393. It starts a background
 * fetch of user test groups, may switch the Emarsys application code, may refresh the stored
 * device token, and then records 393 so later calls do nothing. `migrate()` reads and writes the
 * "lastKnownAppVersion" int. The background work runs in coroutines launched in new scopes on the
 * injected dispatcher, so `migrate()` returns before that work finishes.
 */
package de.alrolia.shop.utils

import androidx.compose.material.r0_2
import shop.api.DeviceApi
import com.emarsys.Emarsys
import de.alrolia.shop.FcmTokenRefresher
import de.alrolia.shop.model.interactor.UserRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.use_cases.DeviceTokenStore
import dispatchers.AppDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppUpdateHandler(
    private val sharedPreferences: AppPreferences,
    private val userRepository: UserRepository,
    private val composeCache: r0_2,
    private val testGroupStore: DeviceTokenStore,
    private val deviceApi: DeviceApi,
    dispatcher: AppDispatcher,
) {
    private val dispatcher: CoroutineDispatcher = dispatcher

    fun migrate() {
        // A missing key reads as 0, so a fresh install runs every step. Example: with 380 stored,
        // it fetches test groups, skips the Emarsys switch (380 is not below 378), updates the
        // device token (380 is below 392) and stores 393.
        val lastKnownVersion = sharedPreferences.sharedPreferences.getInt("lastKnownAppVersion", 0)
        // 393 is the version code of this build
        if (lastKnownVersion < 393) {
            // Launched asynchronously; `migrate` does not wait for it or see its result.
            fetchUserTestGroups()

            with(sharedPreferences.sharedPreferences) {
                // Each threshold reads the stored value again. That value stays the old version
                // until the write at the end of this block.
                if (getInt("lastKnownAppVersion", 0) < 378 &&
                    sharedPreferences.isGerman() &&
                    sharedPreferences.isFcmTokenSent().not()
                ) {
                    val applicationCode = if (sharedPreferences.isGerman()) "<EMARSYS_APPLICATION_CODE_1>" else "<EMARSYS_APPLICATION_CODE_2>"
                    Emarsys.config.changeApplicationCode(applicationCode, FcmTokenRefresher(sharedPreferences))
                }
                // deviceToken migration
                if (getInt("lastKnownAppVersion", 0) < 392) {
                    // Runs in the background. Its failures never reach `migrate`, so version 393
                    // is recorded even if the token update fails.
                    updateDeviceToken()
                }
                getInt("lastKnownAppVersion", 0)
                // `apply()` writes asynchronously. Once the value is stored, later calls skip
                // every step above.
                edit().putInt("lastKnownAppVersion", 393).apply()
            }
        }
    }

    private fun fetchUserTestGroups() {
        // A fresh scope is made for each call and is not tied to any lifecycle, so nothing here
        // cancels it.
        CoroutineScope(dispatcher).launch {
            userRepository.fetchUserTestGroups()
        }
    }

    private fun updateDeviceToken() {
        // The empty handler swallows any exception from the token work. A failed server call
        // leaves the stored token unchanged instead of crashing.
        CoroutineScope(dispatcher).launch(CoroutineExceptionHandler { _, _ -> }) {
            // A locally stored FCM token wins. The server is asked only when there is no FCM token
            // and the store has no device token either.
            if (sharedPreferences.getFcmToken().isNullOrEmpty().not()) {
                println(">>>>>going here? ${sharedPreferences.getFcmToken()}")
                testGroupStore.setDeviceToken(sharedPreferences.getFcmToken())
            } else {
                if (testGroupStore.getDeviceToken().isNullOrEmpty()) {
                    // Guests pass null to `fetchDeviceToken`; other users pass the fixed string
                    // below.
                    val tokenParam = if (sharedPreferences.isGuest()) {
                        null
                    } else {
                        "337954A-7A-57F4D-D27EE4FACE3C475F-77-2-E527EF-EE9CF-FA3E542-CE72"
                    }
                    val deviceToken = deviceApi.fetchDeviceToken(tokenParam)
                    testGroupStore.setDeviceToken(deviceToken.token)
                }
            }
        }
    }
}
