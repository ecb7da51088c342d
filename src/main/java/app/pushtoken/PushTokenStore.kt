/*
 * Declares push token operations: event handler add and remove, token registration, saving and
 * refresh with optional error callbacks, and token lookup.
 */
package app.pushtoken

import app.event.EventHandler
import app.result.ErrorCallback

interface PushTokenStore {

    fun addHandler(handler: EventHandler)

    fun removeHandler(handler: EventHandler)

    fun registerPushToken(callback: ErrorCallback?, pushToken: String?)

    fun saveToken(token: String)

    fun refreshToken(callback: ErrorCallback?)

    fun getPushToken(): String?
}
