/*
 * Keeps the device token per API environment and, in production, per app language: one staging
 * token plus German, Polish and Language.nl tokens. Each token lives both in a field of
 * PreferencesStore, which acts as an in-memory cache, and in shared preferences under its own key.
 * getDeviceToken fills the field from preferences on first use, and setDeviceToken writes both, so
 * the two stay in step.
 */
package de.alrolia.shop.use_cases

import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.preferences.saveString
import app.locale.LocalizedSettings
import utils.Language

class DeviceTokenStore(
    private val sharedPreferences: PreferencesStore,
    private val simpleSharedPreferences: AppPreferences,
    private val languageResourcesProvider: LocalizedSettings) {


    fun getDeviceToken():String?{
        if (!simpleSharedPreferences.isProductionApi()){
            if(sharedPreferences.deviceTokenStg==null){
                // A missing key yields "" rather than null, so later calls are served from the
                // field without another lookup.
                sharedPreferences.deviceTokenStg = sharedPreferences.sharedPreferences.getString("deviceTokenSTG","")
            }
            return sharedPreferences.deviceTokenStg
        } else {
            //production
            if (languageResourcesProvider.isGerman()) {
                if (sharedPreferences.deviceTokenDe == null) sharedPreferences.deviceTokenDe =
                    sharedPreferences.sharedPreferences.getString(
                        "deviceTokenDE",
                        ""
                    )
                return sharedPreferences.deviceTokenDe
            } else if (languageResourcesProvider.isPolish()) {
                if (sharedPreferences.deviceTokenPl == null) sharedPreferences.deviceTokenPl =
                    sharedPreferences.sharedPreferences.getString(
                        "deviceTokenPL",
                        ""
                    )
                return sharedPreferences.deviceTokenPl
            } else if (languageResourcesProvider.language == Language.nl) {
                if (sharedPreferences.deviceTokenNl == null) sharedPreferences.deviceTokenNl =
                    sharedPreferences.sharedPreferences.getString(
                        "deviceTokenNL",
                        ""
                    )
                return sharedPreferences.deviceTokenNl
            }
        }
        // Reached only in production when the language is none of the three, so callers such as
        // DecodeJwtTokenUseCase get null here.
        return null
    }

    /**
     * Writes to the same slot that getDeviceToken reads; in production with any other language the
     * token is neither cached nor saved.
     */
    fun setDeviceToken(token: String){
        if (!simpleSharedPreferences.isProductionApi()){
            // The field is updated along with the stored value, so an older cached token is not
            // returned afterwards.
            sharedPreferences.deviceTokenStg = token
            sharedPreferences.sharedPreferences.saveString("deviceTokenSTG", token)
        } else {
            if (languageResourcesProvider.isGerman()) {
                sharedPreferences.deviceTokenDe = token
                sharedPreferences.sharedPreferences.saveString("deviceTokenDE", token)

            } else if (languageResourcesProvider.language == Language.nl) {
                sharedPreferences.deviceTokenNl = token
                sharedPreferences.sharedPreferences.saveString("deviceTokenNL", token)
            } else if (languageResourcesProvider.isPolish()) {
                sharedPreferences.deviceTokenPl = token
                sharedPreferences.sharedPreferences.saveString("deviceTokenPL", token)
            }
        }
    }

}
