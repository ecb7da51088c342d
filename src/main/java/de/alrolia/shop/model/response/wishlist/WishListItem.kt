/*
 * Pairs a wish-list entry id with an optional typed entity, mapped for Gson through the exposed
 * fields and for kotlinx serialization; the accessors never hand out a null item.
 */
package de.alrolia.shop.model.response.wishlist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import de.alrolia.shop.model.response.common.ApiTypedEntity
import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
class WishListItem(@SerializedName("id") @Expose private val id: String, @SerializedName("item") @Expose private val item: ApiTypedEntity?) : Serializable {
    fun getId2(): String {
        return id
    }

    // Falls back to an empty entity when no item was delivered.
    fun getItem(): ApiTypedEntity {
        return item ?: ApiTypedEntity()
    }

    /**
     * Goes through getItem, so a missing item yields the default entity's id instead of failing.
     */
    fun getItemId(): String {
        return getItem().id
    }
}
