package de.alrolia.shop.model.response.common;

import de.alrolia.shop.model.response.error.ApiError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * This class is the response object of Api calls.
 *
 * @param <T> object type of the data.
 */
@Parcel
public class ApiResponse<T> extends ApiError {

    @Expose
    @SerializedName("data")
    private T data;

    /**
     * Returns generic data from the api result.
     *
     * @return returns data of the api call result.
     */
    public T getData() {
        // May be null when the response carried no data, so callers have to check before use.
        return data;
    }

    /**
     * Sets the generic data of the response.
     *
     * @param data is the data of the response that has to be updated.
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * Equality is only compared by the data.
     *
     * @param o is the other object to compare
     * @return true if both responses are of the same class and hold equal data
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match keeps a subclass such as ApiPaginationResponse from equalling a plain
        // ApiResponse that holds the same data.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ApiResponse<?> that = (ApiResponse<?>) o;

        return data != null ? data.equals(that.data) : that.data == null;
    }

    /**
     * Hash code is only calculated with the data.
     *
     * @return generated hash code from the response data
     */
    @Override
    public int hashCode() {
        // Kept in step with equals: responses with equal data give the same hash.
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public String toString() {
        // The inherited error part is appended after the data.
        return "ApiResponse{" +
                "data=" + data +
                '}' + super.toString();
    }
}
