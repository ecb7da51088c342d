package app.pushtoken

import app.result.ErrorCallback

class PushTokenCallback(
    private val pushTokenStore: PushTokenStoreImpl,
    private val pushToken: String,
    private val callback: ErrorCallback?
) : ErrorCallback {

    override fun onError(e: Throwable?) {
        // Remember the token only once it was registered without an error
        if (e == null) {
            pushTokenStore.pushTokenStorage.set(pushToken)
        }

        // The caller is notified on success and failure alike, after any storing; a null callback
        // is skipped.
        callback?.onError(e)
    }
}
