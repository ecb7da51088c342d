/*
 * Adapts one target object to three callback interfaces, casting target to the type each callback
 * expects. That type is an AnalyticsProxy for analytics availability and an
 * AlroliaMessagingService for push token results. In onValue it is either a
 * ForgotPasswordViewModel or a plain function, chosen by kind. A target of the wrong type fails
 * with ClassCastException only when the mismatching callback fires, and kind is read only by
 * onValue.
 */
package app.messaging2

import android.util.Log
import androidx.compose.foundation.text.x_2
import app.analytics.AnalyticsConnection
import app.analytics.ListenerHandle
import app.api.InboundEventDispatcher
import app.inject.ComponentProvider
import app.inject.LazyComponent
import app.listeners.ConfirmListener
import timber.log.Timber
import app.support.AnalyticsEventLogger
import app.tasks.TaskCompleteListener
import app.tasks.TaskResult
import app.timing.TimeStampProvider
import com.adjust.sdk.Adjust
import de.alrolia.shop.AlroliaMessagingService
import de.alrolia.shop.forgot_password.ForgotPasswordViewModel
import java.util.concurrent.TimeUnit

class CallbackAdapter(val target: Any, val kind: Int) : LazyComponent.Handler, TaskCompleteListener,
    ConfirmListener {

    /**
     * Tries the clx origin first and falls back to crash; the dispatcher and logger are wired in
     * only when one of the registrations returns a handle.
     */
    override fun onAuthListener(auth: ComponentProvider) {
        val analytics = target as AnalyticsProxy

        val logger = x_2.M

        logger.S("AnalyticsConnector now available.")

        val firebaseAnalytics = auth.get() as AnalyticsConnection

        val writeAnalytics = AnalyticsEventLogger(firebaseAnalytics)

        val listener = AnalyticsEventReceiver()
        var registered: ListenerHandle? = firebaseAnalytics.registerListener("clx", listener)

        if (registered == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null)
            }

            registered = firebaseAnalytics.registerListener("crash", listener)
            // A handle from the fallback origin still counts as registered, and a warning is
            // logged.
            if (registered != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. "
                            + "For improved performance and compatibility with Crashlytics, "
                            + "please update to the latest version.",
                    null
                )
            }
        }

        if (registered != null) {
            logger.S("Registered Firebase Analytics listener.")
            val inboundEventDispatcher = InboundEventDispatcher(6)
            val timeStampProvider = TimeStampProvider(writeAnalytics, TimeUnit.MILLISECONDS)

            // Holding the proxy's monitor keeps the copy of pendingHandlers into the dispatcher
            // and the setting of both fields on both objects in one block, relative to any other
            // code that locks the same proxy.
            synchronized(analytics) {
                for (api in analytics.pendingHandlers)
                    inboundEventDispatcher.register(api)

                listener.breadcrumbSource = inboundEventDispatcher
                listener.eventLogger = timeStampProvider
                analytics.breadcrumbSource = inboundEventDispatcher
                analytics.eventLogger = timeStampProvider
            }
        } else logger.G0("Could not register Firebase Analytics listener; a listener is already registered.", null)
    }

    override fun onTaskComplete(task: TaskResult) {
        val messagingService = target as AlroliaMessagingService
        // A successful task whose result is null also takes the error branch. A non-null result
        // must be a String, or the cast throws.
        if (task.isSuccessful() && task.getResult() != null) {
            Adjust.setPushToken(task.getResult() as String, messagingService.applicationContext)
        } else {
            val exception = task.getException()
            Timber.e(exception, "Failed to set push token for adjust!")
        }
    }

    override fun onValue(value: Any?) {
        when (kind) {
            // For kind 2, value must be a Throwable; the view model's resend-email state gets
            // l(false) before the error is logged.
            2 -> {
                val forgotPasswordViewModel = target as ForgotPasswordViewModel
                val throwable = value as Throwable

                forgotPasswordViewModel.resendEmailLiveDataLazy.value.l(false)
                Timber.e(throwable)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Any?) -> Unit)(value)
            }
        }
    }
}
