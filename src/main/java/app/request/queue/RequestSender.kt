/*
 * Declares a single send operation that reports failures to an optional error callback.
 */
package app.request.queue

import app.result.ErrorCallback

interface RequestSender {
    fun send(errorCallback: ErrorCallback?)
}
