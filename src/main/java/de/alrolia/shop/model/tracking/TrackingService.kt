/*
 * Sends analytics events to a remote events API on background coroutines, but only while a
 * remote-config switch is on, and begins a new tracking session once the current one has run
 * longer than a configured limit. Session state such as sessionId, sessionStartTime, breadcrumbs
 * and currentScreen lives in TrackingEventFactory; this class replaces sessionId and reads the
 * rest. startSessionIfExpired may send a SessionStartedEvent through trackEvent, and track is a
 * second name for trackEvent. trackEvent picks the API call from the event's runtime type and
 * returns before the request finishes.
 */
package de.alrolia.shop.model.tracking

import shop.api.EventsApi
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.tracking.TrackingEventFactory.breadcrumbs
import de.alrolia.shop.model.tracking.TrackingEventFactory.buildConsents
import de.alrolia.shop.model.tracking.TrackingEventFactory.buildSourceId
import de.alrolia.shop.model.tracking.TrackingEventFactory.currentScreen
import de.alrolia.shop.model.tracking.TrackingEventFactory.getPlatform
import de.alrolia.shop.model.tracking.TrackingEventFactory.getSharedPreferences
import de.alrolia.shop.model.tracking.TrackingEventFactory.sessionId
import de.alrolia.shop.model.tracking.TrackingEventFactory.sessionStartTime
import de.alrolia.shop.model.tracking.events.AccountConfirmedEvent
import de.alrolia.shop.model.tracking.events.AccountPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.AccountPasswordForgottenEvent
import de.alrolia.shop.model.tracking.events.AccountPasswordResetEvent
import de.alrolia.shop.model.tracking.events.AccountPasswordResetPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.BaseEvent
import de.alrolia.shop.model.tracking.events.BrandAddedToWishlistEvent
import de.alrolia.shop.model.tracking.events.ConsentStatusChangedEvent
import de.alrolia.shop.model.tracking.events.CustomerSearchedEvent
import de.alrolia.shop.model.tracking.events.FamilyInfoEvent as FamilyTrackingEvent
import de.alrolia.shop.model.tracking.events.FavoriteBrandsSelectedEvent
import de.alrolia.shop.model.tracking.events.FavoriteCategoriesSelectedEvent
import de.alrolia.shop.model.tracking.events.ForgotPasswordPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.InvitePageDisplayedEvent
import de.alrolia.shop.model.tracking.events.LandingPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.LoginEvent
import de.alrolia.shop.model.tracking.events.NotificationPermissionGrantedEvent
import de.alrolia.shop.model.tracking.events.OneShopMainPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.OneShopTeasersDisplayed
import de.alrolia.shop.model.tracking.events.PersonalizationQuestionnaireDisplayedEvent
import de.alrolia.shop.model.tracking.events.ProductClickedEvent
import de.alrolia.shop.model.tracking.events.ProductDetailsPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.ProductEvent
import de.alrolia.shop.model.tracking.events.ProductListingPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.ProductListingPageFilteringEvent
import de.alrolia.shop.model.tracking.events.ProductRecommendationListDisplayedEvent
import de.alrolia.shop.model.tracking.events.PushNotificationClickedEvent
import de.alrolia.shop.model.tracking.events.RegisterEvent
import de.alrolia.shop.model.tracking.events.ReturnRequestedEvent
import de.alrolia.shop.model.tracking.events.SessionStartedEvent
import de.alrolia.shop.model.tracking.events.ShareProductEvent
import de.alrolia.shop.model.tracking.events.ShoppingFeedDisplayedEvent
import de.alrolia.shop.model.tracking.events.TeaserClickedEvent
import de.alrolia.shop.model.tracking.events.TeaserDisplayedEvent
import dispatchers.AppDispatcher
import java.io.IOException
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import retrofit2.HttpException
import utils.RemoteConfigHelper

/**
 * Holds four collaborators: remote config supplies the feature switch and expiration limits, the
 * dispatcher runs the network calls, preferences supply the token check and pending flag, and
 * eventsApi performs the HTTP requests.
 */
class TrackingService(val firebaseRemoteConfigUtil: RemoteConfigHelper, val dispatcher: AppDispatcher, val sharedPreferences: AppPreferences, val eventsApi: EventsApi) {

    /**
     * A random id made once when the instance is constructed, so each TrackingService instance has
     * its own value.
     */
    val uuid = UUID.randomUUID().toString()

    /**
     * Compares the time since sessionStartTime with the configured limit converted to
     * milliseconds. For example, a limit of 1800 gives 1,800,000 ms, and a session that started
     * 2,000,000 ms ago gets a new sessionId. sessionStartTime itself is not updated in this
     * method.
     */
    fun startSessionIfExpired(pageViewId: String) {
        // Demo users read their own key, so their sessions can expire on a different schedule from
        // everyone else's.
        val sessionExpirationKey = if (firebaseRemoteConfigUtil.isDemoUser()) "and_qaSessionExpiration" else "and_sessionExpiration"
        // The configured expiration is given in seconds
        if (System.currentTimeMillis() - sessionStartTime > 1000 * (firebaseRemoteConfigUtil.remoteConfig.getLong(sessionExpirationKey).toInt())) {
            // The new id is assigned before the event is built, so the SessionStartedEvent carries
            // it, and so does every later event that reads sessionId from TrackingEventFactory.
            sessionId = UUID.randomUUID().toString()
            // The id is rotated even when this condition fails. The event is sent only when the
            // user has no valid token and pendingFlag is set.
            if (!sharedPreferences.hasValidToken() && sharedPreferences.pendingFlag) {
                // An empty breadcrumb list becomes the single entry "welcome". The test group set
                // is turned into a list, and the country code is upper-cased using the default
                // locale.
                trackEvent(
                    SessionStartedEvent(
                        customerId = currentScreen,
                        platform = getPlatform(),
                        shopSessionId = sessionId,
                        shopVisitorId = getSharedPreferences().getShopVisitorId(),
                        newPageView = true,
                        occurredAt = android.support.v4.media.a_2.a(),
                        pageViewId = pageViewId,
                        pageVariantIds = getSharedPreferences().getTestGroupSet().toList(),
                        breadcrumbs = breadcrumbs.ifEmpty { listOf("welcome") },
                        consents = buildConsents(),
                        shopClientId = buildSourceId(),
                        countryCode = TrackingCountry.d().uppercase(Locale.getDefault())
                    )

                )
            }
        }
    }

