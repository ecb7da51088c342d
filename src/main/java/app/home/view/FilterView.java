package app.home.view;

import java.util.ArrayList;
import java.util.List;

public interface FilterView extends UserDataView {

    void showSearchQuery(String searchQuery);

    /**
     * Suggestions are passed together with the query that produced them.
     */
    void showSuggestions(String query, List suggestions);

    void showSearchResults(String searchText, List products);

    void showFilteredResults(String query, List products);

    void showFilterOptions(String query, ArrayList filterList);

    /**
     * Receives the number of results.
     */
    void setResultCount(int size);

}
