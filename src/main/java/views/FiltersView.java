package views;

import base.BaseView;

/**
 * The filter screen; told when the filter state was reset or updated.
 */
public interface FiltersView extends BaseView {

    void onFiltersReset();

    void onFiltersUpdated();
}
