/*
 * Builds analytics event objects for shop screens and user actions. All builders draw on state
 * held in this singleton: the platform and both preference stores must be assigned before any
 * builder runs, and the session id, breadcrumb list and currentScreen stay mutable between calls.
 * Each builder fills the common fields and then adds its own event-specific ones. The common
 * fields are visitor id, session id, occurredAt from a_2.a(), newPageView true, page variant ids
 * from the stored test-group set, breadcrumbs, platform, consents and the source id. Several
 * builders write the referrer onto the shared platform, so later events built from getPlatform()
 * carry that value until the next write.
 */
package de.alrolia.shop.model.tracking

import android.support.v4.media.a_2
import de.alrolia.shop.model.tracking.TrackingCountry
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
import de.alrolia.shop.model.tracking.model.ListingProduct
import de.alrolia.shop.model.tracking.model.ProductSummary
import de.alrolia.shop.model.tracking.model.QueryItem
import de.alrolia.shop.model.tracking.model.TeaserEventModel
import de.alrolia.shop.model.utils.hashId as sha256Hex
import tl.CmsResponse
import utils.Language
import app.locale.LocalizedSettings
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID

object TrackingEventFactory {

    lateinit var screenSize: ScreenSize
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     * getPlatform() returns this same instance, so referrer writes made through it stay on it.
     */
    internal lateinit var platform: Platform
    /**
     * Only buildConsents reads this, and it uses the language to choose which consent flags to
     * collect.
     */
    lateinit var languageResourcesProvider: LocalizedSettings
    /**
     * This store supplies the visitor id, language, test groups, notification status and user id.
     * It must be assigned before any builder runs.
     */
    internal lateinit var sharedPreferences: AppPreferences
    /**
     * This store supplies the consent flags read by buildConsents. It is separate from
     * sharedPreferences.
     */
    internal lateinit var persistentSharedPreferences: PreferencesStore
    /**
     * A random UUID is generated once, when the object is first loaded. Because this is a var, it
     * can be replaced, and every later event picks up the new value.
     */
    var sessionId: String = UUID.randomUUID().toString()
    /**
     * This is a shared mutable trail. Builders that call filter send a new list without empty
     * entries, while landingPageDisplayed, login, notificationPermissionGranted,
     * brandAddedToWishlist and teaserDisplayed are handed this list itself, empties included.
     */
    val breadcrumbs = ArrayList<String>()

    /**
     * The breadcrumb is appended without any check, so duplicates and empty strings are kept.
     */
    fun addBreadcrumb(breadcrumb: String) {
        breadcrumbs.add(breadcrumb)
    }

    /**
     * The last entry is overwritten, or the value is appended if the list is empty. For example,
     * ["home","list"] becomes ["home","detail"], and [] becomes ["detail"].
     */
    fun replaceLastBreadcrumb(value: String) {
        if (breadcrumbs.isNotEmpty()) {
            breadcrumbs[breadcrumbs.lastIndex] = value
        } else {
            breadcrumbs.add(value)
        }
    }

    /**
     * Only the first entry is kept, so ["home","a","b"] becomes ["home"]. An empty list stays
     * empty.
     */
    fun trimBreadcrumbs() {
        if (breadcrumbs.isNotEmpty()) {
            val first = breadcrumbs[0]
            breadcrumbs.clear()
            breadcrumbs.add(first)
        }
    }

    /**
     * Most builders send this nullable value as customerId. shareProduct also hashes it, and
     * notificationPermissionGranted falls back to the stored user id when it is null.
     */
    var currentScreen: String? = null

    var sessionStartTime = 0L

    /**
     * Builds an InvitePageDisplayedEvent with the tags passed first. The country is
     * TrackingCountry.d() uppercased with the default locale, and empty breadcrumbs are dropped.
     */
    fun createListingEvent(tags: Set<QueryItem>, pageViewId: String) = InvitePageDisplayedEvent(
        tags,
        TrackingCountry.d().uppercase(Locale.getDefault()),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        consents = buildConsents(),
        customerId = currentScreen,
        shopClientId = buildSourceId()
    )

