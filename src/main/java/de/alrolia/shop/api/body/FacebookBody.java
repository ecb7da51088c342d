/*
 * Gson login body that carries a provider id and an access token. @Expose marks both fields for
 * serialization.
 */
package de.alrolia.shop.api.body;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FacebookBody {
    @SerializedName("providerId")
    @Expose
    private String providerId;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    /**
     * Argument order is token first, then provider id, which is the reverse of the field order.
     */
    public FacebookBody(String accessToken, String providerId) {
        this.providerId = providerId;
        this.accessToken = accessToken;
    }
}
