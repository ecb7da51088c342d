/*
 * Gson-mapped item body pairing product and variant ids with a quantity that defaults to 0 and
 * stays mutable.
 */
package de.alrolia.shop.api.body

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
class ProductItemBody(
    @SerializedName("productId") @Expose val productId: String,
    @SerializedName("variantId") @Expose val variantId: String,
    @SerializedName("quantity") @Expose var quantity: Int = 0
)
