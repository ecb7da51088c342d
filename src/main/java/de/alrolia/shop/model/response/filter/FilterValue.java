/*
 * Represents one selectable filter choice with an id, an optional display name, a count, optional
 * sub-categories and flags for label and popular entries. Equality and hashing use the id only.
 * Name lookups fall back to the id when no name is set. createValues turns a pipe-separated id
 * string into bare instances that carry only ids.
 */
package de.alrolia.shop.model.response.filter;

import android.text.TextUtils;

import de.alrolia.shop.model.response.category.Category;

import brands.UiLabeled;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class FilterValue implements UiLabeled {
    @Expose
    @SerializedName("id")
    String id = "";

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("count")
    private int count;

    private List<Category> categories;
    boolean isPopular;

    @Expose(serialize = false)
    private boolean isLabel;

    /**
     * The parcel reader builds instances through this constructor and then fills every field.
     */
    public FilterValue() {
    }

    /**
     * The category's name, id, count and category list are copied by reference, so the list is
     * shared with the Category.
     */
    public FilterValue(Category category) {
        this.name = category.getName();
        setId(category.getId());
        this.count = category.getCount();
        this.categories = category.getCategories();
    }

    public FilterValue(String name, String id, boolean isLabel, boolean isPopular) {
        this.name = name;
        setId(id);
        this.isLabel = isLabel;
        this.isPopular = isPopular;
    }

    public FilterValue(String id) {
        setId(id);
    }

    public FilterValue(String name, String id, boolean isPopular) {
        this.name = name;
        this.id = id;
        this.isPopular = isPopular;
    }

    public FilterValue(String id, String name) {
        setId(id);
        this.name = name;
    }

    /**
     * Returns an empty list for null or empty input, one value for a string with no pipe, and one
     * value per segment otherwise. For example, "12|34" gives ids "12" and "34". Java's split
     * drops trailing empty segments, so "12|" gives only "12".
     */
    public static List<FilterValue> createValues(String categoryName) {
        List<FilterValue> filterValues = new ArrayList<>();
        if (!TextUtils.isEmpty(categoryName)) {
            if (!categoryName.contains("|")) {
                filterValues.add(new FilterValue(categoryName));
            } else {
                String[] ids = categoryName.split("\\|");
                for (String id : ids) {
                    filterValues.add(new FilterValue(id));
                }
            }
        }
        return filterValues;
    }

    /**
     * Two filter values of the same class are equal when their ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only instances of exactly the same class match, so a PriceValue never equals a plain
        // FilterValue, even when both have the same id.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FilterValue value = (FilterValue) o;
        return getId().equals(value.getId());
    }

    public List<Category> getCategories() {
        return categories != null ? categories : new ArrayList<>();
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        // With no name set, the id is returned instead, so a value built from an id alone still
        // shows something.
        return name != null ? name : getId();
    }

    @Override
    public String getUiValue() {
        return name != null ? name : getId();
    }

    @Override
    public int hashCode() {
        int result = getId().hashCode();
        return result;
    }

    public boolean isLabel() {
        return isLabel;
    }

    public boolean isPopular() {
        return isPopular;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return getUiValue();
    }
}
