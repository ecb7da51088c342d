/*
 * Holds the filter values a user has checked, one FilterValue list per filter kind plus a
 * PriceValue range and a single price item, and derives counts and query strings from them.
 * getQuery joins each list's ids with "|" into a fixed ten-slot list, then adjusts the category
 * slot for the current category and whether a search is running. Most getters replace a null field
 * with a fresh empty object that is not stored, so edits to such a returned object never reach
 * this instance. update copies another instance's selections into this one's existing lists, while
 * updateCategories and updatePriceRange edit the current state in place.
 */
package de.alrolia.shop.model.response.filter;

import android.text.TextUtils;

import de.alrolia.shop.model.response.category.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.parceler.Parcel;

/**
 * Parceler support: CheckedItems$$Parcelable reads and writes these private fields by name through
 * reflection, so field names and types must stay in step with it.
 */
@Parcel
public class CheckedItems {

    /**
     * Lists start empty rather than null, though setters and the parcel path can still store null.
     */
    private List<FilterValue> brands = new ArrayList<>();
    private List<FilterValue> categories = new ArrayList<>();
    private List<FilterValue> colors = new ArrayList<>();
    private List<FilterValue> genders = new ArrayList<>();
    private FilterValue priceItem = new FilterValue();
    private List<FilterValue> merchants = new ArrayList<>();
    private List<FilterValue> sizes = new ArrayList<>();
    private List<FilterValue> households = new ArrayList<>();
    private List<FilterValue> condition = new ArrayList<>();
    private PriceValue price = new PriceValue();

    /**
     * Public and read or written directly rather than through accessors, including by the parcel
     * code.
     */
    public boolean userProfileToggleWasClicked = false;

    /**
     * Joins the ids of the values with "|"; a null or empty list yields "". Ids a, b, c give
     * "a|b|c".
     */
    private String formatFilterQuery(List<FilterValue> values) {
        String queryString = "";
        if (values != null && !values.isEmpty()) {
            for (FilterValue filterValue : values) {
                // An element counts as last when indexOf finds it at size - 1, and only that
                // element gets no trailing separator.
                if (values.indexOf(filterValue) == values.size() - 1) {
                    queryString = queryString.concat(filterValue.getId());
                } else {
                    queryString = queryString.concat(filterValue.getId()).concat("|");
                }
            }
        }
        return queryString;
    }

    /**
     * Both bounds at zero mean no price range, giving ""; otherwise start 10 and end 50 give
     * "10-50", and 0 and 50 give "0-50".
     */
    private String formatPriceQuery(int startPrice, int endPrice) {
        if (startPrice == 0 && endPrice == 0)
            return "";
        return startPrice + "-" + endPrice;
    }


    /**
     * Inserts at index 0, so the most recently added size comes first in the list and in the query
     * string.
     */
    public void addSize(FilterValue filterValue) {
        this.sizes.add(0, filterValue);
    }

    /**
     * A null field yields a new empty list that is not stored back.
     */
    public List<FilterValue> getBrands() {
        if (brands == null)
            return new ArrayList<>();
        return brands;
    }

    public List<FilterValue> getCategories() {
        if (categories == null)
            return new ArrayList<>();
        return categories;
    }

    public List<FilterValue> getColors() {
        if (colors == null)
            return new ArrayList<>();
        return colors;
    }

    public List<FilterValue> getConditions() {
        if (condition == null)
            return new ArrayList<>();
        return condition;
    }

    /**
     * Goes through getPrice, so a null price falls back to a default PriceValue's end price.
     */
    public int getCurrentEndPrice() {
        return getPrice().getCurrentEndPrice();
    }

    public String getCurrentEndPriceString() {
        return String.valueOf(getCurrentEndPrice());
    }

    public int getCurrentStartPrice() {
        return getPrice().getCurrentStartPrice();
    }

    public String getCurrentStartPriceString() {
        return String.valueOf(getCurrentStartPrice());
    }

    /**
     * Sums the number of selected values per kind; a modified price adds 1 and a priceItem with a
     * non-empty name adds 1. Categories and merchants are not counted. Two brands, one color and a
     * modified price give 4.
     */
    public int getFiltersCount() {
        int count = 0;

        count += getGenders().size();
        count += getSizes().size();
        count += getBrands().size();
        count += getColors().size();
        count += getPrice().isModified() ? 1 : 0;

        count += !getPriceItem().getName().equals("") ? 1 : 0;
        count += getHouseholdConditions().size();
        count += getConditions().size();

        return count;
    }

