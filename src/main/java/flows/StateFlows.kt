package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** Creates the mutable state flows the presenters keep their screen state in. */
object StateFlows {
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
