package sync

import app.locale.LocalizedSettings
import de.alrolia.shop.model.preferences.AppPreferences
import utils.RemoteConfigHelper
import utils.UrlKey

/**
 * Gives the shop's web pages for the current language, as Remote Config lists them per language
 * (keys like "and_urlCONTACT_de").
 */
class SyncManager(
    val remoteConfig: RemoteConfigHelper,
    val localizedSettings: LocalizedSettings,
    val appPreferences: AppPreferences,
) {
    /**
     * The help (contact) page, which the contact deep links and the help entry open.
     */
    fun getHelpSiteUrl(): String =
        remoteConfig.getUrlWithFallback(localizedSettings.language.name, UrlKey.CONTACT)
}
