/*
 * Registers an event handler on one of two registries from the service container, chosen by the
 * flag given at construction.
 */
package app.events2

import app.di.EmarsysServiceLocator
import app.event.EventHandler

class ToggleEventBinder(private val useProduction: Boolean) : EventBinder {

    override fun registerHandler(eventHandler: EventHandler) {
        val eventBus = if (useProduction)
            EmarsysServiceLocator.container().primaryEventRegistry()
        else
            EmarsysServiceLocator.container().secondaryEventRegistry()

        eventBus.register(eventHandler)
    }
}
