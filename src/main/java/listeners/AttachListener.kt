package listeners

/**
 * Told when a nested list has been attached to its row.
 */
interface AttachListener {
    fun onAttachedToRecycler()
}
