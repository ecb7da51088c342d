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

class HomePagePresenterImpl(
    application: AppDispatcher
) : HomePagePresenter() {

    private val coroutineDispatcher: CoroutineDispatcher = application

    override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
        // Only deep-link and push-payload events are handled; any other event name is ignored.
        if (eventName == "DeepLink" || eventName == "push:payload") {
            val deepLinkUrl = EmarsysIntegration.extractDeepLinkUrl(eventName, payload)
            // Parsing, tracking and the handled callback run in this order on the injected
            // dispatcher, so the callback fires only after parsing returns.
            CoroutineScope(coroutineDispatcher).launch {
                deepLinkingParser.parseIntentUri(
                    Uri.parse(deepLinkUrl),
                    alroliaActivityNavigator,
                    languageResourcesProvider,
                    view.getContext(),
                    true,
                    sharedPreferences
                )
                trackingService.track(TrackingEventFactory.pushNotificationClicked(pageViewId, deepLinkUrl, ""))
                deepLinkListener.onDeepLinkHandled(context)
            }
        }
    }

    override fun attachView(view: HomePageView) {
        super.attachView(view)

        if (!sharedPreferences.isUserLoggedIn) {
            addSubscription(interactor.campaigns.subscribe(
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
                view.onRetry()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        addSubscription(interactor.getProductsFromWishlist().subscribe(ProductListSubscriber()))
    }

    override fun onStart() {
        loadUserData()
    }

    override fun onCreate() {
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
}
