package app.home.view;

import java.util.ArrayList;
import java.util.List;

import de.alrolia.shop.filters.domain.SearchV2Response;

public interface FilterView extends UserDataView {

    void showSearchQuery(String searchQuery);

    /**
     * Suggestions are passed together with the query that produced them.
     */
    void showSuggestions(String query, List suggestions);

    void showSearchResults(String searchText, List products);

    void showFilteredResults(String query, List products);

    void showFilterOptions(String query, ArrayList filterList);

    /** The search screen: the popular search terms matching the query. */
    default void showPopularSearches(String query, List<String> popularSearches) {
    }

    /**
     * Receives the number of results.
     */
    void setResultCount(int size);

    /** The filter and sort screen: the filter groups of a search arrived. */
    default void showFilters(SearchV2Response response) {
    }

    /** The filter and sort screen: the products the chosen filters leave arrived. */
    default void showProducts(SearchV2Response response) {
    }

    default void showTotalCount(int count) {
    }

    /** A search failed; the message is the view's own. */
    default void showError() {
    }

}
