package de.alrolia.shop.model.tracking

import android.support.v4.media.a_2
import androidx.compose.animation.i_2
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.PreferencesStore
import de.alrolia.shop.model.tracking.events.BrandAddedToWishlistEvent
import de.alrolia.shop.model.tracking.events.InvitePageDisplayedEvent
import de.alrolia.shop.model.tracking.events.LandingPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.LoginEvent
import de.alrolia.shop.model.tracking.events.NotificationPermissionGrantedEvent
import de.alrolia.shop.model.tracking.events.Platform
import de.alrolia.shop.model.tracking.events.ProductClickedEvent
import de.alrolia.shop.model.tracking.events.ProductEvent
import de.alrolia.shop.model.tracking.events.ProductListingPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.PushNotificationClickedEvent
import de.alrolia.shop.model.tracking.events.ScreenSize
import de.alrolia.shop.model.tracking.events.ShareProductEvent
import de.alrolia.shop.model.tracking.events.ShoppingFeedDisplayedEvent
import de.alrolia.shop.model.tracking.events.TeaserClickedEvent
import de.alrolia.shop.model.tracking.events.TeaserDisplayedEvent
import de.alrolia.shop.model.tracking.model.Consents
import de.alrolia.shop.model.tracking.model.ProductSummary
import de.alrolia.shop.model.utils.hashId as sha256Hex
import tl.CmsResponse
import utils.Language
import app.locale.LocalizedSettings
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID

/**
 * Process-wide singleton. Every event built here shares the same session id, breadcrumb list,
 * current screen and Platform instance. The lateinit fields must be assigned before any factory
 * method runs, or the first read throws UninitializedPropertyAccessException.
 */
object TrackingEventFactory {

    /**
     * Public so it can be assigned from outside. It must be set before any event reads it.
     */
    lateinit var screenSize: ScreenSize
    private lateinit var platform: Platform
    /**
     * buildConsents reads its language to pick the consent set, so it must be assigned before the
     * first event is built.
     */
    lateinit var languageResourcesProvider: LocalizedSettings
    private lateinit var sharedPreferences: AppPreferences
    private lateinit var persistentSharedPreferences: PreferencesStore
    /**
     * Generated once, when the object is first loaded. It stays the same for the rest of the
     * process unless reassigned.
     */
    var sessionId: String = UUID.randomUUID().toString()
    /**
     * Shared and mutable. Some events pass this list as it is, including empty entries, while
     * others pass a filtered copy without the empty strings.
     */
    val breadcrumbs = ArrayList<String>()

    fun addBreadcrumb(breadcrumb: String) {
        breadcrumbs.add(breadcrumb)
    }

    /**
     * Overwrites the newest entry, or appends when the list is empty, so the list never ends up
     * empty after this call.
     */
    fun replaceLastBreadcrumb(value: String) {
        if (breadcrumbs.isNotEmpty()) {
            breadcrumbs[breadcrumbs.lastIndex] = value
        } else {
            breadcrumbs.add(value)
        }
    }

    /**
     * Keeps only the oldest entry, e.g. [a, b, c] becomes [a]. An empty list stays empty.
     */
    fun trimBreadcrumbs() {
        if (breadcrumbs.isNotEmpty()) {
            val first = breadcrumbs[0]
            breadcrumbs.clear()
            breadcrumbs.add(first)
        }
    }

    /**
     * Null until a screen is set. Most events send it as is, and only
     * notificationPermissionGranted substitutes a fallback.
     */
    var currentScreen: String? = null

    var sessionStartTime = 0L

    /**
     * Empty breadcrumbs are dropped here. The language, identificator and experiments are read
     * from the preferences at call time, not cached.
     */
    fun createListingEvent(tags: Set<String>, pageViewId: String) = InvitePageDisplayedEvent(
        tags,
        i_2.d().uppercase(Locale.getDefault()),
        getSharedPreferences().customerIdentificator(),
        sessionId,
        a_2.a(),
        pageViewId,
        getSharedPreferences().experiments().toList(),
        breadcrumbs.filter { it.isNotEmpty() },
        getPlatform(),
        buildConsents(),
        currentScreen,
        buildSourceId()
    )

