package wishlist

import de.alrolia.shop.model.response.common.Default
import de.alrolia.shop.model.response.product.Brand
import kotlinx.serialization.Serializable

/**
 * The product a user adds to the wishlist, as Product.toWishlistBody builds it: its brand, its
 * default image, its id and name, and the chosen variant.
 */
@Serializable
data class WishlistBody(
    val brand: Brand,
    val image: Default,
    val id: String,
    val name: String,
    val variantUuid: String,
)
