/*
 * Wraps a SharedPreferences instance under two property names and adds four nullable device-token
 * fields held only in memory.
 */
package de.alrolia.shop.model.preferences

import android.content.SharedPreferences

class PreferencesStore(simpleSharedPref: SharedPreferences){

    val sharedPreferences: SharedPreferences = simpleSharedPref
    val preferences: SharedPreferences get() = sharedPreferences

    var deviceTokenStg: String? = null

    var deviceTokenDe: String? = null

    var deviceTokenPl: String? = null

    var deviceTokenNl: String? = null

    fun adjustConsentAccepted(): Boolean =
        sharedPreferences.getBoolean("isAdjustConsentAccepted", false)

}
