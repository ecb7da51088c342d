/*
 * Retrofit generates the implementation of this interface at runtime. Each suspend method turns
 * its event into a request body with the converters of the Retrofit that creates the service, then
 * posts it to a path relative to that Retrofit's base URL. Nothing is returned, so a successful
 * answer only ends the call and its body is dropped. Three methods also take an event name that
 * fills a path segment. Every call must run inside a coroutine and suspends until the server
 * answers.
 */
package shop.api

import de.alrolia.shop.model.tracking.events.AccountConfirmedEvent
import de.alrolia.shop.model.tracking.events.AccountPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.AccountPasswordForgottenEvent
import de.alrolia.shop.model.tracking.events.AccountPasswordResetEvent
import de.alrolia.shop.model.tracking.events.AccountPasswordResetPageDisplayedEvent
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
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The events endpoint: one POST a tracking event, named after the event. A non-2xx answer throws
 * retrofit2.HttpException, which TrackingService catches.
 */
interface EventsApi {
    /**
     * No path starts with a slash, so each one is appended to the base URL's own path, provided
     * that path ends in a slash; a leading slash here would replace the base path instead.
     */
    @POST("account-confirmed")
    suspend fun accountConfirmed(@Body event: AccountConfirmedEvent)

    /**
     * Cancelling the coroutine that awaits one of these calls cancels its HTTP request as well,
     * and the caller then gets a CancellationException instead of a result.
     */
    @POST("account-page-displayed")
    suspend fun accountPageDisplayed(@Body event: AccountPageDisplayedEvent)

    @POST("account-password-forgotten")
    suspend fun accountPasswordForgotten(@Body event: AccountPasswordForgottenEvent)

    @POST("account-password-reset")
    suspend fun accountPasswordReset(@Body event: AccountPasswordResetEvent)

    @POST("account-password-reset-page-displayed")
    suspend fun accountPasswordResetPageDisplayed(@Body event: AccountPasswordResetPageDisplayedEvent)

    @POST("brand-added-to-wishlist")
    suspend fun brandAddedToWishlist(@Body event: BrandAddedToWishlistEvent)

    @POST("customer-searched")
    suspend fun customerSearched(@Body event: CustomerSearchedEvent)

    /**
     * The body type is FamilyInfoEvent under its import alias FamilyTrackingEvent, and the path
     * follows the alias's wording rather than the class name.
     */
    @POST("family-tracking")
    suspend fun familyTracking(@Body event: FamilyTrackingEvent)

    @POST("favorite-brands-selected")
    suspend fun favoriteBrandsSelected(@Body event: FavoriteBrandsSelectedEvent)

    @POST("favorite-categories-selected")
    suspend fun favoriteCategoriesSelected(@Body event: FavoriteCategoriesSelectedEvent)

    @POST("forgot-password-page-displayed")
    suspend fun forgotPasswordPageDisplayed(@Body event: ForgotPasswordPageDisplayedEvent)

    @POST("landing-page-displayed")
    suspend fun landingPageDisplayed(@Body event: LandingPageDisplayedEvent)

    @POST("login")
    suspend fun login(@Body event: LoginEvent)

    @POST("notification-permission-granted")
    suspend fun notificationPermissionGranted(@Body event: NotificationPermissionGrantedEvent)

    @POST("one-shop-main-page-displayed")
    suspend fun oneShopMainPageDisplayed(@Body event: OneShopMainPageDisplayedEvent)

    /**
     * If the Retrofit has no converter for a body type, the first call of that method throws
     * IllegalArgumentException and no request is made.
     */
    @POST("one-shop-teasers-displayed")
    suspend fun oneShopTeasersDisplayed(@Body event: OneShopTeasersDisplayed)

    @POST("personalization-questionnaire-displayed")
    suspend fun personalizationQuestionnaireDisplayed(@Body event: PersonalizationQuestionnaireDisplayedEvent)

    @POST("product-clicked")
    suspend fun productClicked(@Body event: ProductClickedEvent)

    @POST("product-details-page-displayed")
    suspend fun productDetailsPageDisplayed(@Body event: ProductDetailsPageDisplayedEvent)

    /**
     * eventName becomes the last path segment, so with "viewed" the request goes to
     * product-event/viewed. Retrofit percent-encodes the value, so a slash inside it stays part of
     * that one segment instead of adding a level.
     */
    @POST("product-event/{eventName}")
    suspend fun productEvent(@Path("eventName") eventName: String, @Body event: ProductEvent)

    @POST("product-listing-page-displayed")
    suspend fun productListingPageDisplayed(@Body event: ProductListingPageDisplayedEvent)

    /**
     * This follows the same scheme as productEvent: the name picks the segment after
     * product-listing-page-filtering/, while the body carries the filtering event itself.
     */
    @POST("product-listing-page-filtering/{eventName}")
    suspend fun productListingPageFiltering(@Path("eventName") eventName: String, @Body event: ProductListingPageFilteringEvent)

    @POST("product-recommendation-list-displayed")
    suspend fun productRecommendationListDisplayed(@Body event: ProductRecommendationListDisplayedEvent)

    @POST("register")
    suspend fun register(@Body event: RegisterEvent)

    @POST("return-requested")
    suspend fun returnRequested(@Body event: ReturnRequestedEvent)

    @POST("session-started")
    suspend fun sessionStarted(@Body event: SessionStartedEvent)

    @POST("shopping-feed-displayed")
    suspend fun shoppingFeedDisplayed(@Body event: ShoppingFeedDisplayedEvent)

    /**
     * Clicked teasers are split by eventName in the path. teaserDisplayed below has no such
     * segment, so all displayed teasers share one path.
     */
    @POST("teaser-clicked/{eventName}")
    suspend fun teaserClicked(@Path("eventName") eventName: String, @Body event: TeaserClickedEvent)

    @POST("teaser-displayed")
    suspend fun teaserDisplayed(@Body event: TeaserDisplayedEvent)

    @POST("consent-status-changed")
    suspend fun consentStatusChanged(@Body event: ConsentStatusChangedEvent)

    @POST("invite-page-displayed")
    suspend fun invitePageDisplayed(@Body event: InvitePageDisplayedEvent)

    @POST("push-notification-clicked")
    suspend fun pushNotificationClicked(@Body event: PushNotificationClickedEvent)

    @POST("share-product")
    suspend fun shareProduct(@Body event: ShareProductEvent)
}
