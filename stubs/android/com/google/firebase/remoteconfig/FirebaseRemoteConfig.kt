// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served by the
// registry). There is no Remote Config server here: the values are the defaults the app hands it
// (parsed from res/xml/remote_config_defaults); fetchAndActivate finds nothing newer.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    @Synchronized
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        defaults.clear()
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    /** No server holds newer values, so nothing new is activated: false, as when nothing changed. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    @Synchronized
    fun getString(key: String): String = defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 12 * 3600L

        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = apply { minimumFetchInterval = duration }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}
