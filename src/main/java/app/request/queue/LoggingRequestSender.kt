/*
 * Implements sending as a no-op that submits no request. It only logs a method-not-allowed event
 * naming the calling method, attributed to the EmarsysDefaults class.
 */
package app.request.queue

import app.analytics.EventLogger
import app.analytics.events.LogMethodNotAllowedEvent
import app.engage.EmarsysDefaults
import app.result.ErrorCallback
import app.util.FloatPacking

class LoggingRequestSender : RequestSender {
    val loggedClass: Class<*> = EmarsysDefaults::class.java

    override fun send(errorCallback: ErrorCallback?) {
        // Requires callerMethodName to return non-null, since the force-unwrap throws a
        // NullPointerException otherwise.
        FloatPacking.callerMethodName()!!.let {
            EventLogger.log(
                LogMethodNotAllowedEvent(
                    loggedClass,
                    it,
                    null,
                ),
                false,
            )
        }
    }
}
