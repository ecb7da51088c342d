/*
 * Logs a class and method name with optional parameter and status maps.
 */
package app.analytics.events

class LogStatusEvent(
    className: Class<*>,
    methodName: String,
    parameters: Map<String, Any>?,
    status: Map<String, Any>?
) : LogEvent {

    override val eventName = "log_status"
    override val data = mutableMapOf<String, Any>(
        "className" to className.simpleName,
        "methodName" to methodName
    ).also { data ->
        if (parameters != null) {
            // A null parameters or status map omits its key, but an empty map is still written.
            data["parameters"] = parameters
        }
        if (status != null) {
            data["status"] = status
        }
    }
}
