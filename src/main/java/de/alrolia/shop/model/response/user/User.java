/*
 * Adds a Gson-read token to the ApiError response; getToken returns an empty string when none was
 * sent.
 */
package de.alrolia.shop.model.response.user;

import androidx.annotation.Keep;

import de.alrolia.shop.model.response.error.ApiError;

import com.google.gson.annotations.SerializedName;

@Keep
public class User extends ApiError {

    @com.google.gson.annotations.Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token != null ? token : "";
    }
}
