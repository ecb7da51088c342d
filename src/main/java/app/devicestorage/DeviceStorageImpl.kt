/*
 * Persists consent-related state in two key-value stores: IAB keys go to iabPrefs and everything
 * else goes to prefs under StorageKeys names. Structured values (settings, TCF data, the consent
 * buffer and session entries) are serialized to strings on write and decoded on read, with a
 * default object returned when nothing usable is read. Settings are cached in memory after the
 * first read. updateSettings compares the incoming version with that cache before replacing it,
 * which can set a user-action flag, and clear empties both stores and the cache.
 */
package app.devicestorage

import androidx.compose.material.r0_2

import app.dependencies.StorageDependencies
import app.logging.ErrorReporter
import app.migrations.StorageMigrationBase
import app.setup.StorageSetupParams

import com.usercentrics.sdk.core.json.a
import com.usercentrics.sdk.models.common.UserSessionDataConsent
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.services.deviceStorage.migrations.MigrationNotFoundException
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentAction
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentHistory
import com.usercentrics.sdk.services.deviceStorage.models.StorageConsentType
import com.usercentrics.sdk.services.deviceStorage.models.StorageService
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.services.deviceStorage.models.StorageSettings
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.tcf.core.TCFKeys.IABTCFKeys

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import seltenia.ServiceDto
import seltenia.SettingsDto

