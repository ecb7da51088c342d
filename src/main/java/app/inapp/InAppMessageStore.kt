package app.inapp

import app.handling.EventHandler

/**
 * One nullable message handler; null is allowed on both get and set.
 */
interface InAppMessageStore {
    fun setMessage(message: EventHandler?)
    fun getMessage(): EventHandler?
}
