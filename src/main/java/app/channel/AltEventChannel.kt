/*
 * Subclass of EventChannel that adds no members of its own.
 */
package app.channel

class AltEventChannel : EventChannel()