    public List<FilterValue> getGenders() {
        if (genders == null)
            return new ArrayList<>();
        return genders;
    }

    public List<FilterValue> getHouseholdConditions() {
        if (households == null)
            return new ArrayList<>();
        return households;
    }

    /**
     * With no categories this returns Category(false); otherwise it wraps the last category in the
     * list, the deepest one added by updateCategories.
     */
    public Category getLastCategory() {
        if (categories.isEmpty())
            return new Category(false);
        return new Category(categories.get(categories.size() - 1));
    }

    public List<FilterValue> getMerchants() {
        return merchants;
    }


    public PriceValue getPrice() {
        return price == null
                ? new PriceValue() : price;
    }


    public FilterValue getPriceItem() {
        return priceItem == null
                ? new FilterValue() : priceItem;
    }

    /**
     * Yields the price range as "start-end", or "" when both bounds are zero.
     */
    public String getPriceTackingValues() {
        return formatPriceQuery(getCurrentStartPrice(), getCurrentEndPrice());
    }

    /**
     * Slot layout: 0 brands, 1 sizes, 2 colors, 3 searchId, 4 genders, 5 categories, 6 merchants,
     * 8 households, 9 conditions. Arrays.asList gives a fixed-size list, so set works but add or
     * remove would throw.
     */
    public List<String> getQuery(Category currentCategory, boolean isSearch, String searchId) {
        // Fixed-size list of query slots; slot 7 stays unset
        List<String> list = Arrays.asList(new String[10]);
        list.set(0, formatFilterQuery(getBrands()));
        list.set(1, formatFilterQuery(getSizes()));
        list.set(2, formatFilterQuery(getColors()));
        list.set(3, searchId);
        list.set(4, formatFilterQuery(getGenders()));
        list.set(8, formatFilterQuery(getHouseholdConditions()));
        list.set(9, formatFilterQuery(getConditions()));
        list.set(5, formatFilterQuery(getCategories()));
        list.set(6, formatFilterQuery(getMerchants()));

        // Only the category slot depends on the current category; without one it keeps the joined
        // selected categories.
        if (currentCategory != null) {
            // In search mode with categories selected, the current category's id is removed from
            // the joined string. For "a|b|c" and current b, "b|" is removed giving "a|c"; for
            // current c, "|c" is removed giving "a|b". If nothing is selected, the current id is
            // used.
            if (isSearch) {
                String categoryQueryValue = list.get(5);
                if (!TextUtils.isEmpty(categoryQueryValue)) {
                    if (categoryQueryValue.contains(currentCategory.getId())) {
                        categoryQueryValue = categoryQueryValue.replace(currentCategory.getId() + "|", "");
                        categoryQueryValue = categoryQueryValue.replace("|" + currentCategory.getId(), "");
                        list.set(5, categoryQueryValue);
                    }
                } else {
                    list.set(5, currentCategory.getId());
                }
            } else {
                // Outside search, the current category's id replaces whatever categories were
                // selected.
                list.set(5, currentCategory.getId());
            }
        }

        return list;
    }

    public List<FilterValue> getSizes() {
        if (sizes == null)
            return new ArrayList<>();
        return sizes;
    }

    public boolean hasCategories() {
        return !getCategories().isEmpty();
    }

    /**
     * Counts categories unless a category is given and comes from outlets, then adds sizes,
     * colors, brands and genders. A modified price or a named priceItem also counts as a
     * selection.
     */
    public boolean hasFiltersSelected(Category category) {
        int filterCount = 0;
        if (category != null) {
            if (!category.isFromOutlets())
                filterCount += categories.size();
        } else filterCount += categories.size();
        filterCount += sizes.size();
        filterCount += colors.size();
        filterCount += brands.size();
        filterCount += genders.size();
        return filterCount > 0 || price.isModified() || !priceItem.getName().equals("");
    }

    public boolean hasGenders() {
        return genders != null && !genders.isEmpty();
    }

