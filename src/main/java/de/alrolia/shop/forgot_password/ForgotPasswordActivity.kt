/*
 * Hosts the forgot-password flow in a frame layout. On each creation it records a page-displayed
 * tracking event, and it closes itself when the shared view model signals a return to login. The
 * reset breadcrumb is added in onCreate before the event is built, so the event's breadcrumbs
 * include it, and breadcrumbs are trimmed in onDestroy. This activity-scoped view model is the
 * same instance the fragments get through activityViewModels.
 */
package de.alrolia.shop.forgot_password

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import app.ui.binding.FrameBinding
import de.alrolia.shop.R
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.ForgotPasswordPageDisplayedEvent
import de.alrolia.shop.model.tracking.events.Platform
import de.alrolia.shop.model.tracking.model.Consents
import java.util.Locale
import android.support.v4.media.a_2
import java.util.UUID

class ForgotPasswordActivity : BaseForgotPasswordActivity() {
    /**
     * Inflated lazily on first access, which happens at setContentView. A null inflate result
     * throws with the message rootView, and a layout root that is not a FrameLayout fails the
     * cast.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_forgot_password, null, false)
            ?: throw NullPointerException("rootView")
        FrameBinding(view as FrameLayout)
    }
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added before the breadcrumbs are read below, so this event already carries the entry.
        TrackingEventFactory.addBreadcrumb("reset")

        val country = TrackingEventFactory.getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault())
        val language = TrackingEventFactory.languageResourcesProvider.language
        val visitorId = TrackingEventFactory.getSharedPreferences().getShopVisitorId()
        // A fresh id is made on every onCreate and used as the page view id, so a recreated
        // activity reports a new page view.
        val eventId = UUID.randomUUID().toString()
        // Empty breadcrumbs are not sent
        val breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() }
        val platform: Platform = TrackingEventFactory.getPlatform()
        // Segments are only sent when there are any
        val segments = if (TrackingEventFactory.getSharedPreferences().getTestGroupSet().isEmpty()) {
            null
        } else {
            TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList()
        }
        val consents: Consents = TrackingEventFactory.buildConsents()
        val customerId = TrackingEventFactory.currentScreen
        val event = ForgotPasswordPageDisplayedEvent(
            shopSessionId = TrackingEventFactory.sessionId,
            countryCode = country,
            shopClientId = TrackingEventFactory.buildSourceId(),
            shopVisitorId = visitorId,
            occurredAt = a_2.a(),
            newPageView = true,
            pageViewId = eventId,
            pageVariantIds = segments,
            breadcrumbs = breadcrumbs,
            platform = platform,
            customerId = customerId,
            consents = consents,
        )
        viewModel.analytics.track(event)

        // Only a true value finishes the activity; false is ignored. With the activity as owner,
        // the observer stays active until destroy.
        viewModel.backToLoginLiveData.observe(this) {
            if (it) {
                finish()
            }
        }

        // This is the first access of the lazy binding, so the layout is inflated here.
        setContentView(binding.frame)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Called on every destroy, including a destroy for a configuration change. A recreated
        // activity then calls addBreadcrumb again in onCreate.
        TrackingEventFactory.trimBreadcrumbs()
    }
}
