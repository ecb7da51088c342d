/*
 * Declares the read-only dependencies a caller can obtain from one container: preferences, device
 * data, clients, session and request state, trackers, a callback and a refresh task. A nested
 * holder keeps the active container in a single mutable static field.
 */
package app.dependencies

import app.api.ApiCallback
import app.client.Client
import app.context.RequestContext
import app.coordination.RequestCoordinator
import app.hardwareid.DeviceInfo
import app.preferences.Preferences
import app.request.RequestManager
import app.session.SessionStorage
import app.storage.Storage

interface DependencyContainer {

    val preferences: Preferences
    val deviceInfo: DeviceInfo
    val deviceIdProvider: Storage<String>
    val timestampProvider: com.emarsys.core.util.a_2
    val client: Client
    val pushClient: RequestManager
    val sessionStorage: SessionStorage
    val requestContext: RequestContext
    val lifecycleTracker: com.emarsys.core.activity.a_2
    val requestManager: RequestCoordinator
    val eventTracker: com.emarsys.core.activity.b_2
    val apiCallback: ApiCallback
    val refreshTask: Runnable

    /**
     * The instance starts null, and DependencyContainerAccessor throws until some code assigns it.
     */
    object DependencyContainerHolder {
        @JvmField
        var instance: DependencyContainer? = null
    }

    companion object {
        const val defaultValue = 0
    }
}
