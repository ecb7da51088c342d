package app.result

/** Told once an operation has ended: with its error, or with null when it went through. */
fun interface ErrorCallback {
    fun onError(error: Throwable?)
}
