/*
 * Sends the tracking event for the reset-password page being shown. It combines the ViewModel's
 * query and pageViewId with visitor, session, consent, platform and screen data read from
 * TrackingEventFactory at call time. The class is a function object whose Void? argument is
 * ignored; the ViewModel creates one and invokes it with null once the reset code is accepted.
 */
package de.alrolia.shop.forgot_password.change_password

import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.AccountPasswordResetPageDisplayedEvent
import java.util.Locale

internal class CheckResetCodeAction(private val model: ChangePasswordViewModel) : (Void?) -> Unit {
    override fun invoke(value: Void?) {
        val query = model.query
        val pageViewId = model.pageViewId
        val country = TrackingEventFactory.getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault())
        val userId = TrackingEventFactory.getSharedPreferences().getShopVisitorId()
        val sessionId = TrackingEventFactory.sessionId
        val eventId = android.support.v4.media.a_2.a()
        // Empty breadcrumb strings are dropped, and if none remain an empty list is sent, with no
        // fallback entry.
        val breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() }
        val platform = TrackingEventFactory.getPlatform()
        // An empty test-group set becomes null.
        val segments = if (TrackingEventFactory.getSharedPreferences().getTestGroupSet().isEmpty()) {
            null
        } else {
            TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList()
        }
        val consents = TrackingEventFactory.buildConsents()
        val appVersion = TrackingEventFactory.buildSourceId()
        // The event is skipped if trackingService is null.
        model.interactor.trackingService?.track(
            AccountPasswordResetPageDisplayedEvent(
                query,
                TrackingEventFactory.currentScreen,
                country,
                null,
                null,
                userId,
                sessionId,
                null,
                eventId,
                true,
                pageViewId,
                null,
                segments,
                breadcrumbs,
                platform,
                appVersion,
                consents
            )
        )
    }
}
