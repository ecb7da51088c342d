/*
 * A contract for holding one optional event handler that can be set and read back.
 */
package app.inapp

import com.emarsys.mobileengage.api.event.EventHandler

interface InAppMessageStore {
    fun setMessage(message: EventHandler?)
    fun getMessage(): EventHandler?
}
