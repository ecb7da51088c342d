/*
 * Deletes one recent search term when its remove button is tapped, keeping the stored list and the
 * shown list in step.
 */
package de.alrolia.shop.view.search

import android.util.Pair
import android.view.View
import de.alrolia.shop.model.preferences.saveString

class SearchTermRemoveListener(
    private val adapter: SearchProductsActivity.SearchAdapter,
    private val itemData: Pair<String, String>,
    i: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val searchTerm = itemData.first
        // The saved list is rewritten from the presenter's copy; with no presenter only the
        // adapter's list changes below.
        adapter.activity.presenter?.let {
            it.recentSearches.remove(searchTerm)
            it.preferences.sharedPreferences.saveString(
                "searchTermsNew",
                it.recentSearches.joinToString(separator = "###")
            )
        }
        // The adapter holds its own list, so it must be updated separately before refreshing.
        adapter.recentSearches.remove(searchTerm)
        adapter.refresh()
    }
}