internal class DeviceStorageImpl(
    private val config: StorageDependencies,
    private val logger: ErrorReporter,
    endpoint: Int,
    private val migrations: List<StorageMigrationBase>,
    _unused: StorageSetupParams,
) : DeviceStorage {

    private val iabPrefs: KeyValueStore = config.iabStore
    private val prefs: KeyValueStore = config.defaultStore

    /**
     * Filled lazily by getSettings, replaced by updateSettings and reset to null by clear. A null
     * value makes the next getSettings call read prefs again.
     */
    private var cachedSettings: StorageSettings? = null

//- SessionBuffer
//- ConsentBuffer///////////////////////////////////////////////////////////////////////////////////////

    private val sessionEntries: List<StorageSessionEntry>
        get() {
            r0_2.d()
            val json = prefs.getString(StorageKeys.SESSION_BUFFER.a(), null)
            // A missing or blank entry gives an empty list, so the first addSessionEntry starts
            // from nothing.
            return if (json.isNullOrBlank()) emptyList()
            else a.decodeFromString<List<StorageSessionEntry>>(json)
        }

    private fun saveSessionEntries(entries: Set<StorageSessionEntry>) {
        prefs.putString(StorageKeys.SESSION_BUFFER.a(), a.encodeToString(entries))
    }

    override fun addSessionEntry(timestamp: Long, settingsId: String) {
        // Going through a mutable set means an entry equal to one already stored is not added a
        // second time. The whole collection is written back on every add.
        val sessionEntries =
            sessionEntries.toMutableSet().apply {
                add(
                    StorageSessionEntry(
                        timestamp,
                        settingsId
                    )
                )
            }
        saveSessionEntries(sessionEntries)
    }

    /**
     * The entries are read before the store is overwritten with an empty set. The caller therefore
     * gets the stored entries once, and a second call returns an empty list.
     */
    override fun popSessionEntries(): List<StorageSessionEntry> =
        sessionEntries.also { saveSessionEntries(emptySet()) }

    override fun getCcpaTimestamp(): Long? = try {
        // A stored value that is not a number makes toLong throw. The catch turns that into null,
        // the same result as an absent key.
        prefs.getString(StorageKeys.CCPA_TIMESTAMP.a(), null)?.toLong()
    } catch (e: Throwable) {
        null
    }

    override fun setCcpaTimestamp(ms: Long) {
        prefs.putString(StorageKeys.CCPA_TIMESTAMP.a(), ms.toString())
    }

    override val consentsBuffer: ConsentsBuffer
        get() {
            r0_2.d()
            val json = prefs.getString(StorageKeys.CONSENTS_BUFFER.a(), null) ?: ""
            // An absent key is passed on as an empty string. If the call yields null, an empty
            // buffer is returned instead.
            return a.a(ConsentsBuffer.serializer(), json, null)
                ?: ConsentsBuffer(emptyList())
        }

    override fun saveConsentsBuffer(consentsBuffer: ConsentsBuffer) {
        r0_2.d()
        prefs.putString(
            StorageKeys.CONSENTS_BUFFER.a(),
            a.encodeToString(ConsentsBuffer.serializer(), consentsBuffer)
        )
    }

//- Various/////////////////////////////////////////////////////////////////////////////////////////

    override fun setIabConsentMap(iabConsentMap: LinkedHashMap<String, Any?>) {
        iabPrefs.putValues(iabConsentMap)
    }

    override val tcf: StorageTCF
        get() {
            val json = prefs.getString(StorageKeys.TCF.a(), null) ?: ""
            // Decoding is skipped for blank text, and a null result falls back to a default
            // StorageTCF.
            val decoded = if (json.isNotBlank()) a.a(StorageTCF.serializer(), json, logger) else null
            return decoded ?: StorageTCF()
        }

    override fun saveTcf(tcf: StorageTCF) {
        prefs.putString(StorageKeys.TCF.a(), a.encodeToString(StorageTCF.serializer(), tcf))
    }

    override fun getIabUsPrivacyString(): String =
        iabPrefs.getString("IABUSPrivacy_String", null) ?: ""

    override fun setSessionTimestamp(timestamp: Long) {
        prefs.putString(StorageKeys.SESSION_TIMESTAMP.a(), timestamp.toString())
    }

    override fun clear() {
        logger.debug("Clearing local storage", null)
        // Every StorageKeys entry is removed from prefs and every IABTCFKeys entry from iabPrefs.
        // The US privacy string is deleted separately because it is not among those keys.
        StorageKeys.values().forEach { prefs.deleteKey(it.a()) }
        IABTCFKeys.values().forEach { iabPrefs.deleteKey(it.a()) }
        iabPrefs.deleteKey("IABUSPrivacy_String")
        // Resetting the cache means the next getSettings reads the emptied store and returns a
        // default StorageSettings.
        cachedSettings = null
    }

//- Settings

    override fun getSettings(): StorageSettings {
        if (cachedSettings == null) {
            // A default is cached too, so later calls do not read prefs again until updateSettings
            // or clear changes the cache.
            cachedSettings = run {
                val settingsJson = prefs.getString(StorageKeys.SETTINGS.a(), null)
                val decoded = if (settingsJson.isNullOrBlank()) null
                else a.a(StorageSettings.serializer(), settingsJson, logger)
                decoded ?: StorageSettings()
            }
        }
        return cachedSettings ?: StorageSettings()
    }

    override fun updateSettings(settings: SettingsDto, consents: List<ServiceDto>) {
        // A change in a tracked version part -> require userInteraction
        if (shouldTriggerUserAction(settings)) {
            // The flag is only ever set here. It stays true until clearUserActionRequired deletes
            // the key.
            prefs.putString(StorageKeys.USER_ACTION_REQUIRED.a(), true.toString())
        }

        // The chosen reference chain must reach a holder, or the !! below throws a
        // NullPointerException and nothing is stored.
        val template = if (settings.useTemplateReference) {
            settings.templateReference?.container?.holder
        } else {
            settings.legacyTemplateRef?.container?.holder
        }!!

        // Each service is copied with its full consent history, and the result is both cached and
        // written to prefs. Earlier stored settings are overwritten, not merged.
        val cleanSettings = StorageSettings(
            consents.map { service ->
                StorageService(
                    service.templateId,
                    service.version,
                    service.consent.history.map { history ->
                        StorageConsentHistory(
                            StorageConsentAction.a((history.action)),
                            history.status,
                            StorageConsentType.a(history.type),
                            history.language,
                            history.timestamp
                        )
                    },
                    service.consent.status,
                )
            },
            settings.settingsId,
            settings.controllerId,
            template.id,
            settings.version
        )

        cachedSettings = cleanSettings
        prefs.putString(
            StorageKeys.SETTINGS.a(), a.encodeToString(
                StorageSettings.serializer(), cleanSettings
            )
        )
    }

    private fun shouldTriggerUserAction(newSettings: SettingsDto): Boolean {
        // Changing specific version requires userInteraction
        val existingSettingsVersion = cachedSettings?.e
        // A blank or absent cached version, for example before any settings were loaded, never
        // triggers the flag.
        if (existingSettingsVersion.isNullOrBlank()) {
            return false // No existing version
        } else {
            val userInteractionSettingsVersion = newSettings.userInteractionVersionParts
            if (userInteractionSettingsVersion.isNotEmpty()) {
                val tags = newSettings.version.split('.')
                val fileTags = existingSettingsVersion.split('.')

                val tagUpdateIndex = listOf(0/*Major*/, 1/*Minor*/, 2/*Patch*/)
                var triggersUserInteraction = false
                // Only listed indexes are compared, and the loop stops comparing once a difference
                // is found. Example: stored 5.4.0, new 5.5.0, parts [1] gives "4" != "5", so the
                // result is true. With parts [0] it compares "5" with "5" and returns false.
                for (index in tagUpdateIndex) {
                    if (triggersUserInteraction.not()) {
                        if (userInteractionSettingsVersion.contains(index)) {
                            // Compare current tag ID.
                            // Ex: templateVersion 5.4.0 -> major should be 5, minor 4 and patch 0
                            val fileVersionX = fileTags[index]
                            // Both versions need at least index+1 dot-separated parts. A shorter
                            // version such as "5" with index 1 listed throws
                            // IndexOutOfBoundsException.
                            val newVersionX = tags[index]
                            triggersUserInteraction = fileVersionX != newVersionX
                        }
                    }
                }
                return triggersUserInteraction
            }
            return false
        }
    }

//- Session/////////////////////////////////////////////////////////////////////////////////////////

    override fun getSessionTimestamp(): Long? {
        val value = prefs.getString(StorageKeys.SESSION_TIMESTAMP.a(), null)
        return try {
            value?.toLong()
        } catch (e: Throwable) {
            null
        }
    }

//- Version/////////////////////////////////////////////////////////////////////////////////////////

    override fun getAbTestingVariant(): String? {
        return prefs.getString(StorageKeys.AB_TESTING_VARIANT.a(), null)
    }

    override fun setAbTestingVariant(variant: String) {
        prefs.putString(StorageKeys.AB_TESTING_VARIANT.a(), variant)
    }

    @Throws(MigrationNotFoundException::class)
    fun applyMigration(version: Int, target: Int) {
        migrations.firstOrNull { it.type == version + 1 && it.type == target }
            ?: throw MigrationNotFoundException(version, target)
        migrations.filter { it.type == version + 1 && it.type == target }.forEach { it.run() }
    }

    override fun getUserActionRequired(): Boolean {
        // Only the text "true" (ignoring case) reads as true. An absent key gives false.
        return prefs.getString(StorageKeys.USER_ACTION_REQUIRED.a(), null)?.toBoolean() ?: false
    }

    override fun clearUserActionRequired() {
        prefs.deleteKey(StorageKeys.USER_ACTION_REQUIRED.a())
    }

    override fun getNewestServiceTimestamp(): Long? =
        getSettings().d.mapNotNull { it.a() }.maxOrNull()

    override fun getNewestServiceTimestampCopy(): Long? =
        getSettings().d.mapNotNull { it.a() }.maxOrNull()

    /**
     * The getters from here on go through getSettings, so any of them can trigger the first load
     * from prefs.
     */
    override fun getSettingsId(): String =
        getSettings().b

    override fun getSettingsVersion(): String =
        getSettings().a

    override fun getHolderId(): String =
        getSettings().c

    override fun getAllUserSessionDataConsents(): ArrayList<UserSessionDataConsent> {
        val userSessionDataEntries = ArrayList<UserSessionDataConsent>()
        // One UserSessionDataConsent is produced per history element of each entry in d, in stored
        // order. Empty settings give an empty list.
        for (service in getSettings().d) {
            for (ch in service.a) {
                val isDecision = ch.b
                val timestamp = ch.e
                val serviceTemplateId = service.b
                userSessionDataEntries.add(
                    UserSessionDataConsent(
                        timestamp,
                        serviceTemplateId,
                        isDecision
                    )
                )
            }
        }
        return userSessionDataEntries
    }

    override fun getIabPrivacyStore(): IabPrivacyStore {
        // A new wrapper is created on each call, but every wrapper shares the same iabPrefs store.
        return IabPrivacyStore(iabPrefs)
    }
}
