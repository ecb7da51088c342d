/*
 * Single-method contract for registering an event handler, usable as a lambda.
 */
package app.events2

import app.event.EventHandler

fun interface EventBinder {
    fun registerHandler(eventHandler: EventHandler)
}
