package app.tasks

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult

/**
 * A task whose result DeferredAction (TYPE_COMPLETION_TASK) hands to the listeners: the value to the
 * success listeners, else the exception to the failure listeners.
 */
class CompletionTask<T>(@JvmField var result: LottieResult<T>? = null) {
    @JvmField
    val successListeners = LinkedHashSet<LottieListener<T>>()

    @JvmField
    val failureListeners = LinkedHashSet<LottieListener<Throwable?>>()
}