    /**
     * Delegates directly, so both names behave the same, including the remote-config switch.
     */
    fun track(event: BaseEvent) = trackEvent(event) // the name most callers use

    /**
     * Returns at once. If the switch is off, the event is dropped without logging. Otherwise the
     * request runs later on the dispatcher, and the caller gets no result or error back.
     */
    fun trackEvent(event: BaseEvent) {
        if (firebaseRemoteConfigUtil.remoteConfig.getBoolean("andTrackingInternal")) {
            // A new scope is created for every call and is not tied to any lifecycle, so nothing
            // waits for or cancels the request.
            CoroutineScope(dispatcher).launch {
                try {
                    // The first matching branch wins, so a type that extends another listed type
                    // is routed by whichever branch comes first. An event type missing from this
                    // list falls through and nothing is sent. ProductEvent,
                    // ProductListingPageFilteringEvent and TeaserClickedEvent also pass their
                    // eventName as a separate argument.
                    when (event) {
                        is AccountConfirmedEvent -> eventsApi.accountConfirmed(event)
                        is AccountPageDisplayedEvent -> eventsApi.accountPageDisplayed(event)
                        is AccountPasswordForgottenEvent -> eventsApi.accountPasswordForgotten(event)
                        is AccountPasswordResetEvent -> eventsApi.accountPasswordReset(event)
                        is AccountPasswordResetPageDisplayedEvent -> eventsApi.accountPasswordResetPageDisplayed(event)
                        is BrandAddedToWishlistEvent -> eventsApi.brandAddedToWishlist(event)
                        is CustomerSearchedEvent -> eventsApi.customerSearched(event)
                        is FamilyTrackingEvent -> eventsApi.familyTracking(event)
                        is FavoriteBrandsSelectedEvent -> eventsApi.favoriteBrandsSelected(event)
                        is FavoriteCategoriesSelectedEvent -> eventsApi.favoriteCategoriesSelected(event)
                        is ForgotPasswordPageDisplayedEvent -> eventsApi.forgotPasswordPageDisplayed(event)
                        is LandingPageDisplayedEvent -> eventsApi.landingPageDisplayed(event)
                        is LoginEvent -> eventsApi.login(event)
                        is NotificationPermissionGrantedEvent -> eventsApi.notificationPermissionGranted(event)
                        is OneShopMainPageDisplayedEvent -> eventsApi.oneShopMainPageDisplayed(event)
                        is OneShopTeasersDisplayed -> eventsApi.oneShopTeasersDisplayed(event)
                        is PersonalizationQuestionnaireDisplayedEvent -> eventsApi.personalizationQuestionnaireDisplayed(event)
                        is ProductClickedEvent -> eventsApi.productClicked(event)
                        is ProductDetailsPageDisplayedEvent -> eventsApi.productDetailsPageDisplayed(event)
                        is ProductEvent -> eventsApi.productEvent(event.eventName, event)
                        is ProductListingPageDisplayedEvent -> eventsApi.productListingPageDisplayed(event)
                        is ProductListingPageFilteringEvent -> eventsApi.productListingPageFiltering(event.eventName, event)
                        is ProductRecommendationListDisplayedEvent -> eventsApi.productRecommendationListDisplayed(event)
                        is RegisterEvent -> eventsApi.register(event)
                        is ReturnRequestedEvent -> eventsApi.returnRequested(event)
                        is SessionStartedEvent -> eventsApi.sessionStarted(event)
                        is ShoppingFeedDisplayedEvent -> eventsApi.shoppingFeedDisplayed(event)
                        is TeaserClickedEvent -> eventsApi.teaserClicked(event.eventName, event)
                        is TeaserDisplayedEvent -> eventsApi.teaserDisplayed(event)
                        is ConsentStatusChangedEvent -> eventsApi.consentStatusChanged(event)
                        is InvitePageDisplayedEvent -> eventsApi.invitePageDisplayed(event)
                        is PushNotificationClickedEvent -> eventsApi.pushNotificationClicked(event)
                        is ShareProductEvent -> eventsApi.shareProduct(event)
                    }
                } catch (retrofitError: HttpException) {
                    // HTTP error responses and network failures are caught, and the event is logged,
                    // not retried. Any other exception escapes the launched coroutine.
                    Timber.e(retrofitError, "onFailure")
                } catch (networkError: IOException) {
                    // Both catch branches log the same message, so only the attached exception
                    // tells an HTTP error apart from an I/O failure.
                    Timber.e(networkError, "onFailure")
                }
            }
        }
    }
}
