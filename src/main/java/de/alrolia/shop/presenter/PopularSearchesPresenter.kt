/*
 * Holds search screen state: recent, suggested and popular search terms, campaigns and their
 * filter holders. It also loads the popular terms for the stored language from a raw text
 * resource. Static helpers clean term lists and cut campaign lists down to their first or last six
 * entries.
 */
package de.alrolia.shop.presenter

import android.content.Context
import de.alrolia.shop.model.response.campaign.Campaign
import de.alrolia.shop.model.tracking.TrackingEventFactory
import state.FilterStateHolder
import state.StateHolder
import utils.Language
import app.home.view.FilterView
import java.util.Scanner

class SearchPresenter : PreferencesPresenter() {
    val recentFilter = StateHolder(this)
    val suggestionFilter = StateHolder(this)
    val popularFilter = FilterStateHolder(this)
    val suggestions = ArrayList<String>()
    var recentSearches: ArrayList<String> = ArrayList()
    val popularSearches = ArrayList<String>()
    var campaigns: List<Campaign> = ArrayList()

    override fun attachView(view: FilterView) {
        super.attachView(view)
        TrackingEventFactory.replaceLastBreadcrumb("shop")
    }

    fun loadPopularSearches(context: Context) {
        // Only de, nl and pl map to a resource; any other language gives null and nothing is
        // loaded.
        val fileName = when (preferences2.getLanguage().name) {
            Language.de.name -> "de_popular_searches_250"
            Language.nl.name -> "nl_popular_searches_250"
            Language.pl.name -> "pl_popular_searches_250"
            else -> null
        }
        if (!fileName.isNullOrEmpty()) {
            // If the name has no raw resource, getIdentifier returns 0 and openRawResource throws
            // Resources.NotFoundException.
            val inputStream = context.resources.openRawResource(context.resources.getIdentifier(fileName, "raw", context.packageName))
            val scanner = Scanner(inputStream)
            // use closes the scanner and its stream. Lines are appended without clearing, so a
            // second call adds them again, and hasNext stops before trailing whitespace-only
            // lines.
            scanner.use {
                while (scanner.hasNext()) {
                    val line = scanner.nextLine()
                    popularSearches.add(line)
                }
            }
        }
    }

    fun filterView(): FilterView? = view

    fun isFilterViewAttached(): Boolean = isViewAttached

    companion object {

        /** Drops blank terms, such as those a stored trailing "###" leaves. */
        @JvmStatic
        fun prepareRecentSearches(list: ArrayList<String>): List<String> = list.filter { it.isNotBlank() }

        /** Drops blank lines and repeated terms, keeping the first occurrence. */
        @JvmStatic
        fun preparePopularSearches(list: List<String>): List<String> = list.filter { it.isNotBlank() }.distinct()

        fun firstSix(list: List<Campaign>?): List<Campaign> {
            return if (!list.isNullOrEmpty()) {
                // Size 10 gives entries 0 to 5 and size 3 the whole list; the result is a subList
                // view backed by the input.
                list.subList(0, if (6 <= list.size) 6 else list.size)
            } else {
                list ?: emptyList()
            }
        }

        fun lastSix(list: List<Campaign>?): List<Campaign> {
            return if (!list.isNullOrEmpty()) {
                val size = list.size
                // Size 10 gives entries 4 to 9 and size 4 the whole list; null becomes an empty
                // list and an empty input is returned as is.
                list.subList(list.size - if (size > 6) 6 else size, list.size)
            } else {
                list ?: emptyList()
            }
        }
    }
}
