/*
 * Receives SDK errors, plus warn, error or debug messages, each with its throwable.
 */
package app.logging

import com.usercentrics.sdk.errors.UsercentricsError

interface ErrorReporter  {
    fun onError(error: UsercentricsError)
    fun warn(message: String, throwable: Throwable)
    fun error(message: String, throwable: Throwable)
    fun debug(message: String, throwable: Throwable)
}
