// Stand-in for the Emarsys SDK's CompletionListener (com.emarsys:emarsys-sdk, not served): told
// when a call is done, with the error or null.
package com.emarsys.core.api.result

fun interface CompletionListener {
    fun onCompleted(errorCause: Throwable?)
}
