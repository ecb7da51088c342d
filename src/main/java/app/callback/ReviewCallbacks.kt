/*
 * Adapts requestHandler to four callback interfaces: c runs a pass over transport contexts, d
 * wraps a listener in a task, f records that an in-app review was requested, and l releases a
 * latch.
 */
package app.callback

import app.callback.r
import de.alrolia.shop.model.preferences.saveBoolean
import de.alrolia.shop.use_cases.ReviewConfig
import java.util.concurrent.CountDownLatch

// Shared callback; each method casts [requestHandler] to the type its caller supplies.
class ReviewCallbacks(@JvmField val requestHandler: Any?) :
    eb.a_2.a_3<Any?>,
    sc.a_2<Any?, Any?>,
    sc.f_2<Any?, Any?>,
    sc.c_2<Any?> {

    override fun c(): Any? {
        val initializer = requestHandler as r
        // initializer.c.b is called once for each context from initializer.b.F(); an empty result
        // does nothing.
        for (transportContext in initializer.b.F()) {
            initializer.c.b(transportContext, 1)
        }
        return null
    }

    override fun d(value: Any?): sc.g_2<Any?> {
        val listener = requestHandler as com.google.firebase.remoteconfig.internal.a_2.a_3
        return sc.j_2.e<Any?>(listener)
    }

    override fun f(task: sc.g_2<Any?>) {
        val reviewConfig = requestHandler as ReviewConfig
        reviewConfig.preferences.sharedPreferences.saveBoolean("requested_google_review", true)
        timber.log.Timber.i("Successfully requested Google In App Review!")
    }

    override fun l(task: sc.g_2<Any?>): Any? {
        (requestHandler as CountDownLatch).countDown()
        return null
    }
}
