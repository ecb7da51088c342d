package subscribers

import rx.Subscriber

/**
 * RxJava 1 subscriber whose completion callback is named onComplete.
 */
abstract class BaseSubscriber<T> : Subscriber<T>() {
    abstract fun onComplete()

    override fun onCompleted() = onComplete()
}
