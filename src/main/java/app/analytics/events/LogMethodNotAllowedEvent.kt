/*
 * Records which class and method were refused, optionally with the call's parameters.
 */
package app.analytics.events

class LogMethodNotAllowedEvent(
    klass: Class<*>,
    methodName: String,
    parameters: Map<String, Any>?
) : LogEvent {

    override val eventName = "log_method_not_allowed"
    override val data = mutableMapOf<String, Any>(
        "className" to klass.simpleName,
        "methodName" to methodName
    ).also { data ->
        if (parameters != null) {
            // Added only for non-null parameters, so an empty map is still included.
            data["parameters"] = parameters
        }
    }
}
