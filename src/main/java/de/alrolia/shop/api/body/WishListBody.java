/*
 * Gson request body that wraps one ApiTypedEntity under the JSON key "item". The constructor
 * builds that entity from the item's id and type strings.
 */
package de.alrolia.shop.api.body;

import androidx.annotation.Keep;

import de.alrolia.shop.model.response.common.ApiTypedEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for wishList requests
 */
@Keep
public class WishListBody {
    @SerializedName("item")
    @Expose
    private ApiTypedEntity item;

    public WishListBody(String itemId, String itemType) {
        this.item = new ApiTypedEntity(itemId, itemType);
    }
}
