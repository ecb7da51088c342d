/*
 * Models one product variant as received in JSON, with the same wire names mapped for both Gson
 * and kotlinx.serialization. Each field from the payload is stored as a private nullable value.
 * The public getters replace a missing value with a default: an empty string, 0, or a freshly
 * built ProductPrice, Discount or ShippingHolder. Callers therefore never handle null except
 * through salesPriceNullable.
 */
package de.alrolia.shop.model.response.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlinx.serialization.SerialName

import org.parceler.Parcel

@kotlinx.serialization.Serializable
@Parcel
data class Variant(
    @Expose
    @SerialName("id")
    @SerializedName(value = "id")
    private val _id: String? = null,
    @Expose
    @SerializedName(value = "uuid")
    val uuid: String? = null,
    @Expose
    @SerialName("name")
    @SerializedName(value = "name")
    private val _variantName: String? = null,
    @Expose
    @SerialName("salesPrice")
    @SerializedName(value = "salesPrice")
    private val _salesPrice: ProductPrice? = null,
    @Expose
    @SerialName("retailPrice")
    @SerializedName(value = "retailPrice")
    private val _retailPrice: ProductPrice? = null,
    @Expose
    @SerialName("stock")
    @SerializedName(value = "stock")
    private val _stock: Long? = null,
    @Expose
    @SerialName("stockAvailable")
    @SerializedName(value = "stockAvailable")
    private var _stockAvailable: Long? = null,
    @Expose
    @SerialName("discount")
    @SerializedName(value = "discount")
    private val _discount: Discount? = null,
    @Expose
    @SerialName("shipping")
    @SerializedName(value = "shipping")
    private val _shippingHolder: ShippingHolder? = null
) : Serializable {

    /**
     * Declared in the body rather than the constructor, so it is left out of the data class
     * equals, hashCode, toString and copy; the Parcelable wrapper carries it explicitly.
     */
    var isFavorite: Boolean = false

    val discount: Discount
        get() = _discount ?: Discount()

    val discountPercentage: Int
        get() = discount.percentageInt

    val id: String
        get() = _id.orEmpty()

    val name: String
        get() = variantName

    val retailPrice: ProductPrice
        get() = _retailPrice ?: ProductPrice()

    val retailPriceAmount: Double
        get() = retailPrice.amount

    val retailPriceCurrency: String
        get() = retailPrice.currency

    val salesPrice: ProductPrice
        get() = _salesPrice ?: ProductPrice()

    val salesPriceAmount: Double
        get() = salesPrice.amount

    val salesPriceCurrency: String
        get() = salesPrice.currency

    /**
     * Unlike salesPrice, this keeps null, so a caller can tell a missing price from a default one.
     */
    val salesPriceNullable: ProductPrice?
        get() = _salesPrice

    val shippingHolder: ShippingHolder
        get() = _shippingHolder ?: ShippingHolder()

    val stock: Long
        get() = _stock ?: 0

    val stockAvailable: Long
        get() = _stockAvailable ?: 0

    val variantName: String
        get() = _variantName.orEmpty()

    /**
     * Example: a stockAvailable of 5 gives true and 6 gives false. A null stockAvailable reads as
     * 0, so a variant without stock data counts both as low and as out of available stock.
     */
    val isLowInStock: Boolean
        get() = stockAvailable <= 5

    val isVariantOutOfAvailableStock: Boolean
        get() = stockAvailable <= 0

    val isVariantOutOfTotalStock: Boolean
        get() = stock <= 0

    /**
     * This changes a constructor property, so the instance's equals and hashCode change too; a
     * Variant already stored as a hash key is no longer found under its old hash.
     */
    fun setStockAvailable(stock: Long) {
        _stockAvailable = stock
    }
}