    /**
     * Passes the breadcrumb list unfiltered, and takes the device id from the shared Platform
     * rather than from the preferences.
     */
    fun landingPageDisplayed(
        landingPage: String,
        pageViewId: String
    ) = LandingPageDisplayedEvent(
        landingPage,
        getSharedPreferences().language().name.uppercase(Locale.getDefault()),
        deviceId = getPlatform().deviceId,
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = pageViewId,
        breadcrumbs = breadcrumbs,
        platform = getPlatform(),
        consents = buildConsents(),
        ctaPosition = currentScreen,
        sourceId = buildSourceId()
    )

    /**
     * Like landingPageDisplayed, this passes the breadcrumb list unfiltered.
     */
    fun login(customerId: String, email: String, loginMethod: String?, pageViewId: String) = LoginEvent(
        customerEmail = email,
        customerId = customerId,
        loginMethod = loginMethod,
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = pageViewId,
        platform = getPlatform(),
        experiments = getSharedPreferences().experiments().toList(),
        breadcrumbs = breadcrumbs,
        consents = buildConsents(),
        sourceId = buildSourceId()
    )

    /**
     * Reported as granted only when the caller says so and the stored notification state is
     * exactly "enabled". ctaPosition falls back to the stored screen name, and then to "" when
     * both are null.
     */
    fun notificationPermissionGranted(pageViewId: String, permissionGranted: Boolean) = NotificationPermissionGrantedEvent(
        permissionGranted = permissionGranted && getSharedPreferences().notificationsState() == "enabled",
        ctaPosition = currentScreen ?: getSharedPreferences().screenName().orEmpty(),
        pageViewId = pageViewId,
        firingMethod = i_2.d().uppercase(),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        platform = getPlatform(),
        experiments = getSharedPreferences().experiments().toList(),
        breadcrumbs = breadcrumbs,
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        sourceId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The image URL keeps only what follows the first .de shop domain match, then the .pl one. If
     * neither occurs, the URL passes through unchanged. Slot locations arrive zero-based and are
     * sent one-based, e.g. slot 0 is sent as 1. A null secondary slot stays null.
     */
    fun teaserClicked(
        productName: String,
        product_url: String,
        primaryTeaserSlotLocation: Int,
        secondaryTeaserSlotLocation: Int?,
        teaser_id: String?,
        teaser_type: String?
    ) = TeaserClickedEvent(
        "oneshop-teaser-clicked",
        titleTeaser = productName,
        imageUrl = product_url.substringAfter("alrolia.de", product_url.substringAfter("alrolia.pl", product_url)),
        primarySlotLocation = primaryTeaserSlotLocation + 1,
        secondarySlotLocation = secondaryTeaserSlotLocation?.plus(1),
        teaserID = teaser_id,
        teaserCategory = currentScreen,
        firingMethod = i_2.d().uppercase(Locale.getDefault()),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        teaserType = teaser_type,
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        experiments = getSharedPreferences().experiments().toList(),
        sourceId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The brand position is sent exactly as given. Unlike the teaser slots, it is not shifted by
     * one.
     */
    fun brandAddedToWishlist(position: Int, brandId: String, pageViewId: String) = BrandAddedToWishlistEvent(
        ctaPosition = currentScreen,
        firingMethod = i_2.d().uppercase(),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = pageViewId,
        experiments = getSharedPreferences().experiments().toList(),
        breadcrumbs = breadcrumbs,
        platform = getPlatform(),
        sourceId = buildSourceId(),
        brand_id = brandId,
        brand_position = position,
        consents = buildConsents()
    )

    /**
     * The event name, and whether carouselType is sent, depend on addedToWishlist. A removal
     * always sends null for carouselType. Quantity is fixed at 1.
     */
    fun productWishlistChanged(
        productId: String,
        supProductId: String,
        availability: String,
        currency: String,
        price: Double,
        discountPrice: Double,
        pageViewId: String,
        addedToWishlist: Boolean,
        carouselType: String,
        productName: String
    ) = ProductEvent(
        if (addedToWishlist) "product-added-to-wishlist" else "product-removed-from-wishlist",
        ProductSummary(
            productId = productId,
            variantId = supProductId,
            name = productName,
            availability = availability,
            currency = if (currency == "EUR" || currency == "PLN") currency else "EUR",
            price = price,
            discountPrice = discountPrice,
            quantity = 1
        ),
        if (addedToWishlist) carouselType else null,
        currentScreen,
        i_2.d().uppercase(Locale.getDefault()),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = pageViewId,
        experiments = getSharedPreferences().experiments().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        sourceId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * firingMethod here comes from the stored language, not from i_2.d() as in most other events.
     */
    fun productClicked(
        productId: String,
        supProductId: String,
        position: Int,
        pageViewId: String,
        carouselType: LinkedHashSet<String>
    ) = ProductClickedEvent(
        productId = productId,
        variantId = supProductId,
        position = position,
        categoryName = currentScreen,
        firingMethod = getSharedPreferences().language().name.uppercase(Locale.getDefault()),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = pageViewId,
        experiments = getSharedPreferences().experiments().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        sourceId = buildSourceId(),
        consents = buildConsents(),
        carouselType = carouselType
    )

    /**
     * The ordering is normalized, with a missing, blank or default value becoming "popularity".
     * The referrer is stored on the shared Platform before the event is built.
     */
    fun productListingPageDisplayed(
        totalCount: Int,
        displayedProducts: List<ProductSummary>,
        page: Int,
        sortOrder: String?,
        query: Set<String>,
        categoryId: String?,
        referrer: String,
        filters: Set<String>
    ): ProductListingPageDisplayedEvent {
        val firingMethod = getSharedPreferences().language().name.uppercase(Locale.getDefault())
        // This sets referrer on the shared Platform instance, so the value is also carried by
        // every later event until something overwrites it. An empty referrer clears it to null.
        getPlatform().referrer = referrer.ifEmpty { null }
        return ProductListingPageDisplayedEvent(
            totalCount = totalCount,
            displayedProducts = displayedProducts,
            page = page,
            // A missing, blank or default ranking is reported as "popularity"
            sortOrder = if (sortOrder.isNullOrBlank() || sortOrder == "osranking-desc") "popularity" else sortOrder,
            query = query,
            filters = filters,
            categoryName = currentScreen,
            firingMethod = firingMethod,
            customerIdentificator = getSharedPreferences().customerIdentificator(),
            sessionId = sessionId,
            shopSessionId = a_2.a(),
            firstLanding = true,
            pageViewId = categoryId,
            experiments = getSharedPreferences().experiments().toList(),
            breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
            platform = getPlatform(),
            sourceId = buildSourceId(),
            consents = buildConsents()
        )
    }

    /**
     * screenHash is sha256Hex of currentScreen. It is null whenever currentScreen is null, and
     * categoryName then carries null too.
     */
    fun shareProduct(pageViewId: String, productId: String, productVariantId: String?) = ShareProductEvent(
        screenHash = currentScreen?.sha256Hex(),
        categoryName = currentScreen,
        firingMethod = i_2.d().uppercase(Locale.getDefault()),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        productId = productId,
        variantId = productVariantId,
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = pageViewId,
        experiments = getSharedPreferences().experiments().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        sourceId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The device id passed in wins when it is non-empty. Otherwise the shared Platform's id is
     * used. The change goes into a copy, so the shared Platform keeps its own deviceId for later
     * events.
     */
    fun pushNotificationClicked(campaignId: String?, deeplink: String, deviceId: String) = PushNotificationClickedEvent(
        deeplink = deeplink,
        ctaPosition = currentScreen,
        firingMethod = getSharedPreferences().language().name.uppercase(Locale.getDefault()),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = campaignId,
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform().copy(
            deviceId = deviceId.ifEmpty { getPlatform().deviceId }
        ),
        sourceId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The apply below writes referrer into the shared Platform instance, as
     * productListingPageDisplayed does. An empty referrer resets it to null for this and later
     * events.
     */
    fun shoppingFeedDisplayed(cmsResponse: CmsResponse, pageViewId: String, referrer: String) = ShoppingFeedDisplayedEvent(
        cmsResponse.id,
        cmsResponse.name,
        categoryName = currentScreen,
        firingMethod = i_2.d().uppercase(Locale.getDefault()),
        customerIdentificator = getSharedPreferences().customerIdentificator(),
        sessionId = sessionId,
        shopSessionId = a_2.a(),
        firstLanding = true,
        pageViewId = pageViewId,
        experiments = getSharedPreferences().experiments().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform().apply { this.referrer = referrer.ifEmpty { null } },
        sourceId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * Passes the breadcrumb list unfiltered. As in shoppingFeedDisplayed, the referrer is written
     * into the shared Platform, not into a copy.
     */
    fun teaserDisplayed(pageViewId: String, referrer: String, teasers: List<String>) = TeaserDisplayedEvent(
        teasers,
        currentScreen,
        i_2.d().uppercase(Locale.getDefault()),
        sessionId,
        a_2.a(),
        pageViewId,
        getSharedPreferences().customerIdentificator(),
        breadcrumbs,
        getPlatform().apply { this.referrer = referrer.ifEmpty { null } },
        experiments = getSharedPreferences().experiments().toList(),
        sourceId = buildSourceId(),
        firstLanding = true,
        consents = buildConsents()
    )

    /**
     * This and the two getters below throw UninitializedPropertyAccessException if their lateinit
     * field has not been assigned yet.
     */
    fun getPersistentSharedPreferences(): PreferencesStore {
        return persistentSharedPreferences
    }

    fun getPlatform(): Platform {
        return platform
    }

    fun getSharedPreferences(): AppPreferences {
        return sharedPreferences
    }

    /**
     * Only the middle part varies. It is i_2.d() lowercased with the default locale, wrapped in a
     * fixed prefix and the ":app-android" suffix.
     */
    fun buildSourceId() = "alrolia.${i_2.d().lowercase(Locale.getDefault())}:app-android"

    // Reads the stored consent flags that apply to the current market
    fun buildConsents(): Consents {
        val consents: Consents
        // Each market reads its own set of consent keys. A key that was never stored counts as not
        // accepted, because every read defaults to false. Only the de branch sets adjust, and it
        // takes that value from adjustConsentAccepted() rather than a raw key.
        when (languageResourcesProvider.language) {
            Language.de -> {
                consents = Consents(
                    adjust = getPersistentSharedPreferences().adjustConsentAccepted(),
                    usercentricsConsentManagementPlatform = getPersistentSharedPreferences().preferences.getBoolean("isUsercentricsConsentManagementPlatformAccepted", false),
                    sentry = getPersistentSharedPreferences().preferences.getBoolean("isSentryConsentAccepted", false),
                    alroliaInterneTracking1 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking1ConsentAccepted", false),
                    alroliaInterneTracking2 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking2ConsentAccepted", false),
                    emarsys = getPersistentSharedPreferences().preferences.getBoolean("isEmarsysConsentAccepted", false),
                    microsoftAdvertising = getPersistentSharedPreferences().preferences.getBoolean("isMicrosoftAdvertisingConsentAccepted", false),
                    googleAds = getPersistentSharedPreferences().preferences.getBoolean("isGoogleAdsConsentAccepted", false),
                    pinterest = getPersistentSharedPreferences().preferences.getBoolean("isPinterestConsentAccepted", false),
                    zenloop = getPersistentSharedPreferences().preferences.getBoolean("isZenloopConsentAccepted", false),
                    googleAdManager = getPersistentSharedPreferences().preferences.getBoolean("isGoogleAdManagerConsentAccepted", false),
                    nitro = getPersistentSharedPreferences().preferences.getBoolean("isNitroConsentAccepted", false)
                )
            }
            Language.pl -> {
                consents = Consents(
                    usercentricsConsentManagementPlatform = getPersistentSharedPreferences().preferences.getBoolean("isUsercentricsConsentManagementPlatformAccepted", false),
                    alroliaInterneTracking1 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking1ConsentAccepted", false),
                    alroliaInterneTracking2 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking2ConsentAccepted", false),
                    emarsys = getPersistentSharedPreferences().preferences.getBoolean("isEmarsysConsentAccepted", false),
                    microsoftAdvertising = getPersistentSharedPreferences().preferences.getBoolean("isMicrosoftAdvertisingConsentAccepted", false),
                    googleAds = getPersistentSharedPreferences().preferences.getBoolean("isGoogleAdsConsentAccepted", false),
                    pinterest = getPersistentSharedPreferences().preferences.getBoolean("isPinterestConsentAccepted", false),
                    googleAnalytics = getPersistentSharedPreferences().preferences.getBoolean("isGoogleAnalyticsConsentAccepted", false),
                    facebookPixel = getPersistentSharedPreferences().preferences.getBoolean("isFacebookPixelConsentAccepted", false),
                    taboola = getPersistentSharedPreferences().preferences.getBoolean("isTaboolaConsentAccepted", false),
                    convertiser = getPersistentSharedPreferences().preferences.getBoolean("isConvertiserConsentAccepted", false),
                    wpAds = getPersistentSharedPreferences().preferences.getBoolean("isWPAdsConsentAccepted", false),
                    tradeDoubler = getPersistentSharedPreferences().preferences.getBoolean("isTradeDoublerConsentAccepted", false),
                    inis = getPersistentSharedPreferences().preferences.getBoolean("isInisConsentAccepted", false),
                    agora = getPersistentSharedPreferences().preferences.getBoolean("isAgoraConsentAccepted", false),
                    rtbHouse = getPersistentSharedPreferences().preferences.getBoolean("isRTBHouseConsentAccepted", false),
                    playlink = getPersistentSharedPreferences().preferences.getBoolean("isPlaylinkConsentAccepted", false),
                    pushPushGo = getPersistentSharedPreferences().preferences.getBoolean("isPushPushGoConsentAccepted", false),
                    tikTok = getPersistentSharedPreferences().preferences.getBoolean("isTikTokConsentAccepted", false),
                    g_360 = getPersistentSharedPreferences().preferences.getBoolean("is360ConsentAccepted", false)
                )
            }
            Language.nl -> {
                consents = Consents(
                    usercentricsConsentManagementPlatform = getPersistentSharedPreferences().preferences.getBoolean("isUsercentricsConsentManagementPlatformAccepted", false),
                    alroliaInterneTracking1 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking1ConsentAccepted", false),
                    alroliaInterneTracking2 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking2ConsentAccepted", false),
                    emarsys = getPersistentSharedPreferences().preferences.getBoolean("isEmarsysConsentAccepted", false),
                    zenloop = getPersistentSharedPreferences().preferences.getBoolean("isZenloopConsentAccepted", false),
                    googleAds = getPersistentSharedPreferences().preferences.getBoolean("isGoogleAdsConsentAccepted", false),
                    pinterest = getPersistentSharedPreferences().preferences.getBoolean("isPinterestConsentAccepted", false),
                    bingAds = getPersistentSharedPreferences().preferences.getBoolean("isBingAdsConsentAccepted", false),
                    awin = getPersistentSharedPreferences().preferences.getBoolean("isAwinConsentAccepted", false),
                    sovendus = getPersistentSharedPreferences().preferences.getBoolean("isSovendusConsentAccepted", false),
                    facebookPixel = getPersistentSharedPreferences().preferences.getBoolean("isFacebookPixelConsentAccepted", false),
                    metaRetargeting = getPersistentSharedPreferences().preferences.getBoolean("isMetaRetargetingConsentAccepted", false),
                    sentry = getPersistentSharedPreferences().preferences.getBoolean("isSentryConsentAccepted", false)
                )
            }
            else -> {
                // Languages other than de, pl and nl get a Consents with every field left at its
                // constructor default.
                consents = Consents()
            }
        }
        return consents
    }
}
