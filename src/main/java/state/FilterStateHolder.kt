package state

import de.alrolia.shop.presenter.SearchPresenter

/** Filters the popular searches; at most six matches are shown, as when the screen opens. */
class FilterStateHolder(presenter: SearchPresenter) : StateHolder(presenter) {

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val matches = results?.values as? ArrayList<String> ?: ArrayList()
        presenter.filterView()?.showPopularSearches(constraint?.toString().orEmpty(), matches.take(6))
    }
}
