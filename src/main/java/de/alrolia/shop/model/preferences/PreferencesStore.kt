package de.alrolia.shop.model.preferences

import android.content.SharedPreferences

class PreferencesStore(simpleSharedPref: SharedPreferences){

    val sharedPreferences: SharedPreferences = simpleSharedPref

    /**
     * These fields live only in memory; nothing here persists them to sharedPreferences.
     */
    var savedValueB: String? = null

    var savedValueC: String? = null

    var savedValueD: String? = null

    var savedValueE: String? = null

    /**
     * Reads false when the key was never stored.
     */
    val adjustConsentAccepted: Boolean
        get() = sharedPreferences.getBoolean("isAdjustConsentAccepted", false)

}
