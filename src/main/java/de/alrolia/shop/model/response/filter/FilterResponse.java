/*
 * Wraps a list of FilterType values from the API and offers lookups of a filter type and its
 * usable values by type id.
 */
package de.alrolia.shop.model.response.filter;

import android.text.TextUtils;

import de.alrolia.shop.model.response.common.ApiPaginationResponse;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FilterResponse extends ApiPaginationResponse<List<FilterType>> {

    /**
     * Linear scan using TextUtils.equals, so a null argument matches a type with a null id;
     * returns null when there is no data or no match.
     */
    public FilterType getFilterTypeById(String filterType) {
        if (getData() != null) {
            for (FilterType t : getData()) {

                if (TextUtils.equals(t.getId(), filterType)) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Returns id-and-name copies of values with a positive count; counts 3 and 0 give one copy. If
     * none is positive, the type's own list comes back unfiltered, and an unknown type gives an
     * empty list.
     */
    public List<FilterValue> getFilterTypeValues(String type) {

        FilterType ft = getFilterTypeById(type);
        List<FilterValue> values = new ArrayList<>();
        if (ft != null) {
            for (FilterValue v : ft.getValues()) {
                if (v.getCount() > 0) {
                    values.add(new FilterValue(v.getId(), v.getName()));
                }
            }
            return (values.isEmpty()) ? ft.getValues() : values;
        }
        return values;
    }
}