    /**
     * Besides the min..max bounds, -1 also counts as out of range. With min 0 and max 100, end
     * prices 150 and -1 are out and 100 is in.
     */
    public boolean isEndOutOfRange(int min, int max) {
        return getCurrentEndPrice() > max || getCurrentEndPrice() < min || getCurrentEndPrice() == -1;
    }

    public boolean isStartOutOfRange(int min, int max) {
        return getCurrentStartPrice() < min || getCurrentStartPrice() > max || getCurrentStartPrice() == -1;
    }

    public void setBrands(List<FilterValue> brand) {
        this.brands = brand;
    }

    public void setCategories(List<FilterValue> categories) {
        this.categories = categories;
    }

    public void setColors(List<FilterValue> colors) {
        this.colors = colors;
    }

    public void setConditions(List<FilterValue> condition) {
        this.condition = condition;
    }

    public void setGenders(List<FilterValue> genders) {
        this.genders = genders;
    }

    public void setHouseholdConditions(List<FilterValue> households) {
        this.households = households;
    }

    public void setPrice(PriceValue price) {
        this.price = price;
    }

    public void setPriceItem(FilterValue priceValue) {
        this.priceItem = priceValue;
    }

    public void setSizes(List<FilterValue> sizes) {
        this.sizes = sizes;
    }

    @Override
    public String toString() {
        return "CheckedItems{" +
                "brands=" + brands +
                ", categories=" + categories +
                ", colors=" + colors +
                ", genders=" + genders +
                ", merchants=" + merchants +
                ", sizes=" + sizes +
                ", price=" + price +
                priceItem +
                ", householdCondition[all-eq]=" + households +
                ", condition=" + condition +
                '}';
    }

    /**
     * For each list, the source values go through a HashSet, which drops duplicates by FilterValue
     * equality, and are then copied into this instance's own list. Collecting into the set before
     * clear also keeps the call working when the argument is this same object. The order after
     * copying follows set iteration, not source order. price and priceItem are taken by reference,
     * not copied.
     */
    public void update(CheckedItems updatedCheckedItems) {
        Set<FilterValue> set = new HashSet<>(updatedCheckedItems.brands);
        brands.clear();
        brands.addAll(set);

        set = new HashSet<>(updatedCheckedItems.categories);
        categories.clear();
        categories.addAll(set);

        set = new HashSet<>(updatedCheckedItems.colors);
        colors.clear();
        colors.addAll(set);

        set = new HashSet<>(updatedCheckedItems.genders);
        genders.clear();
        genders.addAll(set);

        set = new HashSet<>(updatedCheckedItems.merchants);
        merchants.clear();
        merchants.addAll(set);

        set = new HashSet<>(updatedCheckedItems.sizes);
        sizes.clear();
        sizes.addAll(set);

        this.price = updatedCheckedItems.price;
        this.priceItem = updatedCheckedItems.priceItem;

        set = new HashSet<>(updatedCheckedItems.households);
        households.clear();
        households.addAll(set);

        set = new HashSet<>(updatedCheckedItems.condition);
        condition.clear();
        condition.addAll(set);

        this.userProfileToggleWasClicked = updatedCheckedItems.userProfileToggleWasClicked;
    }

    /**
     * A checked category is appended to the end of the list.
     */
    public void updateCategories(Category newCategory) {
        if (newCategory.isChecked()) {
            categories.add(new FilterValue(newCategory));
        } else {
            if (categories != null) {
                // Unchecking a category drops it and every category after it
                int index = -1;
                for (int i = 0; i < categories.size(); i++) {
                    if (categories.get(i).getId().equals(newCategory.getId())) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    if (index != 0) {
                        categories = categories.subList(0, index);
                    } else categories.clear();
                }
            }
        }
    }

    /**
     * An out-of-range end price snaps to max.
     */
    public void updateEndPrice(int min, int max) {
        if (isEndOutOfRange(min, max))
            price.setCurrentEndRange(max);
    }

    /**
     * End is corrected before start, each against the same bounds.
     */
    public void updatePriceRange(int min, int max) {
        updateEndPrice(min, max);
        updateStartPrice(min, max);
    }

    /**
     * An out-of-range start price snaps to min.
     */
    public void updateStartPrice(int min, int max) {
        if (isStartOutOfRange(min, max))
            price.setCurrentStartRange(min);
    }

}