    /**
     * The country code comes from the stored language name, uppercased. shopVisitorId is taken
     * from the platform's deviceId instead of the preferences, no page variant ids are passed, and
     * the breadcrumb list goes in unfiltered.
     */
    fun landingPageDisplayed(
        landingPage: String,
        pageViewId: String
    ) = LandingPageDisplayedEvent(
        landingPage,
        getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault()),
        shopVisitorId = getPlatform().deviceId,
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        breadcrumbs = breadcrumbs,
        platform = getPlatform(),
        consents = buildConsents(),
        customerId = currentScreen,
        shopClientId = buildSourceId()
    )

    /**
     * customerId comes from the argument rather than currentScreen. loginMethod is passed as
     * countryCode, with null turned into an empty string.
     */
    fun login(customerId: String, email: String, loginMethod: String?, pageViewId: String) = LoginEvent(
        email = email,
        customerId = customerId,
        countryCode = loginMethod.orEmpty(),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        platform = getPlatform(),
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs,
        consents = buildConsents(),
        shopClientId = buildSourceId()
    )

    /**
     * customerId is currentScreen when set, otherwise the stored user id, otherwise an empty
     * string. countryCode uses uppercase() with no explicit locale, which Kotlin applies with
     * Locale.ROOT.
     */
    fun notificationPermissionGranted(pageViewId: String, permissionGranted: Boolean) = NotificationPermissionGrantedEvent(
        pushNotificationsAllowed = permissionGranted && getSharedPreferences().getNotificationStatus() == "enabled",
        customerId = currentScreen ?: getSharedPreferences().getUserId().orEmpty(),
        pageViewId = pageViewId,
        countryCode = TrackingCountry.d().uppercase(),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        platform = getPlatform(),
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs,
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        shopClientId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The fixed string passed first identifies the event. Slot indices arrive 0-based and are sent
     * 1-based: primary 0 with secondary 2 gives position 1 and index 3, and a null secondary stays
     * null. target is the part of the URL after the first host marker. If that marker is absent,
     * the fallback is the part after the second marker, or the whole URL when neither appears.
     * teaser_id is sent as type and teaser_type as pageViewId, both with null mapped to an empty
     * string.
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
        title = productName,
        target = product_url.substringAfter("alrolia.de", product_url.substringAfter("alrolia.pl", product_url)),
        position = primaryTeaserSlotLocation + 1,
        index = secondaryTeaserSlotLocation?.plus(1),
        type = teaser_id.orEmpty(),
        customerId = currentScreen,
        countryCode = TrackingCountry.d().uppercase(Locale.getDefault()),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = teaser_type.orEmpty(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        shopClientId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The position argument is what gets sent as numberBrandsInWishlist.
     */
    fun brandAddedToWishlist(position: Int, brandId: String, pageViewId: String) = BrandAddedToWishlistEvent(
        customerId = currentScreen,
        countryCode = TrackingCountry.d().uppercase(),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs,
        platform = getPlatform(),
        shopClientId = buildSourceId(),
        brandId = brandId,
        numberBrandsInWishlist = position,
        consents = buildConsents()
    )

    /**
     * The event name and the carouselType field depend on addedToWishlist, and carouselType is
     * null on removal. Currency passes through only as exactly "EUR" or "PLN"; anything else, such
     * as "CHF" or lowercase "eur", becomes "EUR". productName is sent as variantId, price as
     * salesPrice and discountPrice as retailPrice, with quantity fixed at 1.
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
            supProductId = supProductId,
            variantId = productName,
            availability = availability,
            currency = if (currency == "EUR" || currency == "PLN") currency else "EUR",
            salesPrice = price,
            retailPrice = discountPrice,
            quantity = 1
        ),
        if (addedToWishlist) carouselType else null,
        currentScreen,
        TrackingCountry.d().uppercase(Locale.getDefault()),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        shopClientId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * firingMethod here comes from the stored language, not from TrackingCountry.d() as in most other events.
     */
    fun productClicked(
        productId: String,
        supProductId: String,
        position: Int,
        pageViewId: String,
        carouselType: LinkedHashSet<QueryItem>
    ) = ProductClickedEvent(
        productId = productId,
        supProductId = supProductId,
        position = position,
        customerId = currentScreen,
        countryCode = getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault()),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        shopClientId = buildSourceId(),
        consents = buildConsents(),
        query = carouselType
    )

    /**
     * Returns the listing event after first writing the referrer onto the shared platform, so this
     * call also changes the platform seen by events built afterwards.
     */
    fun productListingPageDisplayed(
        totalCount: Int,
        displayedProducts: List<ListingProduct>,
        page: Int,
        sortOrder: String?,
        query: Set<QueryItem>,
        categoryId: String?,
        referrer: String,
        filters: Set<String>
    ): ProductListingPageDisplayedEvent {
        // The language name is read once here and reused as countryCode below.
        val firingMethod = getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault())
        // An empty referrer is stored as null. The write lands on the shared Platform instance,
        // not on a copy.
        getPlatform().referrer = referrer.ifEmpty { null }
        // A null categoryId becomes an empty pageViewId, and filters are sent as userProfile. A
        // sortOrder such as "price-asc" passes through unchanged.
        return ProductListingPageDisplayedEvent(
            totalCount = totalCount,
            items = displayedProducts,
            currentPageNumber = page,
            // A missing, blank or default ranking is reported as "popularity"
            sort = if (sortOrder.isNullOrBlank() || sortOrder == "osranking-desc") "popularity" else sortOrder,
            query = query,
            userProfile = filters,
            customerId = currentScreen,
            countryCode = firingMethod,
            shopVisitorId = getSharedPreferences().getShopVisitorId(),
            shopSessionId = sessionId,
            occurredAt = a_2.a(),
            newPageView = true,
            pageViewId = categoryId.orEmpty(),
            pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
            breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
            platform = getPlatform(),
            shopClientId = buildSourceId(),
            consents = buildConsents()
        )
    }

    /**
     * customerUuid is currentScreen transformed by the hashId extension, imported here as
     * sha256Hex. When currentScreen is null, the call is skipped and customerUuid is null.
     */
    fun shareProduct(pageViewId: String, productId: String, productVariantId: String?) = ShareProductEvent(
        customerUuid = currentScreen?.sha256Hex(),
        customerId = currentScreen,
        countryCode = TrackingCountry.d().uppercase(Locale.getDefault()),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        productId = productId,
        variantId = productVariantId,
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform(),
        shopClientId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The platform is sent as a copy with deviceId overridden, so unlike the referrer writes
     * elsewhere, the shared instance is not changed. An empty deviceId falls back to the shared
     * one, and a null campaignId becomes an empty pageViewId.
     */
    fun pushNotificationClicked(campaignId: String?, deeplink: String, deviceId: String) = PushNotificationClickedEvent(
        deepLink = deeplink,
        customerId = currentScreen,
        countryCode = getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault()),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = campaignId.orEmpty(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform().copy(
            deviceId = deviceId.ifEmpty { getPlatform().deviceId }
        ),
        shopClientId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * The feed id and name come from the CMS response. Using apply writes the referrer, or null if
     * it is empty, onto the shared platform before it is attached.
     */
    fun shoppingFeedDisplayed(cmsResponse: CmsResponse, pageViewId: String, referrer: String) = ShoppingFeedDisplayedEvent(
        cmsResponse.id,
        cmsResponse.name,
        customerId = currentScreen,
        countryCode = TrackingCountry.d().uppercase(Locale.getDefault()),
        shopVisitorId = getSharedPreferences().getShopVisitorId(),
        shopSessionId = sessionId,
        occurredAt = a_2.a(),
        newPageView = true,
        pageViewId = pageViewId,
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        breadcrumbs = breadcrumbs.filter { it.isNotEmpty() },
        platform = getPlatform().apply { this.referrer = referrer.ifEmpty { null } },
        shopClientId = buildSourceId(),
        consents = buildConsents()
    )

    /**
     * Arguments after the teaser list are positional, so their order must match the
     * TeaserDisplayedEvent constructor. The breadcrumb list is passed unfiltered, and the referrer
     * is written onto the shared platform as in shoppingFeedDisplayed.
     */
    fun teaserDisplayed(pageViewId: String, referrer: String, teasers: List<TeaserEventModel>) = TeaserDisplayedEvent(
        teasers,
        currentScreen,
        TrackingCountry.d().uppercase(Locale.getDefault()),
        sessionId,
        a_2.a(),
        pageViewId,
        getSharedPreferences().getShopVisitorId(),
        breadcrumbs,
        getPlatform().apply { this.referrer = referrer.ifEmpty { null } },
        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
        shopClientId = buildSourceId(),
        newPageView = true,
        consents = buildConsents()
    )

    /**
     * This accessor returns the lateinit field directly, so it throws if that field was never
     * assigned.
     */
    fun getPersistentSharedPreferences(): PreferencesStore {
        return persistentSharedPreferences
    }

    /**
     * The same instance is returned each time, which is why the apply calls in the builders change
     * state for later events.
     */
    fun getPlatform(): Platform {
        return platform
    }

    /**
     * This accessor throws UninitializedPropertyAccessException until sharedPreferences is
     * assigned.
     */
    fun getSharedPreferences(): AppPreferences {
        return sharedPreferences
    }

    /**
     * Only the middle part varies. It is TrackingCountry.d() lowercased with the default locale, wrapped in a
     * fixed prefix and the ":app-android" suffix.
     */
    fun buildSourceId() = "alrolia.${TrackingCountry.d().lowercase(Locale.getDefault())}:app-android"

    // Reads the stored consent flags that apply to the current market
    fun buildConsents(): Consents {
        // Every branch of the when assigns this exactly once, which lets it be a val declared
        // before the branch.
        val consents: Consents
        // Each language reads its own subset of boolean keys, with false returned for any key that
        // was never stored. Fields a branch does not read keep whatever defaults Consents
        // declares.
        when (languageResourcesProvider.language) {
            // This branch alone reads the adjust flag, through adjustConsentAccepted() rather than
            // a raw key lookup.
            Language.de -> {
                consents = Consents(
                    adjust = getPersistentSharedPreferences().adjustConsentAccepted(),
                    usercentricsConsentManagementPlatform = getPersistentSharedPreferences().preferences.getBoolean("isUsercentricsConsentManagementPlatformAccepted", false),
                    sentry = getPersistentSharedPreferences().preferences.getBoolean("isSentryConsentAccepted", false),
                    alroliaInternesTracking1 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking1ConsentAccepted", false),
                    alroliaInternesTracking2 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking2ConsentAccepted", false),
                    emarsys = getPersistentSharedPreferences().preferences.getBoolean("isEmarsysConsentAccepted", false),
                    microsoftAdvertising = getPersistentSharedPreferences().preferences.getBoolean("isMicrosoftAdvertisingConsentAccepted", false),
                    googleAds = getPersistentSharedPreferences().preferences.getBoolean("isGoogleAdsConsentAccepted", false),
                    pinterest = getPersistentSharedPreferences().preferences.getBoolean("isPinterestConsentAccepted", false),
                    zenloop = getPersistentSharedPreferences().preferences.getBoolean("isZenloopConsentAccepted", false),
                    googleAdManager = getPersistentSharedPreferences().preferences.getBoolean("isGoogleAdManagerConsentAccepted", false),
                    nitro = getPersistentSharedPreferences().preferences.getBoolean("isNitroConsentAccepted", false)
                )
            }
            // This branch reads a wider set of keys than the other two and leaves adjust, sentry
            // and zenloop at their defaults.
            Language.pl -> {
                consents = Consents(
                    usercentricsConsentManagementPlatform = getPersistentSharedPreferences().preferences.getBoolean("isUsercentricsConsentManagementPlatformAccepted", false),
                    alroliaInternesTracking1 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking1ConsentAccepted", false),
                    alroliaInternesTracking2 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking2ConsentAccepted", false),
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
                    threeSixtyE = getPersistentSharedPreferences().preferences.getBoolean("is360ConsentAccepted", false)
                )
            }
            // This branch shares several keys with the other two and adds keys of its own, such as
            // bingAds, awin, sovendus and metaRetargeting.
            Language.nl -> {
                consents = Consents(
                    usercentricsConsentManagementPlatform = getPersistentSharedPreferences().preferences.getBoolean("isUsercentricsConsentManagementPlatformAccepted", false),
                    alroliaInternesTracking1 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking1ConsentAccepted", false),
                    alroliaInternesTracking2 = getPersistentSharedPreferences().preferences.getBoolean("isLimangoInternesTracking2ConsentAccepted", false),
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
                // Any language other than the three listed gets a Consents built entirely from its
                // defaults, with no preference reads.
                consents = Consents()
            }
        }
        // A new Consents object is built on every call, so each event gets the flags as they are
        // stored at that moment.
        return consents
    }
}
