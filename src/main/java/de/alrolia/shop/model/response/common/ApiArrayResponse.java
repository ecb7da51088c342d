package de.alrolia.shop.model.response.common;

import de.alrolia.shop.model.response.error.ApiError;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is base class for some of our API Responses which have the same format up to their data type.
 * The class can be used as is with the {@link #getData()} method or extended if required.
 *
 * @param <T> data type of the API response
 */
public class ApiArrayResponse<T> extends ApiError {

    @Expose
    @SerializedName("data")
    private List<T> data;

    /**
     * Returns the first element of {@link #getData()}, or null if it is empty.
     *
     * @return the top category
     */
    public T getRootCategory() {
        return (!getData().isEmpty()) ? getData().get(0) : null;
    }

    /**
     * Returns the data list, or an empty list if there is none.
     * @return the data list
     */
    public List<T> getData() {
        // A missing list yields a new empty list on every call. That list is not stored, so adding
        // to it leaves the response unchanged.
        return data == null ? new ArrayList<>() : data;
    }
}
