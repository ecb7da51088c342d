package g

import rx.functions.Action1
import timber.log.Timber

/** A failed logout request is only logged. */
class LogoutErrorAction : Action1<Throwable> {
    override fun call(error: Throwable) {
        Timber.e(error)
    }
}
