/*
 * Default EventChannel subclass that inherits all behaviour without adding or overriding anything.
 */
package app.channel

class DefaultEventChannel : EventChannel()
