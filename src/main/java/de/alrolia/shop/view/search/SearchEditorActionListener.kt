/*
 * Handles the keyboard's submit action in the search field. It stores the entered term as the
 * newest recent search, saves the whole list to preferences and asks the presenter's filter view
 * to show results.
 */
package de.alrolia.shop.view.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import de.alrolia.shop.model.preferences.saveString

class SearchEditorActionListener(private val activity: SearchProductsActivity) : TextView.OnEditorActionListener {

    /**
     * Returns true for any search, done, search-key or enter event so the keyboard action counts
     * as handled, even when the text is blank; other actions return false.
     */
    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        var success = false
        val searchText = activity.binding.searchInput.text.toString()
        if (i == EditorInfo.IME_ACTION_SEARCH ||
            i == EditorInfo.IME_ACTION_DONE ||
            event?.keyCode == KeyEvent.KEYCODE_SEARCH ||
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            // Without a presenter the event is still consumed but nothing is saved or shown.
            val presenter = activity.presenter ?: return true
            // Trimming every char up to space drops control chars too, so input like "  " does
            // nothing.
            if (searchText.trim { it <= ' ' }.isNotEmpty()) {
                // Removing before adding moves a repeated term to the end instead of keeping
                // duplicates: ["shoes","bag"] plus "shoes" becomes ["bag","shoes"], saved as
                // "bag###shoes".
                presenter.recentSearches.remove(searchText)
                presenter.recentSearches.add(searchText)
                presenter.preferences.sharedPreferences.saveString(
                    "searchTermsNew",
                    presenter.recentSearches.joinToString(separator = "###")
                )
                presenter.filterView()?.showSearchQuery(searchText)
            }
            success = true
        }
        return success
    }
}
