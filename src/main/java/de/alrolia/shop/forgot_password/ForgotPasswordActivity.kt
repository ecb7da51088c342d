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
import java.util.UUID

class ForgotPasswordActivity : BaseForgotPasswordActivity() {
    /**
     * Inflated on first access, which is the setContentView call at the end of onCreate. The null
     * check turns a platform-typed null into an immediate failure.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_forgot_password, null, false)
            ?: throw NullPointerException("rootView")
        FrameBinding(view as FrameLayout)
    }
    /**
     * Activity-scoped, so the fragments get this same instance through activityViewModels.
     */
    private val viewModel by viewModels<ForgotPasswordViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added before the breadcrumbs are read below, so the page-displayed event includes
        // "reset".
        TrackingEventFactory.addBreadcrumb("reset")

        val country = TrackingEventFactory.shopConfig().country.name.uppercase(Locale.getDefault())
        val language = TrackingEventFactory.shopConfig().language
        val visitorId = TrackingEventFactory.visitorId
        val eventId = UUID.randomUUID().toString()
        // Empty breadcrumbs are not sent
        val breadcrumbs = TrackingEventFactory.breadcrumbs.filter { it.isNotEmpty() }
        val platform: Platform = TrackingEventFactory.platform()
        // Segments are only sent when there are any
        val segments = if (TrackingEventFactory.shopConfig().segments.isEmpty()) {
            null
        } else {
            TrackingEventFactory.shopConfig().segments.toList()
        }
        val consents: Consents = TrackingEventFactory.consents()
        val customerId = TrackingEventFactory.customerId()
        val event = ForgotPasswordPageDisplayedEvent(
            sessionId = TrackingEventFactory.sessionId,
            country = country,
            language = language,
            visitorId = visitorId,
            eventId = eventId,
            fromApp = true,
            pageViewId = pageViewId,
            segments = segments,
            breadcrumbs = breadcrumbs,
            platform = platform,
            customerId = customerId,
            consents = consents,
        )
        viewModel.analytics.tracker.track(event)

        // Only true finishes the activity. False is ignored.
        viewModel.backToLoginLiveData.observe(this) {
            if (it) {
                finish()
            }
        }

        setContentView(binding.frame)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs on every destroy, including recreation after a configuration change. onCreate adds
        // the breadcrumb again each time.
        TrackingEventFactory.trimBreadcrumbs()
    }
}
