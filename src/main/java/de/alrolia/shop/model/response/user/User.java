package de.alrolia.shop.model.response.user;

import androidx.annotation.Keep;

import de.alrolia.shop.model.response.error.ApiError;

import kh.c_2;

@Keep
public class User extends ApiError {

    @kh.a_2
    @c_2("token")
    private String token;

    /**
     * A missing token reads as "", the same as an empty one.
     */
    public String getToken() {
        return token != null ? token : "";
    }
}
