/*
 * Functional interface that reports one analytics event type for a service, given its name, id and
 * version.
 */
package app.analytics

import com.usercentrics.sdk.UsercentricsAnalyticsEventType

fun interface AnalyticsTracker {
    fun trackEvent(
        eventType: UsercentricsAnalyticsEventType,
        serviceName: String,
        serviceId: String,
        serviceVersion: String,
    )
}
