package state

import android.widget.Filter
import de.alrolia.shop.presenter.SearchPresenter

/**
 * Filters a list of search terms by the typed text (case-insensitive, contained anywhere). The
 * presenter's recent filter shows its matches as recent searches, any other as suggestions.
 */
open class StateHolder(val presenter: SearchPresenter) : Filter() {

    var originalList: ArrayList<String> = ArrayList()

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val query = constraint?.toString().orEmpty().lowercase()
        val matches = ArrayList(originalList.filter { it.lowercase().contains(query) })
        return FilterResults().apply {
            values = matches
            count = matches.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val view = presenter.filterView() ?: return
        val matches = results?.values as? ArrayList<String> ?: ArrayList()
        if (this === presenter.recentFilter) {
            view.showFilteredResults(constraint?.toString().orEmpty(), matches)
        } else {
            view.showFilterOptions(constraint?.toString().orEmpty(), matches)
        }
    }
}
