package de.alrolia.shop.model.preferences

import android.content.SharedPreferences

class PreferencesStore(simpleSharedPref: SharedPreferences){

    val sharedPreferences: SharedPreferences = simpleSharedPref

    /**
     * These fields live only in memory; nothing here persists them to sharedPreferences.
     */
    var deviceTokenDe: String? = null

    var deviceTokenNl: String? = null

    var deviceTokenPl: String? = null

    var deviceTokenStg: String? = null

    /**
     * Reads false when the key was never stored.
     */
    val adjustConsentAccepted: Boolean
        get() = sharedPreferences.getBoolean("isAdjustConsentAccepted", false)

}
