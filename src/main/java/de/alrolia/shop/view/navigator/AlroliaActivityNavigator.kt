package de.alrolia.shop.view.navigator

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.provider.Browser
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import de.alrolia.shop.view.navigator.ActivityStarter
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import timber.log.Timber
import dispatchers.AppDispatcher
import com.facebook.drawee.view.SimpleDraweeView
import de.alrolia.shop.category_selection.CategorySelectionActivity
import de.alrolia.shop.common.openCustomTab
import de.alrolia.shop.deeplinking.DeepLinkingParser
import de.alrolia.shop.deeplinking.DeeplinkHandler
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActivity
import de.alrolia.shop.legal_page.LegalPageActivity
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.merchant.FreeShippingThreshold
import de.alrolia.shop.model.response.product.Brand
import de.alrolia.shop.model.response.product.ShippingHolder
import de.alrolia.shop.model.response.sort.SortItem
import de.alrolia.shop.model.utils.LandingPageQuery
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.my_account.rating.RatingActivity
import de.alrolia.shop.premium_campaigns.ui.PremiumCampaignActivity
import de.alrolia.shop.product_details.ProductDetailsActivity
import de.alrolia.shop.use_cases.DeviceTokenStore
import de.alrolia.shop.view.activity.DeliveryCostActivity
import de.alrolia.shop.view.activity.HomePageActivity
import de.alrolia.shop.view.activity.HtmlSitesActivity
import de.alrolia.shop.view.activity.LoginActivity
import de.alrolia.shop.view.activity.LoginPopupActivity
import de.alrolia.shop.view.activity.OnBoardingActivity
import de.alrolia.shop.view.activity.ProductListActivity
import de.alrolia.shop.view.activity.ReturnsActivity
import de.alrolia.shop.view.activity.SecondHandActivity
import de.alrolia.shop.view.activity.TutorialActivity
import de.alrolia.shop.view.fragment.WishListFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.parceler.Parcels as ParcelUtils
import androidx.fragment.app.FragmentActivity as FragmentActivityHost
import utils.Language
import utils.RemoteConfigHelper
import utils.UrlKey
import sync.SyncManager
import app.locale.LocalizedSettings

