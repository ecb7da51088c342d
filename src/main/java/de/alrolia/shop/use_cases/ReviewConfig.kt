/*
 * Bundles the remote config helper and both preference stores into one value, which is handed to
 * ReviewCallbacks.
 */
package de.alrolia.shop.use_cases

import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore
import utils.RemoteConfigHelper

class ReviewConfig(
    val firebaseRemoteConfigUtil: RemoteConfigHelper,
    val persistentSharedPreferences: PreferencesStore,
    val sharedPreferences: AppPreferences,
)
