package reactive

import rx.Subscriber

/**
 * An RxJava 1 subscriber whose values arrive in onNextFetchedCallback and whose completion arrives in onComplete.
 */
abstract class ResultObserver<T> : Subscriber<T>() {
    abstract fun onNextFetchedCallback(result: T?)

    open fun onComplete() {}

    override fun onNext(t: T) = onNextFetchedCallback(t)

    override fun onCompleted() = onComplete()
}
