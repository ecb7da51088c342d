/*
 * Combines the message-store and event-tracking contracts into one type that adds no members of
 * its own.
 */
package app.inapp

import app.event.EventTracker

interface InAppService : InAppMessageStore, EventTracker
