/*
 * Declares a contract that reports whether it is enabled and can be dismissed.
 */
package utils

interface Interactor {
    fun isEnabled(): Boolean

    fun dismiss()
}
