/*
 * Forwards every search text change unchanged to the presenter's search filter, including empty
 * text.
 */
package de.alrolia.shop.filters.view

class SearchTextChangedHandler(private val presenterFinal: de.alrolia.shop.presenter.FilterListPresenter) : (String) -> Unit {
    override fun invoke(searchedText: String) {
            presenterFinal.filterBySearchTerm(searchedText)
    }
}
