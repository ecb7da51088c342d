/*
 * Models one returnable order item read through kotlinx.serialization, with each JSON field held
 * in a nullable underscore property. The name, price and quantity getters replace null with an
 * empty string, zero or a default Price, while the other getters pass the nullable value through.
 * The companion turns a compensation code into a localized label from the app's resources.
 */
package app.account

import android.content.res.Resources
import de.alrolia.shop.R
import app.account.ReplacementVariant as Exchange
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.alrolia.shop.model.response.account.ReturnableProduct")
data class ReturnableProduct(
    @SerialName("id") val _id: String? = "",
    @SerialName("productId") val _productId: Int? = 0,
    @SerialName("variantId") val _variantId: String? = "",
    @SerialName("price") private val _price: Price?,
    @SerialName("name") private val _name: String? = "",
    @SerialName("quantity") private val _quantity: Int? = 0,
    @SerialName("image") val _image: String? = "",
    @SerialName("reason") val _reason: String? = "",
    @SerialName("comment") val _comment: String? = "",
    @SerialName("compensation") val _compensation: String? = "",
    @SerialName("replacementVariants") private val _replacementVariants: List<Exchange?>? = null,
    @SerialName("compensationOptions") val _compensationOptions: Map<String, List<String>>? = null
) {
    val name: String get() = _name ?: ""

    val price: Price get() = _price ?: Price()

    val quantity: Int get() = _quantity ?: 0
    val image get() = _image
    val variantId get() = _variantId
    val reason get() = _reason
    val comment get() = _comment
    val compensation get() = _compensation

    /**
     * toList hands back a fresh list, so callers cannot change the stored one; null entries stay
     * in, and a null list gives an empty list.
     */
    fun getReplacementVariants() = _replacementVariants?.toList() ?: emptyList()

    companion object {
        // Matching is exact and case-sensitive: "OFFER" gives the offer string, while "offer" or
        // any unknown code gives an empty string.
        fun compensationLabel(resources: Resources, compensation: String): String = when (compensation) {
            "REFUND" -> resources.getString(R.string.compensation_refund)
            "EXCHANGE" -> resources.getString(R.string.compensation_exchange)
            "SUPSHIP" -> resources.getString(R.string.compensation_supship)
            "REFUND_GIFT_CARD" -> resources.getString(R.string.compensation_refund_giftcard)
            "OFFER" -> resources.getString(R.string.compensation_offer)
            else -> ""
        }
    }
}
