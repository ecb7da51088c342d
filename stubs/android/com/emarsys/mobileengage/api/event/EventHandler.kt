// Stand-in for the Emarsys SDK's EventHandler (com.emarsys:emarsys-sdk, not served): gets the
// events of opened pushes, silent messages and in-app messages.
package com.emarsys.mobileengage.api.event

import android.content.Context
import org.json.JSONObject

fun interface EventHandler {
    fun handleEvent(context: Context, eventName: String, payload: JSONObject?)
}
