/*
 * Declares Listener and its nested Callback, both extending BaseListener and adding no members.
 */
package app.contracts

interface Listener : BaseListener {
    interface Callback : BaseListener
}
