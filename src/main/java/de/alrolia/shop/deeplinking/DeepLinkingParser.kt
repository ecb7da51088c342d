/*
 * Maps an incoming deep-link URI to an app screen and reports whether the navigation went ahead.
 * parseIntentUri first saves or clears a referrer value and tags the URL in Crashlytics. It then
 * picks a Direction from the start-page preference (empty URL), from fixed substrings, or from the
 * first matching path in a JSON list read from remote config. Finally it dispatches on that
 * Direction to an AlroliaActivityNavigator call. extractPrimaryId and extractSecondaryId turn
 * numeric path segments into prefixed ids, and the seller-account helpers treat a
 * BusinessException as "no second-hand account".
 */
package de.alrolia.shop.deeplinking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import timber.log.Timber
import dispatchers.AppDispatcher
import com.google.gson.Gson
import de.alrolia.shop.api.body.SecondHandUserDataModel
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveStringSync
import de.alrolia.shop.model.tracking.TrackingEventFactory.addBreadcrumb
import de.alrolia.shop.utils.AuthStatusChecker
import de.alrolia.shop.view.fragment.WishListFragment
import de.alrolia.shop.view.navigator.AlroliaActivityNavigator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import utils.UrlKey
import utils.adapter.Direction
import utils.models.DirectionListModel
import app.locale.LocalizedSettings

/**
 * userSession and secondHandRepository are read only by the German, logged-in branches of
 * parseIntentUri and by the two seller-account helpers.
 */
