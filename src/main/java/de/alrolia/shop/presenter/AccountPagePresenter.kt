/*
 * Reports the account page to tracking. When a view attaches, the presenter pushes a breadcrumb
 * and sends one AccountPageDisplayedEvent filled from TrackingEventFactory state and stored
 * preferences. When the view detaches, it trims the breadcrumbs again. The page view id is fixed
 * per presenter instance, so attaching the same presenter twice sends two events that share one
 * id.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.AccountPageDisplayedEvent
import views.AccountView
import java.util.Locale

class AccountPagePresenter : BasePresenter<AccountView, DefaultInteractor>() {
    /**
     * Identifies this page view in the event sent when the view attaches.
     */
    private val pageViewId = java.util.UUID.randomUUID().toString()

    override fun attachView(view: AccountView?) {
        super.attachView(view)
        // Called before the event is built, so the breadcrumbs read below are taken after this
        // push.
        TrackingEventFactory.addBreadcrumb("returns")
        // Empty breadcrumb entries are filtered out and the test-group set is copied into a list;
        // newPageView is always true here.
        trackingService.track(
            AccountPageDisplayedEvent(
                pageViewId = pageViewId,
                customerId = TrackingEventFactory.currentScreen,
                countryCode = de.alrolia.shop.model.tracking.TrackingCountry.d().uppercase(Locale.getDefault()),
                shopSessionId = TrackingEventFactory.sessionId,
                shopVisitorId = TrackingEventFactory.getSharedPreferences().getShopVisitorId(),
                occurredAt = android.support.v4.media.a_2.a(),
                breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() },
                platform = TrackingEventFactory.getPlatform(),
                pageVariantIds = TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList(),
                consents = TrackingEventFactory.buildConsents(),
                newPageView = true,
                shopClientId = TrackingEventFactory.buildSourceId()
            )
        )
    }

    override fun detach() {
        super.detach()
        TrackingEventFactory.trimBreadcrumbs()
    }
}
