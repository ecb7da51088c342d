/*
 * Handles taps on a search suggestion row: the pair's second value is the row type, the first the
 * term.
 */
package de.alrolia.shop.view.search

import android.util.Pair
import android.view.View

class SearchItemClickListener(
    private val itemData: Pair<String, String>,
    private val adapter: SearchProductsActivity.SearchAdapter,
    private val activity: SearchProductsActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only "popular" rows record the term in the selected set, which ignores repeats, then
        // redraw the list; every row type then runs the search.
        if (itemData.second == "popular") {
            val preferences = adapter.activity.preferences
            val selectedItems = preferences.getSelectedSearchItems() + itemData.first
            preferences.sharedPreferences.edit().putStringSet("selectedSearchItems", selectedItems).apply()
            adapter.refresh()
        }
        activity.showSearchQuery(itemData.first)
    }
}
