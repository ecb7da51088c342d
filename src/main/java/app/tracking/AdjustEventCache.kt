/*
 * Holds at most one AdjustEvent of each kind in a process-wide `instance`. `instance` starts null,
 * and AdjustTracker creates it and fills each field on first use, then reuses the same event
 * objects on later calls.
 */
package app.tracking

import com.adjust.sdk.AdjustEvent

class AdjustEventCache {

    companion object {
        var instance: AdjustEventCache? = null
    }

    var orderEvent: AdjustEvent? = null
    var cartEvent: AdjustEvent? = null
    var searchEvent: AdjustEvent? = null
    var wishlistEvent: AdjustEvent? = null
    var pushOptInEvent: AdjustEvent? = null
    var pushOpenedEvent: AdjustEvent? = null
    var guestTrackingEvent: AdjustEvent? = null
    var registrationEvent: AdjustEvent? = null
    var viewContentEvent: AdjustEvent? = null
}
