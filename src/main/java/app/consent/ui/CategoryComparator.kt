/*
 * Compares items by passing both TemplateHolder sortKey values to v_2.o; a non-TemplateHolder
 * argument throws ClassCastException.
 */
package app.consent.ui

import androidx.activity.v_2
import seltenia.TemplateHolder

class CategoryComparator<T> : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        return v_2.o((left as TemplateHolder).sortKey, (right as TemplateHolder).sortKey)
    }
}
