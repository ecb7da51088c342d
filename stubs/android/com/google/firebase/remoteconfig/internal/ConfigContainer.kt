// Stand-in for Firebase Remote Config's ConfigContainer (com.google.firebase:firebase-config, not
// served): the set of config values with their fetch time, as the app builds it from its defaults.
package com.google.firebase.remoteconfig.internal

import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

class ConfigContainer(
    val configs: JSONObject,
    val fetchTime: Date,
    val abtExperiments: JSONArray,
    val personalizationMetadata: JSONObject,
) {
    companion object {
        @JvmField
        val DEFAULTS_FETCH_TIME = Date(0L)
    }
}
