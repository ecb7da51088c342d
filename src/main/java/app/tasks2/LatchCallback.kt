/*
 * Wraps one value chosen by constructor and acts on it according to which interface method is
 * called. All three listener callbacks count down a one-count latch. createManager asks a provider
 * for a manager and wraps the result in n1_2.
 */
package app.tasks2

import android.app.Application
import com.google.android.play.core.assetpacks.n1_2
import com.google.android.play.core.assetpacks.x_2
import java.util.concurrent.CountDownLatch
import listeners.CompleteListener
import listeners.FailureListener
import listeners.SuccessListener
import providers.ManagerProvider
import providers.ValueProvider

class LatchCallback :
    SuccessListener<Void?>,
    CompleteListener<Void?>,
    FailureListener,
    ValueProvider<n1_2> {

    /**
     * Holds the latch, the provider or the Application. Each method casts it, so only the Int
     * constructor suits the callbacks.
     */
    val value: Any

    constructor(provider: ValueProvider<*>) {
        value = provider
    }

    /**
     * variant is ignored. With a count of 1, the first callback releases every waiter, and later
     * calls change nothing.
     */
    constructor(variant: Int) {
        value = CountDownLatch(1)
    }

    constructor(context: Application) {
        value = context
    }

    override fun onSuccess(result: Void?) {
        (value as CountDownLatch).countDown()
    }

    override fun onComplete() {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(error: Exception) {
        (value as CountDownLatch).countDown()
    }

    override fun createManager(): n1_2 {
        return n1_2((value as ManagerProvider).createManager() as x_2)
    }
}
