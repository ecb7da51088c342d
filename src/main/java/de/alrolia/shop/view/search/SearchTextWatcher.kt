/*
 * Refilters the recent, suggested and popular search lists each time the search text changes, then
 * updates the presenter's filter view. Only onTextChanged does work; the other two callbacks are
 * empty.
 */
package de.alrolia.shop.view.search

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class SearchTextWatcher(private val activity: SearchProductsActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // no implementation
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Skips changes where start + count equals before, such as start 0, before 5, count 5, and
        // null text.
        if (start + count == before || charSequence == null) {
            return
        }
        val presenter = activity.presenter ?: return
        val input = charSequence.toString()
        val isNotEmpty = input.isNotEmpty()

        // The result count shows only while there is any text, including plain spaces.
        presenter.filterView()?.setResultCount(if (isNotEmpty) View.VISIBLE else View.INVISIBLE)
        val trimmedInput = input.trim { it <= ' ' }
        presenter.recentFilter.run {
            // Recent searches are copied into a new list, while suggestions and popular terms are
            // passed as they are.
            originalList = ArrayList(presenter.recentSearches)
            filter(trimmedInput)
        }
        presenter.suggestionFilter.run {
            originalList = presenter.suggestions
            filter(trimmedInput)
        }
        presenter.popularFilter.run {
            originalList = presenter.popularSearches
            filter(trimmedInput)
        }

        if (presenter.isFilterViewAttached()) {
            // The filter options are shown with the trimmed text and an empty list.
            presenter.filterView()!!.showFilterOptions(trimmedInput, ArrayList<String>())
        }
    }

    override fun afterTextChanged(editable: Editable) {
        // no implementation
    }
}
