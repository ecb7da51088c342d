/*
 * Compares template holders by passing their value fields to v_2.o and returning its result.
 */
package app.sort

import androidx.activity.v_2
import seltenia.TemplateHolder
import java.util.Comparator

class ValueComparator<T> : Comparator<TemplateHolder> {
    override fun compare(
        o1: TemplateHolder,
        o2: TemplateHolder
    ): Int {
        return v_2.o(o1.value, o2.value)
    }
}
