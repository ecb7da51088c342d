/*
 * Holds one filter group from a response: a name, an id and its list of FilterValue choices,
 * mapped by Gson through the @SerializedName keys and also marked for kotlinx serialization and
 * Parceler. Identity rests on the id alone, since equals and hashCode both use it and
 * Objects.equals treats two null ids as equal.
 */
package de.alrolia.shop.model.response.filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlinx.serialization.Serializable;

import org.parceler.Parcel;

@Parcel
@Serializable
public class FilterType {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("values")
    private List<FilterValue> values;

    @Expose
    @SerializedName("id")
    String id = "";

    /**
     * Two filter types are equal when their ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FilterType)) {
            return false;
        }
        FilterType value = (FilterType) o;
        return Objects.equals(getId(), value.getId());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        // A null name reads as an empty string, so callers never get null here.
        return name != null ? name : "";
    }

    public List<FilterValue> getValues() {
        // A null list yields a new empty list that is not stored, so items added to it are
        // dropped; setValues keeps a list.
        return values != null ? values : new ArrayList<>();
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getId());
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValues(List<FilterValue> values) {
        this.values = values;
    }
}
