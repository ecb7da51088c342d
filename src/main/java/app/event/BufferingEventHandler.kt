/*
 * Buffers incoming events until a delegate handler is set, when the APP_EVENT_CACHE feature is
 * enabled, then replays them in arrival order.
 */
package app.event

import android.content.Context
import app.features.FeatureRegistry
import com.emarsys.common.feature.InnerFeature
import com.emarsys.mobileengage.api.event.EventHandler
import org.json.JSONObject

class BufferingEventHandler : EventHandler {
    private val pendingEvents = mutableListOf<Triple<Context, String, JSONObject?>>()
    private var delegate: EventHandler? = null

    override fun handleEvent(context: Context, eventName: String, encodedPayload: JSONObject?) {
        // With the feature off and no delegate, events are dropped rather than buffered.
        if (FeatureRegistry.isEnabled(InnerFeature.APP_EVENT_CACHE) && delegate == null) {
            pendingEvents.add(Triple(context, eventName, encodedPayload))
        } else {
            delegate?.handleEvent(context, eventName, encodedPayload)
        }
    }

    fun setDelegate(eventHandler: EventHandler?) {
        // Replay happens before the delegate is assigned. Passing null keeps the buffer and
        // removes the current delegate.
        eventHandler?.let { eventHandler ->
            pendingEvents.forEach { (context, eventName, encodedPayload) ->
                eventHandler.handleEvent(context, eventName, encodedPayload)
            }
            pendingEvents.clear()
        }
        delegate = eventHandler
    }
}
