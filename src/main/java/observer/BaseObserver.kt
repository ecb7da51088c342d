package observer

import rx.Subscriber

/** Subscriber whose completion is handled by onComplete. */
abstract class BaseObserver<T> : Subscriber<T>() {
    open fun onComplete() {}

    override fun onCompleted() = onComplete()
}
