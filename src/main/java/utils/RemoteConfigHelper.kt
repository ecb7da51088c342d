/*
 * Reads feature flags, URLs and category images from Firebase Remote Config. Keys are chosen from
 * the stored language and from whether the stored e-mail appears in the demo-user list. Many
 * getters switch to a qa-prefixed key for demo users, so isDemoUser reads preferences and config
 * again on each of those calls. Every value comes from whatever config the Firebase instance
 * currently holds, because nothing here fetches or activates config.
 */
package utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import com.google.gson.GsonBuilder
import de.alrolia.shop.model.CategoryImages
import de.alrolia.shop.model.converter.CategoryImagesTypeAdapter
import de.alrolia.shop.model.preferences.AppPreferences

class RemoteConfigHelper(
    val sharedPreferences: AppPreferences,
) {
    var qaOverride: Boolean = false

    /** Set once the user closed the product page's countdown banner. */
    var isCountdownDismissed: Boolean = false
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    val firebaseRemoteConfig: FirebaseRemoteConfig get() = remoteConfig

    /**
     * A demo user asking for FAQ in "de" gets the key "and_qaUrlFAQ_de". Other users get
     * "and_urlFAQ_de".
     */
    fun buildUrl(language: String, urlKey: UrlKey): String =
        "${if (isDemoUser()) "and_qaUrl" else "and_url"}${urlKey.name}_${language}"

    /**
     * Any exception while parsing, including a null result assigned to the non-null variable, is
     * logged, and the empty default is kept. The map is then picked by the stored language's name.
     */
    fun getCategoryImages(): Map<String, String> {
        var categoryImages = CategoryImages()
        val book = GsonBuilder()
        book.registerTypeAdapter(CategoryImages::class.java, CategoryImagesTypeAdapter())
        val gson = book.create()
        try {
            categoryImages =
                gson.fromJson(
                    remoteConfig.getString("categoryImages"),
                    CategoryImages::class.java,
                )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return categoryImages.getCountryMap(sharedPreferences.getLanguage().name)
    }

    /**
     * Only pl and nl fall back. For example, a non-demo user in nl with a blank
     * "and_urlCHECKOUTNEW_nl" gets the value of "and_urlCHECKOUT_nl". Other cases return the value
     * as read, even when it is blank.
     */
    fun getUrlWithFallback(language: String, urlKey: UrlKey): String =
        if ((language == "pl" || language == "nl") && urlKey == UrlKey.CHECKOUTNEW)
            remoteConfig.getString(buildUrl(language, urlKey)).let {
                if (it.isBlank()) remoteConfig.getString(buildUrl(language, UrlKey.CHECKOUT)) else it
            }
        else remoteConfig.getString(buildUrl(language, urlKey))

    /**
     * Whether the bag opens the new checkout pages (CHECKOUTNEW) instead of the legacy cart.
     */
    fun isCheckoutNew(): Boolean = remoteConfig.getBoolean("and_isCheckoutNew")

    /**
     * Without a stored e-mail the user is never a demo user. The check is a substring match on the
     * raw config string, not on a parsed list.
     */
    fun isDemoUser(): Boolean {
        val userEmail = sharedPreferences.getUserEmail() ?: return false
        // An empty demo user list or an empty e-mail never marks a demo user
        val qaDemoEmails = remoteConfig.getString("demoUsersWithBooleanValuesEnabled")
        return qaDemoEmails.isNotEmpty() && userEmail.isNotEmpty() && qaDemoEmails.contains(userEmail)
    }

    /**
     * Check availability of the product details facelift via remote config parameters
     */
    fun isProductDetailsFaceliftEnabled(): Boolean = remoteConfig.getBoolean(
        if (isDemoUser()) "and_qaProductDetailsFaceliftEnabled"
        else "and_productDetailsFaceliftEnabled"
    )

    /**
     * Check availability of Product Scarcity feature via remote config parameter
     */
    fun isProductScarcityEnabled(): Boolean = with(remoteConfig) {
        // German and Dutch users share the _de keys. defaultLanguage always gets false.
        when (sharedPreferences.getLanguage()) {
            Language.de, Language.nl ->
                getBoolean(if (isDemoUser()) "and_qaIsProductScarcityEnabled_de" else "and_isProductScarcityEnabled_de")

            Language.pl -> getBoolean(if (isDemoUser()) "and_qaIsProductScarcityEnabled_pl" else "and_isProductScarcityEnabled_pl")
            else -> false // disable by default
        }
    }

    /** The price info (lowest price of the last 30 days) under product prices. */
    fun isPriceInfoEnabled(): Boolean =
        remoteConfig.getBoolean(if (isDemoUser()) "and_qaIsPriceInfoEnabled" else "and_isPriceInfoEnabled")

    /**
     * Demo users always get skeletons, whatever the flag says.
     */
    fun isSkeletonEnabled(): Boolean =
        isDemoUser() || remoteConfig.getBoolean("and_isSkeletonEnabled")

    fun isLoudTimerCampaign(campaignId: String): Boolean {
        // Needed because contains("") is true for every string. Matching is by substring, so id
        // "12" also matches a list that holds "123".
        if (campaignId.isEmpty()) return false

        return when (sharedPreferences.getLanguage()) {
            Language.de ->
                remoteConfig.getString(if (isDemoUser()) "and_qaLoudTimer_CIDs_de" else "and_LoudTimer_CIDs_de")
                    .contains(campaignId)

            Language.nl ->
                remoteConfig.getString(if (isDemoUser()) "and_qaLoudTimer_CIDs_nl" else "and_LoudTimer_CIDs_nl")
                    .contains(campaignId)

            Language.pl ->
                remoteConfig.getString(if (isDemoUser()) "and_qaLoudTimer_CIDs_pl" else "and_LoudTimer_CIDs_pl")
                    .contains(campaignId)

            else -> false
        }
    }

    /**
     * For example, the stored language de reads "and_mandatory_optin_de".
     */
    fun isMandatoryOptInEnabled() = remoteConfig.run {
        getBoolean("and_mandatory_optin_${sharedPreferences.getLanguage().name}")
    }

    fun isOptionalOptInEnabled() = remoteConfig.run {
        getBoolean("and_optional_optin_${sharedPreferences.getLanguage().name}")
    }

    /**
     * Demo users read the single key "and_share_products_qa" instead of the per-language key.
     */
    fun isShareProductsEnabled(): Boolean = remoteConfig.getBoolean(
        "and_share_products_${
            if (isDemoUser()) "qa" else sharedPreferences.getLanguage().name
        }",
    )
}
