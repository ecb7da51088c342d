package de.alrolia.shop.presenter

import android.content.Context
import android.net.Uri

import com.emarsys.common.feature.InnerFeature
import com.emarsys.Emarsys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import de.alrolia.shop.EmarsysIntegration
import de.alrolia.shop.model.tracking.TrackingEventFactory

import dispatchers.AppDispatcher

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.json.JSONObject

import app.home.view.HomePageView
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.response.common.ApiResponse
import de.alrolia.shop.api.body.WishListBody
import rx.Subscription
import timber.log.Timber

class HomePagePresenterImpl(
    application: AppDispatcher
) : HomePagePresenter() {

    private val coroutineDispatcher: CoroutineDispatcher = application

    /** The running request for the poster campaign's brands, dropped when the poster is closed. */
    private var posterBrandsSubscription: Subscription? = null

    override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
        // Only deep-link and push-payload events are handled; any other event name is ignored.
        if (eventName == "DeepLink" || eventName == "push:payload") {
            val deepLinkUrl = EmarsysIntegration.extractDeepLinkUrl(eventName, payload)
            // Parsing, tracking and the handled callback run in this order on the injected
            // dispatcher, so the callback fires only after parsing returns.
            CoroutineScope(coroutineDispatcher).launch {
                deepLinkingParser.parseIntentUri(
                    Uri.parse(deepLinkUrl),
                    navigator,
                    configManager,
                    view.getContext(),
                    true,
                    preferences
                )
                trackingService.track(TrackingEventFactory.pushNotificationClicked(pageViewId, deepLinkUrl, ""))
                shoppingBag.trackPushOpened(context)
            }
        }
    }

    override fun attachView(view: HomePageView) {
        super.attachView(view)

        if (!preferences.isLoggedIn()) {
            addSubscription(interactor.processSavedCartItems().subscribe(
                HomePageCountObserver(this)
            ))
        }
        // Config value holds two day.month parts joined by "-", e.g. "20.04-24.04"; the current
        // year is appended to each.
        val timePeriodForEarthLogo = FirebaseRemoteConfig.getInstance().getString("andEarthDayLogoPeriod").split("-".toRegex())
            .dropLastWhile { it.isEmpty() }.toTypedArray()
        val current: Calendar = Calendar.getInstance()
        val from: Calendar = Calendar.getInstance()
        val to: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss")
        try {
            from.time = sdf.parse("${timePeriodForEarthLogo[0]}.${current.get(Calendar.YEAR)} 00:00:00")
            to.time = sdf.parse("${timePeriodForEarthLogo[1]}.${current.get(Calendar.YEAR)} 23:59:59")
            // Both bounds use the current year, so the window matches only when "from" falls
            // before "to" within one year.
            if (current.after(from) && current.before(to)) {
                view.showDefaultLogo()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        addSubscription(interactor.getProductsFromWishlist().subscribe(ProductListSubscriber()))
    }

    override fun onStart() {
        loadUserData()
    }

    override fun onCreate(view: HomePageView) {
        super.onCreate(view)
        // Which registration receives this presenter depends on whether the mobile engage feature
        // is enabled.
        if (app.features.FeatureRegistry.isEnabled(InnerFeature.MOBILE_ENGAGE)) {
            Emarsys.inApp.setEventHandler(this)
        } else {
            Emarsys.inApp.setEventHandler(this)
        }
        Emarsys.push.setNotificationEventHandler(this)
        Emarsys.push.setSilentMessageEventHandler(this)
    }

    override fun onResume() {
        // Refresh only while a view is attached; otherwise resume does nothing.
        if (isViewAttached) {
            view.refreshHomePage()
        }
    }

    /** The feedback overlay's "leave feedback" answer opens the rating screen. */
    fun onFeedbackDeclined() {
        if (isViewAttached) {
            view.openRating()
        }
    }

    /** Logout: the stored session and caches are reset, then the view restarts at login. */
    fun logout(forceRefresh: Boolean) {
        interactor.preferences.isLogged = false
        addSubscriptions(rx.Observable.fromCallable(app.tasks3.PageDataCallable(interactor, 1)).compose(interactor.applySchedulers<Any?>())
            .subscribe(HomePageRefreshObserver(this, forceRefresh)))
    }

    /** Reloads the user data, e.g. after saved bag items were sent to the cart. */
    fun refresh() {
        loadUserData()
    }

    /** The loaded user data reaches the view, which shows the bag count. */
    fun handleUserData(userData: UserData, isSuccessOrder: Boolean) {
        if (isViewAttached) {
            view.showUserData(userData)
        }
    }

    /**
     * Shows the poster campaign, then asks for its brands; when they arrive the poster offers to
     * follow them instead (none hides it).
     */
    fun handlePosterCampaign(response: ApiResponse<Campaign>) {
        val campaign = response.data ?: return
        if (isViewAttached) {
            view.showPosterCampaign(campaign)
        }
        posterBrandsSubscription = interactor.getBrandsByCampaignId(campaign.id).subscribe(
            { brands ->
                if (isViewAttached) {
                    view.showPosterBrands(brands.map { HomePagePresenterImplGetBrandsForCampaign1OnSuccess1(it) as Brand })
                }
            },
            { Timber.e(it) },
        )
        addSubscription(posterBrandsSubscription)
    }

    /** The campaign poster was closed: its brands must not pop up afterwards. */
    fun removePosterClick(campaignId: String?) {
        posterBrandsSubscription?.unsubscribe()
    }

    /** The brand poster was closed: the brands stay unfollowed. */
    fun disableFollow(brands: List<Brand>) {
        posterBrandsSubscription?.unsubscribe()
    }

    /** The campaign poster's button opens the campaign. */
    fun discoverClick(campaignId: String?, campaign: Campaign?) {
        if (campaign != null && isViewAttached) {
            navigator.openCampaign(view.getContext(), campaign)
        }
    }

    /** The brand poster's button follows every brand it shows (adds them to the wishlist). */
    fun discoverClick(brands: List<Brand>) {
        for (brand in brands) {
            addSubscription(
                interactor.wishListApi.addSubscription(WishListBody(brand.id, "brand"))
                    .compose(interactor.applySchedulers())
                    .subscribe({ }, { Timber.e(it) }),
            )
        }
    }
}
