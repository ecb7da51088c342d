package de.alrolia.shop.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This is a {@link ApiResponse} with {@link ApiPagination}.
 *
 * @param <T> type of the response data.
 */
public class ApiPaginationResponse<T> extends ApiResponse<T> {

    @Expose
    @SerializedName("pagination")
    private ApiPagination pagination;

    /**
     * Returns the pagination reference, or a new one if there is none.
     *
     * @return the pagination
     */
    public ApiPagination getPagination() {
        // The fallback is not stored, so each call made without pagination returns a distinct
        // instance.
        return pagination == null ? new ApiPagination() : pagination;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ApiPaginationResponse response = (ApiPaginationResponse) o;

        // Compares the raw field, so a missing pagination equals only another missing one. Error
        // fields are not part of equality.
        return (getData() != null ? getData().equals(response.getData()) : response.getData() == null)
                && (pagination != null ? pagination.equals(response.pagination) : response.pagination == null);
    }

    @Override
    public int hashCode() {
        // Must stay in step with equals: the same data and pagination give the same hash.
        int result = (getData() != null ? getData().hashCode() : 0);
        result = 31 * result + (pagination != null ? pagination.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString() +
                "\nApiPaginationResponse{" +
                "pagination=" + pagination +
                '}';
    }
}