class AlroliaActivityNavigator(
    private val preferences: AppPreferences,
    private val authUseCase: DeviceTokenStore,
    private val parser: DeepLinkingParser,
    private val languageResources: LocalizedSettings,
    private val remoteConfig: RemoteConfigHelper,
    private val urlProvider: SyncManager,
    private val dispatcher: AppDispatcher
) : ActivityStarter(), DeeplinkHandler {

    /**
     * open the second hand screen
     */
    override fun handleDeeplink(activity: Activity) {
        // Exactly one tab flag is true here, which selects the sell-a-product tab.
        openSecondHand(
            givenActivity = activity,
            openMySales = false,
            openSellAProduct = true,
            openCreateAccount = false,
            openMyOrders = false
        )
    }

    /**
     * Open home page on the given default page
     */
    override fun shouldInterceptDeeplink(activity: Activity?, defaultPage: Int) =
        activity?.let {
            // A BadParcelableException while starting the home page is reported as false instead
            // of being thrown.
            try {
                val bundle = Bundle()
                bundle.putInt("defaultPage", defaultPage)
                ActivityStarter.startAsNewTask(it, HomePageActivity::class.java, bundle, true)
                true
            } catch (e: BadParcelableException) {
                false
            }
        } ?: false

    /**
     * open the second hand screen
     */
    override fun resumeDeeplink(activity: Activity) {
        // Only the my-sales tab flag is set.
        openSecondHand(
            givenActivity = activity,
            openMySales = true,
            openCreateAccount = false,
            openSellAProduct = false,
            openMyOrders = false
        )
    }

    /**
     * open the second hand screen
     */
    override fun applyDeeplinkResult(activity: Activity, success: Boolean?) = openSecondHand(
        givenActivity = activity,
        openCreateAccount = success!!,
        openMySales = false,
        openSellAProduct = false,
        openMyOrders = false
    )
    /**
     * open the second hand screen
     */
    override fun clearDeeplink(activity: Activity) = openSecondHand(
        givenActivity = activity,
        openCreateAccount = false,
        openMySales = false,
        openSellAProduct = false,
        openMyOrders = true
    )

    /**
     * Open appropriate activity after deep link processing:
     * Tutorial, login, onboard, home page.
     *
     * @param givenActivity Activity that is used to start the next activity
     */
    fun openAppropriateScreen(givenActivity: Activity) {
        val baseUrl = languageResources.baseUrl
        var passwordResetDeepLinkProcessed = false
        givenActivity.intent.data?.let {
            val linkPath = it.path?.removePrefix("/")
            // The link host is compared to languageResources.baseUrl, so baseUrl must hold a bare
            // host name, not a full url. In this form the reset code is the last path segment, and
            // the whole query is passed along too.
            if (linkPath != null && linkPath.startsWith("access/reset") && it.host == baseUrl)
                passwordResetDeepLinkProcessed =
                    openResetPassword(givenActivity, it.lastPathSegment, it.query)
            else {
                // Older reset links use a language-specific path segment. Only de, pl and nl have
                // one.
                val resetPasswordPath: String = when (languageResources.language) {
                    Language.de, Language.pl -> "passwort"
                    Language.nl -> "wachtwoord"
                    else -> ""
                }
                val oldPasswordResetDeepLinkPrefix =
                    if (resetPasswordPath.isEmpty()) {
                        ""
                    } else {
                        "$resetPasswordPath/index.php"
                    }
                linkPath?.startsWith(oldPasswordResetDeepLinkPrefix)?.let { isStartsWith ->
                    if (isStartsWith && oldPasswordResetDeepLinkPrefix.isNotEmpty() && it.host == baseUrl)
                        // Old-style reset links carry the reset code in the query parameter "i"
                        // rather than in the path.
                        passwordResetDeepLinkProcessed = openResetPassword(
                            givenActivity,
                            it.getQueryParameter("i"),
                            it.query
                        )
                }
            }
        }
        // A handled password reset link ends here. The tutorial, login and onboarding checks below
        // are skipped, so ChangePasswordActivity opens even before the tutorial has been passed.
        if (passwordResetDeepLinkProcessed) return
        // A missing or blank "tutorialPassed" value sends the user to TutorialActivity, and any
        // deep link in the intent is not handled on this run.
        val tutorialPassed = preferences.preferences.getString("tutorialPassed", "")
        if (!tutorialPassed.isNullOrBlank()) {
            var newsletterUnsubscribeProcessed = false
            val action = givenActivity.intent.action
            givenActivity.intent.data?.let {
                if (action != null && action == Intent.ACTION_VIEW) {
                    val path = it.path?.removePrefix("/")
                    // && binds tighter than ||, so this matches either a newsletter unsubscribe
                    // path or a "login/reset" path. In both cases the host must equal baseUrl, and
                    // only for ACTION_VIEW intents.
                    if (it.host != null && path?.startsWith("account/newsletter/unsubscribe.php") == true && it.host == baseUrl ||
                        it.host == baseUrl && path?.startsWith("login/reset") == true
                    ) {
                        // The parser's current url is preferred; the raw link string is used only
                        // when currentUrl is null.
                        val current = parser.currentUrl
                        newsletterUnsubscribeProcessed =
                            openUrlInBrowser(givenActivity, current ?: it.toString())
                    }
                }
            }
            // The login and onboarding checks run in a coroutine on the injected dispatcher. This
            // method therefore returns before any of these screens has been started.
            if (!newsletterUnsubscribeProcessed) CoroutineScope(dispatcher).launch {
                // The order of checks matters. An unregistered, logged-out user always gets
                // LoginActivity, and onboarding is considered only after that.
                if (!preferences.isRegistered() && !preferences.isLoggedIn())
                    ActivityStarter.startAsNewTask(givenActivity, LoginActivity::class.java, null, true)
                else if (preferences.preferences.getBoolean("onboardingDisplayed", true) &&
                    !preferences.isLoggedIn() && !preferences.isRefresh
                )
                    ActivityStarter.startAsNewTask(givenActivity, OnBoardingActivity::class.java, null, true)
                else
                    if (!parser.parseIntentUri(
                            uri = givenActivity.intent.data,
                            navigator = this@AlroliaActivityNavigator,
                            localizedSettings = languageResources,
                            activity = givenActivity,
                            shouldInterceptDeeplink = true,
                            appPreferences = preferences
                        )
                    )
                        openHomePage(givenActivity)
            }
        } else {
            ActivityStarter.startAsNewTask(givenActivity, TutorialActivity::class.java, null, true)
        }
    }

    /**
     * Open help site in web view
     *
     * @param activity Activity
     */
    fun openHelp(activity: Activity) {
        openHtmlPage(activity, urlProvider.getHelpSiteUrl(), true)
    }

    /**
     * Open terms and conditions in web view
     *
     * @param activity Activity
     */
    fun openTermsAndConditions(activity: Activity) {
        openHtmlPage(
            activity,
            languageResources.urls.getUrlWithFallback(languageResources.language.name, UrlKey.AGB),
            true
        )
    }

    /**
     * Opens FAQ in web view
     *
     * @param activity Activity
     */
    fun openFaq(activity: Activity) {
        openHtmlPage(
            activity,
            languageResources.urls.getUrlWithFallback(languageResources.language.name, UrlKey.FAQ),
            true
        )
    }

    /**
     * Opens orders in web view
     *
     * @param activity Activity
     */
    fun openOrders(activity: Activity) {
        openHtmlPage(
            activity,
            languageResources.urls.getUrlWithFallback(languageResources.language.name, UrlKey.ORDERS),
            true
        )
    }

    /**
     * Open given url in web view
     *
     * @param activity Activity
     * @param urlToShow Site url of site that should be opened
     * @param hasToolbar Is toolbar visible
     */
    fun openHtmlPage(activity: Activity, urlToShow: String, hasToolbar: Boolean) {
        ActivityStarter.start(
            activity,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createDeepLinkArgs(urlToShow, hasToolbar, false),
            false
        )
    }

    /**
     * Open given url in web view with toolbar
     *
     * @param activity Activity
     * @param url Site url of site that should be opened
     */
    fun openHtmlSite(activity: Activity, url: String?) {
        ActivityStarter.start(
            activity,
            HtmlSitesActivity::class.java,
            HtmlSitesActivity.UrlArguments.createDeepLinkArgs(url, true, true),
            false
        )
    }

    /**
     * Open link of campaign
     *
     * @param givenActivity Activity
     * @param campaign Selected campaign
     * @param campaignImageView Image view
     * @param campaignTitleView Title View
     */
    fun openCampaign(
        givenActivity: Activity,
        campaign: Campaign,
        campaignImageView: SimpleDraweeView? = null,
        campaignTitleView: TextView? = null
    ) {
        // The checks run in this order. Shop type 4 and internal or non-endemic promotions open
        // externally before targetType is examined, even when targetType is "campaign".
        if (4 == campaign.target.shopTypeId) {
            openExternalUrl(givenActivity, campaign.target.url)
        } else if (campaign.isInternalPromotion || campaign.isNonEndemicPromotion) {
            openExternalUrl(givenActivity, campaign.target.url)
        } else if ("campaign".equals(campaign.targetType, ignoreCase = true) || campaign.isEndemicPromotion) {
            // PremiumCampaignActivity is chosen only when the campaign has the "premium" flag and
            // the user is a demo user or the remote flag "and_isPremiumCampaignEnabled" is on.
            // Every other case uses ProductListActivity.
            val intent = if (campaign.flags.contains("premium") && (remoteConfig.isDemoUser() || remoteConfig.remoteConfig.getBoolean("and_isPremiumCampaignEnabled"))) {
                Intent(givenActivity, PremiumCampaignActivity::class.java)
            } else {
                Intent(givenActivity, ProductListActivity::class.java)
            }
            // Only endemic promotions derive a query from their target url. All other campaigns
            // pass an empty string.
            val queryUrl: String? = if (campaign.isEndemicPromotion) {
                LandingPageQuery.getLandingPageQuery(campaign.target.url)
            } else ""
            // Poster and endemic campaigns start without shared-element transitions, even when
            // views were passed in.
            if (campaign.isPosterFormat || campaign.isEndemicPromotion) {
                intent.putExtras(ProductListActivity.ProductListExtras.createCampaignArgs(campaign, queryUrl))
                val options = ActivityOptionsCompat.makeBasic().toBundle()
                ContextCompat.startActivity(givenActivity, intent, options)
            } else if (campaignImageView != null && campaignTitleView != null) {
                intent.putExtras(ProductListActivity.ProductListExtras.createCampaignArgs(campaign, queryUrl))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    givenActivity,
                    Pair<View, String>(campaignImageView, ViewCompat.getTransitionName(campaignImageView)),
                    Pair<View, String>(campaignTitleView, ViewCompat.getTransitionName(campaignTitleView))
                ).toBundle()
                ContextCompat.startActivity(givenActivity, intent, options)
            } else {
                // Without views for a transition, the plain argument set is used, keyed by
                // campaign id rather than by the whole campaign.
                ActivityStarter.start(
                    givenActivity,
                    ProductListActivity::class.java,
                    ProductListActivity.ProductListExtras.createArgs(
                        campaignId = campaign.id,
                        queryUrl = queryUrl,
                        hideCategories = false,
                        filterBrand = null
                    ),
                    true
                )
            }
        } else if ("product".equals(campaign.targetType, ignoreCase = true)) {
            val productId = campaign.id
            remoteConfig.isProductDetailsFaceliftEnabled()
            ActivityStarter.start(
                givenActivity,
                ProductDetailsActivity::class.java,
                ProductDetailsActivity.ProductDetailsIntents.createArgsForProduct(
                    productId = productId,
                    campaign = campaign,
                    listSelected = -1,
                    deeplinkUsed = false,
                    sortItem = null
                ),
                true
            )
        }
    }

    /**
     * Open home page with the given poster campaign
     *
     * @param givenActivity Activity
     * @param campaignId String poster campaign id to open
     */
    fun openPosterCampaign(givenActivity: Activity?, campaignId: String): Boolean {
        // False means no activity was available and nothing was started, which lets deep-link
        // callers fall back.
        givenActivity?.let {
            val bundle = Bundle()
            bundle.putInt("defaultPage", 0)
            bundle.putString("campaignPage", "current")
            bundle.putString("posterCampaignId", campaignId)
            ActivityStarter.startAsNewTask(it, HomePageActivity::class.java, bundle, true)
            return true
        }
        return false
    }

    /**
     * Open Current campaigns
     *
     * @param activity Activity
     * @param deeplinkType String deeplinkType should opened
     */
    fun openCurrentCampaigns(activity: Activity?, deeplinkType: String?): Boolean {
        // deeplinkType is not read; every call opens page 0 on the "current" campaigns.
        activity?.let {
            ActivityStarter.start(
                it,
                HomePageActivity::class.java,
                HomePageActivity.HomePageArguments.create(0, "current"),
                true
            )
            return true
        }
        return false
    }

    /**
     * Open Upcoming campaigns
     *
     * @param activity Activity
     */
    fun openUpcomingCampaigns(activity: Activity?): Boolean {
        activity?.let {
            ActivityStarter.startAsNewTask(
                it,
                HomePageActivity::class.java,
                HomePageActivity.HomePageArguments.create(0, "upcoming"),
                true
            )
            return true
        }
        return false
    }

    /** Starts targetActivity from the host; with startClearTop the screens above an existing instance close. */
    fun startActivityFromHost(hostActivity: Activity?, targetActivity: Class<*>, arguments: Bundle?, startClearTop: Boolean) {
        val host = hostActivity ?: return
        val intent = ActivityStarter.createIntent(host, targetActivity, startClearTop)
        if (arguments != null) intent.putExtras(arguments)
        host.startActivity(intent)
    }

    /** Discovering brands starts from the upcoming campaigns, whose cards list their brands. */
    fun openDiscoverBrands(activity: Activity?): Boolean = openUpcomingCampaigns(activity)

    /**
     * Open link of selected page in Wish list fragment
     *
     * @param activity Activity
     * @param page Where should open (Market place, Products or Campaigns)
     */
    fun openWishListPage(activity: Activity?, page: WishListFragment.WishListPage?): Boolean {
        activity?.let {
            val bundle = Bundle()
            bundle.putInt("defaultPage", 2)
            bundle.putInt("campaignPage", page!!.pageIndex())
            ActivityStarter.start(it, HomePageActivity::class.java, bundle, true)
            return true
        }
        return false
    }

    /**
     * Opens data protection page
     *
     * @param activity Activity
     */
    fun openDataProtection(activity: Activity) {
        // German settings open the dedicated legal page. All other languages load the data
        // protection url in the web view.
        if (languageResources.isGerman()) {
            ActivityStarter.start(activity, LegalPageActivity::class.java, true)
        } else {
            openHtmlPage(
                activity,
                languageResources.urls.getUrlWithFallback(languageResources.language.name, UrlKey.DATA_PROTECTION),
                true
            )
        }
    }

    /**
     * Open product details for given product id
     *
     * @param activity Activity
     * @param productId String
     */
    fun openProductDetailsById(activity: Activity?, productId: String): Boolean {
        // deeplinkUsed is true here, unlike openCampaign, where product details are opened with
        // deeplinkUsed false and the campaign attached.
        activity?.let {
            ActivityStarter.start(
                it,
                ProductDetailsActivity::class.java,
                ProductDetailsActivity.ProductDetailsIntents.createArgsForProduct(
                    productId = productId,
                    campaign = null,
                    listSelected = -1,
                    deeplinkUsed = true,
                    sortItem = null,
                ),
                true
            )
            return true
        }
        return false
    }

    /**
     * Open products list for selected campaign
     *
     * @param activity Activity
     * @param campaignId String
     */
    fun openCampaignProducts(activity: Activity?, campaignId: String, filter: String?): Boolean {
        activity?.let {
            // Categories are hidden for campaign product lists opened this way. The optional
            // filter is passed through as the query url.
            ActivityStarter.start(
                it,
                ProductListActivity::class.java,
                ProductListActivity.ProductListExtras.createArgs(
                    campaignId = campaignId,
                    queryUrl = filter,
                    hideCategories = true,
                    filterBrand = null
                ),
                false
            )
            return true
        }
        return false
    }

    /**
     * Search products by search text or category
     *
     * @param activity Activity
     * @param queryUrl String
     */
    fun openSearchResults(activity: Activity?, queryUrl: String): Boolean {
        activity?.let {
            val bundle = Bundle()
            bundle.putBoolean("hide_categories", false)
            bundle.putString("queryUrl", queryUrl.ifEmpty { "" })
            bundle.putBoolean("fromDeepLink", true)
            ActivityStarter.start(it, ProductListActivity::class.java, bundle, true)
            return true
        }
        return false
    }

    /**
     * Open change password screen
     *
     * @param activity Activity
     * @param resetCode Password reset code
     * @param query Query of the reset link
     */
    fun openResetPassword(activity: Activity?, resetCode: String?, query: String?): Boolean {
        activity?.let {
            val bundle = Bundle()
            bundle.putString("reset_code", resetCode)
            bundle.putString("queryUrl", query)
            // The reset code and query are stored even when null, so ChangePasswordActivity must
            // handle missing values.
            ActivityStarter.startAsNewTask(it, ChangePasswordActivity::class.java, bundle, false)
            return true
        }
        return false
    }

    /**
     * Open home page on the second hand outlet category
     *
     * @param activity Activity
     */
    fun openSecondHandOutlet(activity: Activity?): Boolean {
        activity?.let {
            // A BadParcelableException is reported as false, as in shouldInterceptDeeplink. A null
            // activity also gives false.
            return try {
                val bundle = Bundle()
                bundle.putInt("defaultPage", 1)
                bundle.putString("outlet_category_id", "second-hand")
                ActivityStarter.startAsNewTask(it, HomePageActivity::class.java, bundle, true)
                true
            } catch (e: BadParcelableException) {
                false
            }
        }
        return false
    }

    /**
     * Open home page activity on page 4
     *
     * @param activity Activity
     */
    fun openAccountPage(activity: Activity) {
        val bundle = Bundle()
        bundle.putInt("defaultPage", 4)
        ActivityStarter.startAsNewTask(activity, HomePageActivity::class.java, bundle, false)
    }

    /**
     * Open home page activity, second page for logged in users
     *
     * @param activity Activity
     */
    fun openHomePage(activity: Activity) {
        val bundle = Bundle()
        // Logged-in users land on page 1 and everyone else on page 0.
        bundle.putInt("defaultPage", if (preferences.isLoggedIn()) 1 else 0)
        ActivityStarter.startAsNewTask(activity, HomePageActivity::class.java, bundle, false)
    }

    /*
     * open SecondHandActivity to show specific tab.
     * Used tabs are create an account tab, my sales tab, sell a product tab and my orders tab.
     */
    fun openSecondHand(
        givenActivity: Activity,
        openCreateAccount: Boolean = false,
        openMySales: Boolean = false,
        openSellAProduct: Boolean = false,
        openMyOrders: Boolean = false
    ) {
        // All four tab extras are always written, so the receiver sees an explicit false for every
        // tab not requested.
        val intent = Intent(givenActivity, SecondHandActivity::class.java)
        intent.putExtra("OPEN_CREATE_ACCOUNT_TAG", openCreateAccount)
        intent.putExtra("OPEN_MY_SALES", openMySales)
        intent.putExtra("OPEN_SELL_A_PRODUCT", openSellAProduct)
        intent.putExtra("OPEN_MY_ORDERS", openMyOrders)
        givenActivity.startActivity(intent)
    }

    /**
     * Opens url in custom tab, falls back to web view if that fails
     *
     */
    fun openLinkInCustomTab(activity: Activity, url: String, fromDeeplink: Boolean) {
        // Any exception raised while opening the custom tab falls back to the in-app web view for
        // the same url.
        activity.openCustomTab(
            url,
            true,
            { _: Exception -> openHtmlPage(activity, url, fromDeeplink) },
            preferences,
            authUseCase
        )
    }

    /**
     * Open link in browser for url
     *
     * @param activity Activity
     * @param url Url to open, "http://" is prepended if missing
     */
    fun openUrlInBrowser(activity: Activity?, url: String): Boolean {
        if (activity != null && !TextUtils.isEmpty(url)) {
            val browserUrl = if (!url.startsWith("http")) {
                "http://$url"
            } else {
                url
            }
            // Chrome is tried first by package name. If it is not installed,
            // ActivityNotFoundException triggers a second attempt with no package. An exception
            // from that second attempt is not caught here and reaches the caller.
            try {
                startBrowserWithHeaders(activity, "com.android.chrome", browserUrl)
            } catch (e: ActivityNotFoundException) {
                startBrowserWithHeaders(activity, null, browserUrl)
            }
            // Returns true once a browser start was attempted. Returns false only when the
            // activity is null or the url is empty, and nothing is started then.
            return true
        }
        return false
    }

    /**
     * Open url in browser, with the auth headers of the app for https urls of the shop host
     */
    fun startBrowserWithHeaders(
        activity: Activity,
        packageName: String?,
        url: String,
    ) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .setPackage(packageName)
        if ("https".equals(uri.scheme, ignoreCase = true) &&
            uri.host.equals(languageResources.baseUrl, ignoreCase = true)
        ) {
            val bundle = Bundle()
            bundle.putString("x-auth-device-token", authUseCase.getDeviceToken())
            bundle.putString("x-auth-refresh-id", preferences.getRefreshId())
            bundle.putString("api-device", "android")
            intent.putExtra(Browser.EXTRA_HEADERS, bundle)
        }
        activity.startActivity(intent)
    }

    /**
     * Open link for gdpr opt out in home page (and display gdpr opt out dialog)
     *
     * @param activity Activity
     */
    fun openGdprOptOut(activity: Activity?): Boolean {
        activity?.let {
            val bundle = Bundle()
            bundle.putInt("defaultPage", 0)
            bundle.putBoolean("gdprOptOut", true)
            ActivityStarter.startAsNewTask(it, HomePageActivity::class.java, bundle, true)
            return true
        }
        return false
    }



    /**
     * Opens the given screen with the given extras
     *
     * @param context Activity
     * @param cls screen to open
     * @param bundle extras, may be null
     * @param skipAnimation true to open it without the transition animation
     */
    fun openActivity(context: Activity, cls: Class<*>, bundle: Bundle?, skipAnimation: Boolean) =
        ActivityStarter.start(context, cls, bundle, skipAnimation)

    /**
     * Opens the given screen without extras
     */
    fun openActivity(context: Activity, cls: Class<*>, skipAnimation: Boolean) =
        ActivityStarter.start(context, cls, skipAnimation)

    /**
     * Opens the given screen on a cleared task, so back does not return to the current one
     *
     * @param finish true to finish the given activity as well
     */
    fun replaceActivity(activity: Activity, cls: Class<*>, bundle: Bundle?, finish: Boolean) =
        ActivityStarter.startAsNewTask(activity, cls, bundle, finish)

    /**
     * Opens the returns screen
     */
    fun openReturnsActivity(activity: Activity, skipAnimation: Boolean) =
        ActivityStarter.start(activity, ReturnsActivity::class.java, skipAnimation)

    /**
     * Opens the rating screen
     */
    fun openRatingActivity(activity: Activity, skipAnimation: Boolean) =
        ActivityStarter.start(activity, RatingActivity::class.java, skipAnimation)

    /**
     * Opens the static html page with the given site extras (see HtmlSitesActivity)
     */
    fun openHtmlSitesActivity(activity: Activity, bundle: Bundle?) =
        ActivityStarter.start(activity, HtmlSitesActivity::class.java, bundle, false)

    /**
     * Opens the imprint in the web view
     */
    fun openImprint(activity: Activity) = openHtmlSite(activity, languageResources.imprintUrl)

    /**
     * Opens the home page on the given page, as the only screen of the task
     *
     * @param page home page to show (0 shop, 1 campaigns ...)
     */
    fun goToShop(activity: Activity, page: Int) {
        val bundle = Bundle()
        bundle.putInt("defaultPage", page)
        ActivityStarter.startAsNewTask(activity, HomePageActivity::class.java, bundle, true)
    }

    /**
     * Opens the system settings page of this app (e.g. to grant a permission that was denied)
     */
    fun openSettingsApp(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        /**
         * Open category selection activity where user can search for category (or select / deselect)
         *
         * @param activity ProductListActivity
         * @param categories Categories for selection
         * @param checkedCategories Already selected categories
         */
        fun openCategorySelection(
            activity: ProductListActivity,
            categories: List<*>?,
            checkedCategories: List<*>?
        ) {
            // Null lists become empty lists, so both extras are always present for
            // CategorySelectionActivity.
            val selectedCategories = categories ?: emptyList<Any>()
            val selectedCategory = checkedCategories ?: emptyList<Any>()

            val categoryArgs = Bundle().apply {
                putParcelable("categories", ParcelUtils.wrap(selectedCategories))
                putParcelable("filterCategories", ParcelUtils.wrap(selectedCategory))
            }

            ActivityStarter.startForResult(activity, CategorySelectionActivity::class.java, categoryArgs, 5, false)
        }

        /**
         * Open delivery cost screen
         *
         * @param activity ProductDetailsActivity
         * @param shippingHolder Shipping information for the product
         * @param isMarketPlace Whether the product is sold on the marketplace
         * @param freeShippingThreshold Free shipping threshold for the product
         */
        fun openDeliveryCost(activity: ProductDetailsActivity, shippingHolder: ShippingHolder, isMarketPlace: Boolean, freeShippingThreshold: FreeShippingThreshold) {
            val shippingArgs =  Bundle().apply {
                putParcelable("key_free_shipping_threshold", ParcelUtils.wrap(freeShippingThreshold))
                putParcelable("key_variant_shipping_holder", ParcelUtils.wrap(shippingHolder))
                putBoolean("key_is_marketplace", isMarketPlace)
            }
            ActivityStarter.start(activity, DeliveryCostActivity::class.java, shippingArgs, false)
        }

        /**
         * Display login popup with the given text
         * @param activity Activity
         * @param text Text shown in the popup
         */
        fun openLoginPopup(activity: Activity, text: String?) {
            val bundle = Bundle()
            // A null text is stored as an empty string, so the popup always receives the "text"
            // extra.
            bundle.putString("text", text ?: "")
            ActivityStarter.startForResult(activity, LoginPopupActivity::class.java, bundle, 7, false)
        }

        /**
         * Open product details activity for given product id
         *
         * @param activity Activity
         * @param productId String
         * @param campaign Campaign
         * @param listSelected Int
         * @param sourceScreen String selected source screen (used for click analysis)
         */
        fun openProductDetails(
            activity: Activity,
            productId: String?,
            campaign: Campaign?,
            listSelected: Int,
            selectedProduct: ProductRetrievalModel?,
            similarProductIds: List<String?>?,
            sortItem: SortItem?,
            filterBrands: List<String?>?,
            filterCategories: List<String?>?,
            filterColors: List<String?>?,
            filterSizes: List<String?>?,
            sourceScreen: String?
        ) {
            ActivityStarter.start(
                activity,
                ProductDetailsActivity::class.java,
                ProductDetailsActivity.ProductDetailsIntents.createArgs(
                    productId,
                    campaign,
                    listSelected,
                    selectedProduct,
                    similarProductIds,
                    sortItem,
                    filterBrands,
                    filterCategories,
                    filterColors,
                    filterSizes,
                    sourceScreen
                ),
                false
            )
        }

        /*
         * open ProductDetailsActivity with productId as productId and with selectedProduct initialized from openingUrl
         */
        fun openProductByIdentifier(activity: FragmentActivityHost, productId : String?, openingUrl: String?) {
            // Only the product id and a retrieval model built from the opening url's landing page
            // query are passed; every filter and list argument is null.
            openProductDetails(
                activity,
                productId,
                null,
                -1,
                ProductRetrievalModel.getProductRetrievalModelCampaign(LandingPageQuery.getLandingPageQuery(openingUrl)),
                null,
                null,
                null,
                null,
                null,
                null,
                sourceScreen = null
            )
        }

        /*
         * open ProductListActivity for filtering by brand
         */
        fun openBrandProducts(activity: Activity, brand: Brand) {
            val bundle = Bundle()
            bundle.putBoolean("hide_categories", false)
            bundle.putParcelable("filterBrand", ParcelUtils.wrap(brand))
            ActivityStarter.start(activity, ProductListActivity::class.java, bundle, false)
        }

        /**
         * Open url in the default browser app
         *
         * @param givenActivity Activity
         * @param url Url to open
         */
        fun openExternalUrl(givenActivity: Activity, url: String?) {
            try {
                // resolve the default browser with a probe url
                val probeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com"))
                // The probe url resolves which app handles plain http links by default. The target
                // url is then bound to that app's package so it opens there directly. If nothing
                // or only the chooser resolves, the package stays null and the system chooses.
                val info = givenActivity.packageManager.resolveActivity(probeIntent, PackageManager.MATCH_DEFAULT_ONLY)
                val handlers = givenActivity.packageManager.queryIntentActivities(probeIntent, PackageManager.MATCH_DEFAULT_ONLY)
                val defaultPackage = info?.activityInfo?.packageName
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.setPackage(defaultPackage?.takeIf { pkg -> handlers.any { h -> h.activityInfo?.packageName == pkg } })
                givenActivity.startActivity(intent)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        /**
         * Open home page on the wish list products page
         *
         * @param activity Activity
         */
        fun openWishList(activity: FragmentActivityHost) {
            val wishListPageType = WishListFragment.WishListPage.WISH_LIST_PRODUCTS_PAGE
            val bundle = Bundle()
            bundle.putInt("defaultPage", 2)
            bundle.putInt("campaignPage", wishListPageType.pageIndex())
            val intent = ActivityStarter.createIntent(activity, HomePageActivity::class.java, false)
            intent.addFlags(0x14000000)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
