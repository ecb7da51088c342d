/*
 * Keeps one Boolean in SharedPreferences under the key taken from the storage key; reads give
 * false when the key is absent.
 */
package app.storage

import android.content.SharedPreferences
import com.emarsys.mobileengage.storage.MobileEngageStorageKey

class BooleanPreference(storageKey: MobileEngageStorageKey?, store: SharedPreferences) : BasePreference<Boolean, SharedPreferences>(store) {
    private val key: String

    override fun write(stored: SharedPreferences, value: Boolean) {
        // apply() writes in the background, so the call returns before the change reaches disk.
        stored.edit().putBoolean(key, value).apply()
    }

    override fun read(stored: SharedPreferences): Boolean {
        return stored.getBoolean(key, false)
    }

    override fun remove(stored: SharedPreferences) {
        stored.edit().remove(key).apply()
    }

    init {
        // A null storageKey throws NullPointerException here, during construction.
        key = storageKey!!.getKey()
    }
}
