/*
 * Delivers dispatched values to registered listeners, and keeps the value as latestValue when the
 * listener list is empty.
 */
package app.channel

import action.Action
import com.usercentrics.sdk.UsercentricsDisposableEvent
import java.io.Serializable

open class EventChannel {

    // Holds the registered listeners, or the label when created with one.
    val listeners: Serializable
    var latestValue: Any? = null

    constructor(label: String, latestValue: Action?) {
        listeners = label
        this.latestValue = latestValue
    }

    constructor() {
        listeners = ArrayList<UsercentricsDisposableEvent?>()
    }

    fun dispatch(value: Any?) {
        val events = listeners as List<*>
        // A value is stored only when no one listens. With listeners present, latestValue is left
        // unchanged and null entries are skipped.
        if (events.isEmpty()) {
            latestValue = value
        } else {
            events.forEach { listener ->
                (listener as UsercentricsDisposableEvent?)?.a(value)
            }
        }
    }
}
