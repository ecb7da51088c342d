package app.collection

/**
 * ReadOnlyIterator that doesn't support remove operation and doesn't check for parent version.
 */
class ReadOnlyIterator<E>(val parent: IndexedCollection<E>) : Iterator<E> {
    var cursorIndex = 0

    override fun hasNext(): Boolean {
        // Size is read on every call, so elements appended during iteration are still visited.
        return cursorIndex < parent.size()
    }

    override fun next(): E {
        return parent[cursorIndex++]
    }
}
