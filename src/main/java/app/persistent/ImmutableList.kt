/*
 * Read-only list contract. The nested SubList is a view over a range of a source list without
 * copying: it shifts each index by `offset`, and a nested sublist points straight back at the
 * original source instead of wrapping another view.
 */
package app.persistent

import checks.checkIndexInBounds
import checks.checkRangeBounds

public interface ImmutableList<out E> : List<E> {
    private class SubList<E>(private val source: ImmutableList<E>, private val offset: Int, toIndex: Int) : AbstractList<E>(), ImmutableList<E> {

        init {
            checkRangeBounds(offset, toIndex, source.size)
        }

        private val length = toIndex - offset
        override val size: Int get() = length

        override fun get(index: Int): E {
            checkIndexInBounds(index, length)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            checkRangeBounds(fromIndex, toIndex, length)
            // With offset 2, subList(1, 3) becomes SubList(source, 3, 5), so chained sublists
            // never stack wrappers.
            return SubList(source, offset + fromIndex, offset + toIndex)
        }
    }
}
