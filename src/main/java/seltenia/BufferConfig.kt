package seltenia

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.b_2

/**
 * Shared holder used for two shapes of data: a theme/group/label entry with a count,
 * or a flow with its buffer capacity, overflow strategy and coroutine context.
 */
class BufferConfig {
    val source: Any
    val capacity: Int
    /**
     * In the theme form this holds the ServiceGroup and context holds the label, so readers must
     * cast.
     */
    val onBufferOverflow: Any
    val context: Any

    constructor(theme: UiTheme, group: ServiceGroup, label: String, capacity: Int) {
        this.source = theme
        this.onBufferOverflow = group
        this.context = label
        this.capacity = capacity
    }

    /**
     * In this form source holds the flow, and capacity keeps its meaning across both forms.
     */
    constructor(capacity: Int, context: CoroutineContext, onBufferOverflow: BufferOverflow, flow: b_2) {
        this.source = flow
        this.capacity = capacity
        this.onBufferOverflow = onBufferOverflow
        this.context = context
    }
}
