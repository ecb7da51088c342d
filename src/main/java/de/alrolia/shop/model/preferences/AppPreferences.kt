package de.alrolia.shop.model.preferences

import android.content.SharedPreferences
import com.auth0.android.jwt.JWT
import de.alrolia.shop.model.preferences.PreferenceOption.FalseOption
import de.alrolia.shop.model.preferences.PreferenceOption.TrueOption
import de.alrolia.shop.model.preferences.PreferenceOption.UnsetOption
import rx.Observable
import utils.Language

/**
 * Spreads settings over three stores: simplePrefs for plain values, encryptedPrefs for credentials
 * and ids, and oldPrefs as a legacy source that is emptied once migrated.
 */
class AppPreferences(
    private val simplePrefs: SharedPreferences,
    private val encryptedPrefs: SharedPreferences,
    private val oldPrefs: SharedPreferences
) {
    /**
     * Lazy caches: null means not read yet. Getters fill them once, and setters or
     * clearUserSession overwrite them.
     */
    private var token: String? = null
    private var tokenTimestamp: Long? = null
    private var refreshId: String? = null
    private var deviceToken: String? = null
    private var userId: String? = null

    var pendingFlag: Boolean = false

    /**
     * The plain (unencrypted) preferences file, for the flags and values callers read and write
     * by key.
     */
    val preferences: SharedPreferences
        get() = simplePrefs
    val sharedPreferences: SharedPreferences get() = simplePrefs
    val prefs: SharedPreferences get() = simplePrefs

    /** The encrypted store, for the credentials and ids callers write by key (token, refreshId, ...). */
    val cachePreferences: SharedPreferences get() = encryptedPrefs
    /** The encrypted store the login writes the password and session flags to; isLoggedIn reads them here. */
    val accountPreferences: SharedPreferences get() = encryptedPrefs
    /**
     * The encrypted file, which holds the API choice ("isProductionApi") that isProductionApi reads.
     */
    val apiPreferences: SharedPreferences get() = encryptedPrefs

    /** In-memory copy of "startPageUpdate", zeroed with it on logout and on a new database. */
    var startPageUpdate: Long? = null
    var isStartPageUpdated: Boolean = false

    init {
        // This runs on every construction, but the old store is cleared after a migration, so
        // later runs find it empty and skip.
        val oldSharedPrefMap = oldPrefs.all
        if (oldSharedPrefMap.isNotEmpty()) {
            // Migrates only when the old store holds more than the Facebook SDK's own keys
            if (oldSharedPrefMap.keys.count { it.contains("com.facebook") } != oldSharedPrefMap.keys.size) {
                migrate("brand_discovered", oldPrefs, simplePrefs, FalseOption)
                migrate("campaign_discovered", oldPrefs, simplePrefs, FalseOption)
                migrate("token", oldPrefs, encryptedPrefs, TrueOption)
                migrate("tutorialPassed", oldPrefs, simplePrefs, TrueOption)
                migrate("notificationEnabled", oldPrefs, simplePrefs, TrueOption)
                migrate("userId", oldPrefs, encryptedPrefs, TrueOption)
                migrate("language", oldPrefs, simplePrefs, TrueOption)
                migrate("initialLanguage", oldPrefs, simplePrefs, TrueOption)
                migrate("onboardingDisplayed", oldPrefs, simplePrefs, FalseOption)
                migrate("userEmail", oldPrefs, encryptedPrefs, TrueOption)
                migrate("userPassword", oldPrefs, encryptedPrefs, TrueOption)
                migrate("feedbackOverlayStatus", oldPrefs, simplePrefs, UnsetOption)
                migrate("aaid", oldPrefs, encryptedPrefs, TrueOption)
                migrate("isProductionApi", oldPrefs, encryptedPrefs, FalseOption)
                migrate("searchTermsNew", oldPrefs, simplePrefs, TrueOption)
                migrate("tutorial_displayed_ids", oldPrefs, simplePrefs, TrueOption)
                migrate("startPageUpdate", oldPrefs, simplePrefs, UnsetOption)
                migrate("skipped_login", oldPrefs, encryptedPrefs, FalseOption)
                migrate("fab_filter_first_time", oldPrefs, simplePrefs, FalseOption)
                migrate("navigationCategoriesUpdate", oldPrefs, simplePrefs, UnsetOption)
                migrate("filterSizeSearchingFirstTime", oldPrefs, simplePrefs, FalseOption)
                migrate("deeplinkFromEmarsys", oldPrefs, encryptedPrefs, TrueOption)
                migrate("tokenTimestamp", oldPrefs, encryptedPrefs, UnsetOption)
                migrate("refreshId", oldPrefs, encryptedPrefs, TrueOption)
                migrate("resetPasswordEmail", oldPrefs, encryptedPrefs, TrueOption)
                migrate("passwordResetPopup", oldPrefs, simplePrefs, FalseOption)
                migrate("registrationEmail", oldPrefs, encryptedPrefs, TrueOption)
                migrate("registrationPass", oldPrefs, encryptedPrefs, TrueOption)
                migrate("shouldDisplayAlroliaCredits", oldPrefs, encryptedPrefs, FalseOption)
                // Also wipes keys missing from the list above, including the Facebook SDK keys.
                oldPrefs.edit().clear().apply()
            }
        }
    }

    /**
     * Option picks the stored type: TrueOption copies a String, FalseOption a Boolean, UnsetOption
     * a Long. It must match how the key was written, since SharedPreferences throws
     * ClassCastException on a type mismatch.
     */
    private fun migrate(
        key: String,
        sourcePrefs: SharedPreferences,
        destPrefs: SharedPreferences,
        option: PreferenceOption
    ) {
        if (sourcePrefs.contains(key)) {
            when (option) {
                is PreferenceOption.TrueOption -> {
                    destPrefs.saveString(
                        key,
                        sourcePrefs.getString(key, "")
                    )
                }
                is PreferenceOption.FalseOption -> {
                    destPrefs.saveBoolean(
                        key,
                        sourcePrefs.getBoolean(key, false)
                    )
                }
                is PreferenceOption.UnsetOption -> {
                    destPrefs.saveLong(
                        key,
                        sourcePrefs.getLong(key, 0L)
                    )
                }
            }
            // Removed only after the copy, so an absent key is left alone and a copied one never
            // migrates twice.
            sourcePrefs.edit().remove(key).apply()
        }
    }

    /**
     * The cache is updated at once. The expiry is written synchronously and the token itself in
     * the background.
     */
    fun setToken(value: String?) {
        token = value
        value?.let {
            if (value.isNotEmpty()) {
                try {
                    // A token without an exp claim keeps the previous timestamp. Date.time gives
                    // epoch milliseconds.
                    JWT(value).expiresAt?.let { expiresAt ->
                        tokenTimestamp = expiresAt.time
                        encryptedPrefs.saveLongSync("tokenTimestamp", expiresAt.time)
                    }
                } catch (t: Throwable) {
                    // An unparseable token is still stored below; only the timestamp update is
                    // skipped.
                    timber.log.Timber.e(t)
                }
            }
        }
        encryptedPrefs.saveStringInBackgroundSilently("token", value.orEmpty())
    }

    /**
     * Kept in memory and stored encrypted, like the token.
     */
    fun setRefreshId(value: String?) {
        refreshId = value
        encryptedPrefs.saveString("refreshId", value.orEmpty())
    }

    fun setUserEmail(value: String) {
        encryptedPrefs.saveString("userEmail", value)
    }

    fun setUserId(value: String?) {
        userId = value
        // Null is stored as an empty string, but the cache keeps null, so the next getUserId
        // rereads that empty string.
        simplePrefs.saveString("userId", value.orEmpty())
    }

    fun isSecondHandProductsDisplayed(): Boolean {
        return simplePrefs.getBoolean("secondHandProductsDisplayed", true)
    }

    /**
     * Caches are set to "" rather than null, so getters return "" without rereading storage.
     */
    fun clearUserSession() {
        userId = ""
        encryptedPrefs.saveStringSync("userId", "")
        simplePrefs.saveStringSync("userId", "")
        encryptedPrefs.saveStringSync("userEmail", "")
        refreshId = ""
        encryptedPrefs.saveString("refreshId", "")
        token = ""
        encryptedPrefs.saveStringSync("token", "")
        // Zeroing these stamps makes both values look never updated.
        simplePrefs.saveLongSync("navigationCategoriesUpdate", 0L)
        simplePrefs.saveLongSync("startPageUpdate", 0L)
    }

    fun getAaid(): String {
        return encryptedPrefs.getString("aaid", "").orEmpty()
    }

    fun getDeviceToken(): String? {
        if (deviceToken == null) {
            deviceToken = encryptedPrefs.getString("deviceToken", "")
        }
        return deviceToken
    }

    fun getNotificationStatus(): String {
        // A missing key reads as ENABLED.
        return simplePrefs.getString("notificationEnabled", ENABLED) ?: NOT_SET
    }

    fun getReferrerUrl(): String {
        return encryptedPrefs.getString("referrer_url", "").orEmpty()
    }

    fun getRefreshId(): String? {
        if (refreshId == null) {
            refreshId = encryptedPrefs.getString("refreshId", "")
        }

        return refreshId
    }

    fun getSelectedSearchItems(): Set<String> {
        // Copied so callers never hold the set instance that the preferences returned.
        return simplePrefs.getStringSet(SELECTED_SEARCH_ITEMS, emptySet())?.toSet() ?: emptySet()
    }

    fun getShopVisitorId(): String {
        return simplePrefs.getString("shopVisitorId", "").orEmpty()
    }

    fun getTestGroupSet(): Set<String> {
        return simplePrefs.getStringSet("testGroupSet", emptySet()).orEmpty()
    }

    fun getToken(): String? {
        if (token == null) {
            // Defaults to null, unlike the other getters. A missing token stays uncached and is
            // reread on each call.
            token = encryptedPrefs.getString("token", null)
        }
        return token
    }

    fun getAccessToken(): String? = getToken()

    fun getTokenTimestamp(): Long {
        if (tokenTimestamp == null) {
            tokenTimestamp = encryptedPrefs.getLong("tokenTimestamp", 0L)
        }

        // Non-null here because it is assigned just above when unset. It is 0 when never saved.
        return tokenTimestamp!!
    }

    fun getUserEmail(): String {
        return encryptedPrefs.getString("userEmail", "").orEmpty()
    }

    fun getUserId(): String? {
        if (userId == null) {
            // Reads simplePrefs, the same store setUserId writes to.
            userId = simplePrefs.getString("userId", "")
        }
        return userId
    }

    fun getLanguage(): Language {
        val value = simplePrefs.getString("language", "").orEmpty()
        // The match is exact on the enum name. An empty or unknown value falls back to the
        // default.
        return Language.values().firstOrNull { it.name == value } ?: Language.defaultLanguage
    }

    /** A country was chosen once its language is stored. */
    fun isCountrySelected(): Boolean = simplePrefs.getString("language", "").orEmpty().isNotEmpty()

    /**
     * Skipping login counts as logged in, and so does any non-empty stored password.
     * So does the session a login stores: it clears the password and the registration e-mail.
     */
    fun isLoggedIn(): Boolean {
        return encryptedPrefs.getBoolean("skipped_login", false)
                || encryptedPrefs.getString("userPassword", "").orEmpty().isNotEmpty()
                || hasRefreshToken() && !isRegistered()
    }

    fun isUserLoggedIn() = isLoggedIn()

    /** Set to false at logout: forgets the stored password and the guest flag that isLoggedIn() reads. */
    var isLogged: Boolean
        get() = isLoggedIn()
        set(value) {
            if (!value) {
                encryptedPrefs.saveStringSync("userPassword", "")
                encryptedPrefs.saveBoolean("skipped_login", false)
            }
        }

    /** A registration was started on this device: its e-mail waits for the confirmation. */
    fun isRegistered(): Boolean = encryptedPrefs.getString("registrationEmail", "").orEmpty().isNotEmpty()

    /** A session being renewed; nothing sets it (a confirmed registration holds a refresh id and still gets the onboarding). */
    var isRefresh: Boolean = false

    fun isShopStartPage(): Boolean = simplePrefs.getBoolean("shopStartPage", false)

    fun hasRefreshToken() = !getRefreshId().isNullOrEmpty()

    fun clearCredentials() = clearUserSession()

    fun hasValidToken(): Boolean {
        // The "" left by clearUserSession counts as no token.
        return !getToken().isNullOrBlank()
    }

    /** Whether the Adjust view-content event is switched off; a missing key means it is sent. */
    fun isViewContentDisabled(): Boolean = simplePrefs.getBoolean("isViewContentDisabled", false)

    /** Whether web pages get the X-app-type header, and whether the thank-you page's contact link writes an email. */
    fun isAppTypeHeaderEnabled(): Boolean = simplePrefs.getBoolean("isAppTypeHeaderEnabled", false)
    fun isEmailContactEnabled(): Boolean = simplePrefs.getBoolean("isEmailContactEnabled", false)

    fun isActiveProfileFilterSizes(): Boolean {
        return simplePrefs.getBoolean("isActiveProfileFilterSizes", true)
    }

    fun isGerman(): Boolean {
        return getLanguage() == Language.de
    }

    /** The home screen's tutorial overlay has been shown. */
    fun markTutorialDisplayed() {
        simplePrefs.saveBoolean("tutorialDisplayed", true)
    }

    fun isSupportedLanguage(): Boolean = when (getLanguage()) {
        Language.de, Language.nl, Language.pl -> true
        else -> false
    }

    fun isPolish(): Boolean {
        return getLanguage() == Language.pl
    }

    fun isProductionApi(): Boolean {
        // A missing key means production.
        return encryptedPrefs.getBoolean("isProductionApi", true)
    }

    /** Premium membership as the shop last reported it. */
    val isPremiumUser: Boolean get() = simplePrefs.getBoolean("isPremiumUser", false)

    fun isTopPriceEnabled(): Boolean = simplePrefs.getBoolean("isTopPriceEnabled", false)

    /** The product list shows the size info box: the profile's sizes are found and applied. */
    val isUserSizeInfoEnabled: Boolean
        get() = simplePrefs.getBoolean("isSizeProfileAvailable", false) && isActiveProfileFilterSizes()

    /** Whether the last product search found size data in the user's profile. */
    fun setSizeProfileAvailable(isAvailable: Boolean) {
        simplePrefs.saveBoolean("isSizeProfileAvailable", isAvailable)
    }

    fun setUserSizesSelected(isSelected: Boolean) = setActiveProfileFilterSizes(isSelected)

    fun setActiveProfileFilterSizes(isActive: Boolean) {
        simplePrefs.saveBoolean("isActiveProfileFilterSizes", isActive)
    }

    fun setNavigationCategoriesUpdate(value: Long) {
        simplePrefs.saveLong("navigationCategoriesUpdate", value)
    }

    fun isNotificationsEnabled(): Boolean = getNotificationStatus() == ENABLED

    /** A finished registration no longer counts as coming from guest mode. */
    fun resetRegistrationFlag() = simplePrefs.saveBoolean("user_came_from_guest_mode", false)

    fun setNotificationEnabled(enabled: Boolean) {
        if (enabled) {
            simplePrefs.saveString("notificationEnabled", ENABLED)
        } else {
            simplePrefs.saveString("notificationEnabled", NOT_ENABLED)
        }
    }

    fun saveFalseInBackground(): Observable<Boolean> {
        val observable = Observable.just(false)
            .compose(simplePrefs.saveBooleanInBackground())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        // Subscribed here so the value is written even without another subscriber
        observable.subscribe()
        return observable
    }

    /** A user who went on without logging in ("skipped_login"). */
    fun isGuest(): Boolean = encryptedPrefs.getBoolean("skipped_login", false)

    /** The Emarsys contact: the customer id stored at login. */
    fun contactFieldValue(): String? = getUserId()

    /** German users run on the first Emarsys application code, the others on the second. */
    fun usePrimaryEmarsysApp(): Boolean = isGerman()

    /** The token Firebase Messaging gave once Emarsys switched application code. */
    fun getFcmToken(): String = simplePrefs.getString("fcmToken", "").orEmpty()

    fun setFcmToken(value: String) {
        simplePrefs.saveString("fcmToken", value)
    }

    fun isFcmTokenSent(): Boolean = getFcmToken().isNotEmpty()

    /**
     * An Emarsys link opens the splash screen while the start routing still has a step to show
     * (tutorial not passed, or neither logged in nor a guest) or a stored link waits to be followed
     * (only the splash reads it); otherwise the home page.
     */
    fun shouldShowSplashScreen(): Boolean =
        simplePrefs.getString("tutorialPassed", "").isNullOrBlank() || !isLoggedIn() ||
            !simplePrefs.getString("deeplinkFromEmarsys", "").isNullOrBlank()

    companion object {
        /**
         * Values stored under "notificationEnabled".
         */
        const val ENABLED = "enabled"
        const val NOT_ENABLED = "notEnabled"
        const val NOT_SET = "notset"
        private const val SELECTED_SEARCH_ITEMS = "selectedSearchItems"
    }
}
