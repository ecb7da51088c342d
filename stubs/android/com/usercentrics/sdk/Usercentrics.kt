// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics, not served by the
// registry): keeps the user's decision per service in the app's SharedPreferences and hands it to
// the app. There is no settings server here, so the services are the few listed below.
package com.usercentrics.sdk

import android.content.Context
import android.content.SharedPreferences
import com.usercentrics.sdk.errors.UsercentricsError
import org.json.JSONArray
import org.json.JSONObject

class UsercentricsOptions(val settingsId: String)

class UserDecision(val serviceId: String, val consent: Boolean)

class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val dataProcessor: String,
    val isEssential: Boolean,
)

enum class UserInteraction { ACCEPT_ALL, DENY_ALL, GRANULAR, NO_INTERACTION }

class UsercentricsConsentUserResponse(
    val userInteraction: UserInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
)

class UsercentricsReadyStatus(val shouldCollectConsent: Boolean, val consents: List<UsercentricsServiceConsent>)

object Usercentrics {
    private var sdk: UsercentricsSDK? = null

    @JvmStatic
    fun initialize(context: Context, options: UsercentricsOptions) {
        if (sdk == null) {
            sdk = UsercentricsSDK(
                context.applicationContext.getSharedPreferences("usercentrics_" + options.settingsId, Context.MODE_PRIVATE),
            )
        }
    }

    /** Forgets the initialisation; the stored decisions stay. */
    @JvmStatic
    fun reset() {
        sdk = null
    }

    @JvmStatic
    val instance: UsercentricsSDK
        get() = sdk ?: throw IllegalStateException("Usercentrics was not initialized")

    @JvmStatic
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val ready = sdk
        if (ready == null) {
            onFailure(UsercentricsError("Usercentrics was not initialized"))
        } else {
            onSuccess(UsercentricsReadyStatus(!ready.hasDecisions(), ready.getConsents()))
        }
    }
}

class UsercentricsSDK internal constructor(private val preferences: SharedPreferences) {
    /** templateId to data processor; the first one is essential and always consented. */
    private val services = linkedMapOf(
        "usercentrics-cmp" to "Usercentrics Consent Management Platform",
        "google-analytics" to "Google Analytics",
        "adjust" to "Adjust",
        "emarsys" to "Emarsys",
        "facebook-pixel" to "Facebook Pixel",
    )
    private val essential = services.keys.first()
    val controllerId: String = preferences.getString("controllerId", null)
        ?: java.util.UUID.randomUUID().toString().also { preferences.edit().putString("controllerId", it).apply() }

    internal fun hasDecisions() = preferences.contains("consents")

    private fun stored(): JSONObject = JSONObject(preferences.getString("consents", "{}")!!)

    fun getConsents(): List<UsercentricsServiceConsent> {
        val stored = stored()
        return services.map { (id, name) ->
            UsercentricsServiceConsent(id, id == essential || stored.optBoolean(id, false), name, id == essential)
        }
    }

    fun acceptAll(): List<UsercentricsServiceConsent> = saveDecisions(services.keys.map { UserDecision(it, true) })

    fun denyAll(): List<UsercentricsServiceConsent> = saveDecisions(services.keys.map { UserDecision(it, false) })

    /** Stores the given decisions over the earlier ones; unknown services are ignored. */
    fun saveDecisions(decisions: List<UserDecision>): List<UsercentricsServiceConsent> {
        val stored = stored()
        decisions.filter { it.serviceId in services }.forEach { stored.put(it.serviceId, it.consent) }
        preferences.edit().putString("consents", stored.toString()).apply()
        return getConsents()
    }

    /** The decisions as JSON, for the web pages that read them through the ucMobileSdk bridge. */
    fun getUserSessionData(): String = JSONObject()
        .put("controllerId", controllerId)
        .put("consents", JSONArray(getConsents().map { JSONObject().put("templateId", it.templateId).put("status", it.status) }))
        .toString()
}
