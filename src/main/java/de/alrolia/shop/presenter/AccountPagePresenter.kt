package de.alrolia.shop.presenter

import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.AccountPageDisplayedEvent
import views.AccountView
import java.util.Locale

class AccountPagePresenter : BasePresenter() {
    override fun attachView(view: AccountView?) {
        super.attachView(view)
        // The breadcrumb is added before tracking, so the event's breadcrumb list already holds
        // it, with empty entries filtered out.
        TrackingEventFactory.addBreadcrumb("returns")
        // This event always reports a logged-in user and no referrer.
        trackingService.track(
            AccountPageDisplayedEvent(
                pageView = pageViewId,
                currentScreen = TrackingEventFactory.currentScreen,
                currentSection = androidx.compose.animation.i_2.d().uppercase(Locale.getDefault()),
                sessionId = TrackingEventFactory.sharedPreferences.getSessionId(),
                flowId = TrackingEventFactory.flowId,
                referrer = null,
                deviceId = android.support.v4.media.a_2.a(),
                breadcrumb = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() },
                platform = TrackingEventFactory.platform(),
                cartProductIds = TrackingEventFactory.sharedPreferences.getSelectedItems().toList(),
                consents = TrackingEventFactory.buildConsents(),
                isLoggedIn = true,
                sequenceId = TrackingEventFactory.buildSourceId()
            )
        )
    }

    override fun detach() {
        super.detach()
        // Breadcrumbs are trimmed after the base detach runs.
        TrackingEventFactory.trimBreadcrumbs()
    }
}
