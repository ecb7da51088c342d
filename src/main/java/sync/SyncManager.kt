package sync

import app.locale.LocalizedSettings
import de.alrolia.shop.model.preferences.AppPreferences
import utils.RemoteConfigHelper
import utils.UrlKey

/**
 * Gives the shop's web pages for the current shop language, from Remote Config (the navigator's
 * help page, the shopping bag's checkout).
 */
class SyncManager(
    private val remoteConfig: RemoteConfigHelper,
    private val localizedSettings: LocalizedSettings,
    private val preferences: AppPreferences,
) {
    /** The help (FAQ) page of the current language. */
    fun getHelpSiteUrl(): String = remoteConfig.getUrlWithFallback(localizedSettings.language.name, UrlKey.FAQ)
}
