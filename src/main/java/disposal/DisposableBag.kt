package disposal

import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Holds subscriptions: clear() ends those held and keeps the bag usable, dispose() ends it for good.
 */
class DisposableBag {
    private val subscriptions = CompositeSubscription()

    fun add(subscription: Subscription) = subscriptions.add(subscription)

    fun clear() = subscriptions.clear()

    fun dispose() = subscriptions.unsubscribe()
}