class DeepLinkingParser(
    appDispatcher: AppDispatcher,
    val userSession: AuthStatusChecker,
    val secondHandRepository: SecondHandRepository,
) {

    var currentUrl: String? = null

    companion object {

        /**
         * An empty url returns the given intent untouched. A url containing "tree=" discards the
         * given intent and returns a new ACTION_VIEW intent aimed at the home path of baseUrl. Any
         * other url is set as data on the given intent, which is then returned.
         */
        @JvmStatic
        fun applyUrlToIntent(url: String, intent: Intent, languageResourcesProvider: LocalizedSettings): Intent {
            if (!TextUtils.isEmpty(url)) {
                return if (url.contains("tree=")) {
                    Uri.parse("shopapp://${languageResourcesProvider.baseUrl}/home")
                        .let { uri ->
                            Intent(Intent.ACTION_VIEW).setData(uri)
                        }
                } else {
                    intent.setData(Uri.parse(url))
                }
            }
            return intent
        }
    }

    /**
     * Returns true when the seller-account lookup finishes and false on BusinessException, and it
     * ignores the returned account. Any other exception reaches the caller, so parseIntentUri can
     * throw from the branches that call this.
     */
    suspend fun isShAccount(): Boolean {
        return try {
            println(">>>>> IS SH ACCOUNT ????")
            secondHandRepository.getSellerAccountSuspend()
            true
        } catch (e: BusinessException) {
            false
        }
    }

    /**
     * The flag is true when the lookup fails with BusinessException or the account's
     * hyperWalletEmail is blank. For example, "" or "  " gives true, while a non-blank address
     * gives false.
     */
    suspend fun openSecondHandScreen(navigator: AlroliaActivityNavigator, activity: Activity) {
        try {
            val result: SecondHandUserDataModel = secondHandRepository.getSellerAccountSuspend()
            navigator.applyDeeplinkResult(activity, result.hyperWalletEmail.isBlank())
        } catch (e: BusinessException) {
            navigator.applyDeeplinkResult(activity, true)
        }
    }

    /**
     * Most branches return the result of their navigator call. The IN_APP_BROWSER, OPEN_WALLET,
     * custom-tab, account-area, static-page and second-hand branches return true whatever the
     * navigator does. It suspends because the second-hand branches query the seller account.
     */
    @Suppress("ComplexMethod", "MagicNumber")
    suspend fun parseIntentUri(
        uri: Uri?,
        navigator: AlroliaActivityNavigator,
        localizedSettings: LocalizedSettings,
        activity: Activity,
        shouldInterceptDeeplink: Boolean,
        appPreferences: AppPreferences
    ): Boolean {

        // A null uri becomes "", which the start-page preference below routes to the shop page or
        // to campaigns.
        val url = uri?.toString().orEmpty()

        // The value is written on every call and reset to "" when the URL has no "referrer", so a
        // later link never inherits an earlier referrer.
        if (url.contains("referrer")) {
            appPreferences.preferences.saveStringSync("referrer_url", uri.toString())
        } else {
            appPreferences.preferences.saveStringSync("referrer_url", "")
        }

        FirebaseCrashlytics.getInstance().setCustomKey("deeplink_url", url)

        val urlHelper = localizedSettings.urls
        val preferences = urlHelper.sharedPreferences

        // Order matters here. "adj_t=" wins over "shop/secondhand", and both win over the remote
        // list. In that list the first entry whose path is a substring of the URL is used, so a
        // short path placed early shadows longer ones after it.
        val direction = when {
            url.isEmpty() && preferences.isShopStartPage() -> Direction.OPEN_SHOP_PAGE
            url.isEmpty() && !preferences.isShopStartPage() -> Direction.OPEN_CAMPAIGNS
            else -> {
                try {
                    // If this config string is empty, Gson yields null. The dereference in the
                    // list branch then throws, and the catch below turns that into OPEN_CAMPAIGNS,
                    // as it does for malformed JSON.
                    val directionsConfigStr = urlHelper.remoteConfig.getString("and_intents_directions_config")
                    val listModel = Gson().fromJson(directionsConfigStr, DirectionListModel::class.java)
                    when {
                        url.contains("adj_t=") -> {
                            if (url.contains("shopapp://account?adj_t=")) {
                                Direction.MY_ACCOUNT
                            } else {
                                Direction.OPEN_CAMPAIGNS
                            }
                        }
                        url.contains("shop/secondhand") -> {
                            Direction.OPEN_SHOP_PAGE_SECOND_HAND
                        }
                        else -> {
                            listModel.intents.find { intent ->
                                url.contains(intent.path)
                            }?.direction ?: Direction.OPEN_CAMPAIGNS
                        }
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    Direction.OPEN_CAMPAIGNS
                }
            }
        }

        return when (direction) {
            Direction.OPEN_SHOP -> {
                // A last segment of "shop" opens tab index 1. A non-numeric segment with a query
                // searches by that query. A numeric segment opens a product. Everything else
                // searches by landing page.
                val lastSegment = uri?.lastPathSegment?.trim()
                if (lastSegment == "shop") {
                    navigator.shouldInterceptDeeplink(activity, 1)
                } else if (uri?.query.isNullOrEmpty().not() && lastSegment != null && TextUtils.isDigitsOnly(lastSegment).not()) {
                    navigator.openSearchResults(activity, uri?.query?.replace("?", "").orEmpty())
                } else if (lastSegment != null && TextUtils.isDigitsOnly(lastSegment)) {
                    // a single digit in front of "-<id>" in the path is the country prefix
                    val countryPrefix = uri?.path?.replace("-$lastSegment", "")?.trim()
                    val productId = if (countryPrefix != null && TextUtils.isDigitsOnly(countryPrefix) && countryPrefix.length == 1) {
                        countryPrefix + "_" + lastSegment
                    } else {
                        "1_$lastSegment"
                    }
                    navigator.openProductDetailsById(activity, productId)
                } else {
                    navigator.openSearchResults(
                        activity,
                        "landing-page-id=" + uri?.lastPathSegment
                    )
                }
            }
            Direction.OPEN_CAMPAIGNS -> {
                // The id from segment 1 takes priority over the one from segment 2. For
                // "/c/123/456" the segments are ["c","123","456"], so product "1_123" opens. When
                // both ids are empty, or the path is empty, tab index 0 is used instead.
                if (uri?.path.isNullOrEmpty().not()) {
                    val productId = extractPrimaryId(uri?.pathSegments.orEmpty())
                    // A null prefix makes extractSecondaryId fall back to "1_".
                    val landingPageId = extractSecondaryId(countryPrefix = null, uri?.pathSegments.orEmpty())

                    if (productId.isNotEmpty() || landingPageId.isNotEmpty()) {
                        if (productId.isNotEmpty()) {
                            return navigator.openProductDetailsById(activity, productId)
                        } else {
                            return navigator.openSearchResults(activity, landingPageId)
                        }
                    }
                }

                navigator.shouldInterceptDeeplink(activity, 0)
            }
            Direction.IN_APP_BROWSER -> {
                // Only this exact URL is swapped for the localized orders page. Any other URL is
                // shown as received, and the toolbar follows shouldInterceptDeeplink.
                val link = if (url == "shopapp://myorders") {
                    urlHelper.getUrlWithFallback(localizedSettings.language.name, UrlKey.ORDERS)
                } else {
                    url
                }
                navigator.openHtmlPage(
                    activity = activity,
                    urlToShow = link,
                    hasToolbar = shouldInterceptDeeplink
                )
                true
            }
            Direction.OPEN_WALLET -> {
                navigator.openHtmlPage(
                    activity = activity,
                    urlToShow = urlHelper.getUrlWithFallback(localizedSettings.language.name, UrlKey.MY_WALLET),
                    hasToolbar = shouldInterceptDeeplink
                )
                true
            }
            Direction.EXTERNAL_BROWSER -> {
                navigator.openUrlInBrowser(activity, url)
            }
            Direction.OPEN_CAMPAIGN_PAGE -> {
                navigator.openCurrentCampaigns(
                    activity,
                    url.substring(url.indexOf("tree=") + "tree=".length).takeIf { url.contains("tree=") } ?: return false
                )
            }
            Direction.OPEN_PDP_PAGE -> {
                addBreadcrumb("campaigns")
                val path = uri?.path.orEmpty()
                // The search for "/" starts at index 6 of the path. For "/campaign/123" it finds
                // index 9, so drop(10) leaves "123". With no such slash, only the leading
                // character is dropped.
                val firstSlashIndex = path.indexOf("/", 6).takeIf { it >= 0 }?.plus(1) ?: 1
                navigator.openProductDetailsById(
                    activity = activity,
                    productId = path.drop(firstSlashIndex)
                )
            }
            Direction.OPEN_PRODUCT_LISTING_PAGE -> {
                addBreadcrumb("campaigns")

                // A known utm_term maps to a fixed prefix, for example "OU" to "2_". An unknown
                // term gives "", so the id stays bare. A missing utm_term gives null, which
                // extractSecondaryId turns into "1_".
                val countryPrefix = if (url.contains("utm_term=")) {
                    val utmTermValue = Regex("[?&]utm_term=([^&]+)").find(url)?.groupValues?.getOrNull(1).orEmpty()
                    when (utmTermValue) {
                        "MP" -> "5_"
                        "OU" -> "2_"
                        "PS" -> "1_"
                        "SH" -> "6_"
                        else -> ""
                    }
                } else {
                    null
                }

                val landingPageId = extractSecondaryId(countryPrefix, uri?.pathSegments.orEmpty())
                val productId = extractPrimaryId(uri?.pathSegments.orEmpty())

                // A segment-2 id opens product details. Otherwise the segment-1 id opens campaign
                // products together with the raw query.
                when {
                    landingPageId.isEmpty() && productId.isEmpty() -> {
                        navigator.shouldInterceptDeeplink(activity, 0)
                    }
                    landingPageId.isNotEmpty() -> navigator.openProductDetailsById(activity, landingPageId)
                    else -> navigator.openCampaignProducts(activity, productId, uri?.query.orEmpty())
                }
            }
            Direction.OPEN_SHOPPING_BAG -> {
                navigator.shouldInterceptDeeplink(activity, 3)
            }
            Direction.OPEN_BRANDS_PAGE -> {
                navigator.shouldInterceptDeeplink(activity, 2)
            }
            Direction.OPEN_SHOP_PAGE -> {
                navigator.shouldInterceptDeeplink(activity, 1)
            }
            Direction.OPEN_SHOP_PAGE_SECOND_HAND -> navigator.openSecondHandOutlet(activity)

            Direction.OPEN_LINK_IN_CUSTOM_TAB -> {
                navigator.openLinkInCustomTab(
                    activity = activity,
                    url = urlHelper.getUrlWithFallback(localizedSettings.language.name, UrlKey.REFER_FRIEND),
                    fromDeeplink = shouldInterceptDeeplink
                )
                true
            }
            Direction.WISH_LIST_PRODUCTS_PAGE -> {
                navigator.openWishListPage(
                    activity = activity,
                    page = WishListFragment.WishListPage.WISH_LIST_PRODUCTS_PAGE
                )
            }
            Direction.WISH_LIST_BRANDS_PAGE -> {
                navigator.openWishListPage(
                    activity = activity,
                    page = WishListFragment.WishListPage.WISH_LIST_BRANDS_PAGE
                )
            }
            Direction.WISH_LIST_CAMPAIGNS_PAGE -> {
                navigator.openWishListPage(
                    activity = activity,
                    page = WishListFragment.WishListPage.WISH_LIST_CAMPAIGNS_PAGE
                )
            }
            Direction.OPEN_UPCOMING_PAGE -> {
                navigator.openUpcomingCampaigns(activity)
            }
            Direction.TRACKING_OPT_OUT -> {
                navigator.openGdprOptOut(activity)
            }
            Direction.OPEN_POSTER_PAGE -> {
                // The poster id is the path from the first "/" at or after index 6, with that
                // slash kept, and "1_" is placed in front.
                val posterId = uri?.path?.let { path ->
                    path.substring(uri.path?.indexOf("/", 6) ?: 1)
                }
                navigator.openPosterCampaign(activity, "1_$posterId")
            }
            Direction.OPEN_MY_SALES -> {
                // Only a German locale with a logged-in user holding a seller account resumes the
                // deep link. Every other case goes to tab index 1, and the branch returns true
                // either way.
                if (localizedSettings.isGerman() && userSession.isLoggedIn()) {
                    if (isShAccount()) {
                        navigator.resumeDeeplink(activity)
                    } else {
                        navigator.shouldInterceptDeeplink(activity, 1)
                    }
                } else {
                    navigator.shouldInterceptDeeplink(activity, 1)
                }
                true
            }
            Direction.OPEN_MY_PROFILE -> {
                // openSecondHandScreen does the navigation itself, so this branch reports true
                // even when that lookup failed.
                if (localizedSettings.isGerman() && userSession.isLoggedIn()) {
                    openSecondHandScreen(navigator, activity)
                } else {
                    navigator.shouldInterceptDeeplink(activity, 1)
                }
                true
            }
            Direction.SELL_A_PRODUCT -> {
                // This uses the same gate as OPEN_MY_SALES, but a seller account leads to
                // handleDeeplink.
                if (localizedSettings.isGerman() && userSession.isLoggedIn()) {
                    if (isShAccount()) {
                        navigator.handleDeeplink(activity)
                    } else {
                        navigator.shouldInterceptDeeplink(activity, 1)
                    }
                } else {
                    navigator.shouldInterceptDeeplink(activity, 1)
                }
                true
            }
            Direction.ORDERS -> {
                navigator.openOrders(activity)
                true
            }
            Direction.CONTACT -> {
                navigator.openHelp(activity)
                true
            }
            Direction.FAQ -> {
                navigator.openFaq(activity)
                true
            }
            Direction.AGB -> {
                navigator.openTermsAndConditions(activity)
                true
            }
            Direction.DATA_PROTECT -> {
                navigator.openDataProtection(activity)
                true
            }
            Direction.ACCOUNT_CONTACT -> {
                navigator.openHelp(activity)
                true
            }
            Direction.MY_ACCOUNT -> {
                navigator.openAccountPage(activity)
                true
            }
            Direction.FAMILY_STAR -> {
                // Unlike the wallet and orders branches, these two pages use fixed URLs rather
                // than localized ones.
                navigator.openHtmlSite(activity, "https://www.shop.example/my-account/wallet/familyStar")
                true
            }
            Direction.GIFTCARDS -> {
                navigator.openHtmlSite(activity, "https://www.shop.example/my-account/wallet/giftcards")
                true
            }
            Direction.SECOND_HAND_ADD_NEW_ITEM -> {
                // This uses the same gate again, but the fallback is tab index 4 and a seller
                // account clears the deep link.
                if (localizedSettings.isGerman() && userSession.isLoggedIn()) {
                    if (isShAccount()) {
                        navigator.clearDeeplink(activity)
                    } else {
                        navigator.shouldInterceptDeeplink(activity, 4)
                    }
                } else {
                    navigator.shouldInterceptDeeplink(activity, 4)
                }
                true
            }
        }
    }

    /**
     * Reads segment 1 and accepts it only if it is empty or consists of digits and underscores. It
     * prepends "1_" unless the id starts with "1_", "2_", "3_" or "5_". So "42" gives "1_42",
     * "2_42" stays as it is, "abc" gives "", and an empty segment gives "1_". A list shorter than
     * two segments gives "" through the caught exception.
     */
    fun extractPrimaryId(pathSegments: List<String>) : String {
        return try {
            pathSegments[1].takeIf { it.isEmpty() || it.contains("^[0-9_]+\$".toRegex()) }?.let { id ->
                if (!id.startsWith("1_") && !id.startsWith("2_") && !id.startsWith("3_") && !id.startsWith("5_")) {
                    "1_$id"
                } else {
                    id
                }
            }.orEmpty()
        } catch (indexOutOfBounds: IndexOutOfBoundsException) {
            ""
        }
    }

    /**
     * Works like extractPrimaryId on segment 2, but an unprefixed id takes countryPrefix, or "1_"
     * when that is null. For example, "5_" with "77" gives "5_77", and "" leaves "77" bare.
     */
    fun extractSecondaryId(countryPrefix: String?, pathSegments: List<String>): String {
        return try {
            pathSegments[2].takeIf { it.isEmpty() || it.contains("^[0-9_]+\$".toRegex()) }?.let { id ->
                val withPrefix = if (!id.startsWith("1_") && !id.startsWith("2_") && !id.startsWith("3_") && !id.startsWith("5_")) {
                    "${countryPrefix ?: "1_"}$id"
                } else {
                    id
                }
                withPrefix
            }.orEmpty()
        } catch (indexOutOfBounds: IndexOutOfBoundsException) {
            ""
        }
    }
}
