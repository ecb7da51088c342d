/*
 * Loads a product from the shop API and enriches it with the wishlist's stored variants. For
 * logged-in users and ids starting with "6_", it also adds second-hand seller and shipping data.
 * Recommended products are fetched by id prefix, and each of the three lists is annotated the same
 * way. Last-minute cart adds go through safeApiCall, which turns HTTP, JSON and IO failures into
 * BusinessException.
 */
package de.alrolia.shop.products.data

import shop.api.ShopApi
import de.alrolia.shop.R
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.api.body.FlashSalePriceModel
import de.alrolia.shop.api.body.LastMinuteProductItemBody
import de.alrolia.shop.exception.ProductNotFoundException
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.response.product.Products
import de.alrolia.shop.model.response.product.RecommendedProductType
import de.alrolia.shop.model.response.product.RecommendedProducts
import de.alrolia.shop.model.response.product.Seller
import de.alrolia.shop.model.response.product.ShippingOptionsModel
import de.alrolia.shop.utils.AuthStatusChecker
import de.alrolia.shop.view.wishlist.WishlistStorage
import kotlinx.coroutines.coroutineScope
import timber.log.Timber
import org.json.JSONException
import java.io.IOException
import java.io.Serializable

class ProductsRepository(
    private val oneShopApi: ShopApi,
    private val flags: AuthStatusChecker,
    private val wishlistStorage: WishlistStorage,
    private val secondHandRepository: SecondHandRepository,
) {
    /**
     * Returns Serializable, so getProductDetails casts the result back to ProductDetails.
     */
    suspend fun getProduct(productId: String): Serializable =
        try {
            val productDetails = oneShopApi.getProductDetails(productId)
            val selectedVariants = wishlistStorage.getSelectedVariantsByProductId(productDetails.id).toMutableList()

            // Only logged-in users with a "6_" id get second-hand handling. The seller comes from
            // the merchant, and shipping data is narrowed to the option whose id matches the
            // product's first shipping option.
            if (flags.isLoggedIn() && productDetails.id.startsWith("6_")) {
                productDetails.seller = Seller(productDetails.merchant.id, productDetails.merchant.name)
                productDetails.isSecondHand = true
                productDetails.shippingData.data?.firstOrNull()?.id?.let { shippingOptionId ->
                    try {
                        // If no option has that id, first throws. The catch below then logs that
                        // error or any getShippingOptions failure, and the original shipping data
                        // stays unchanged.
                        secondHandRepository.getShippingOptions().data?.first { option ->
                            option.id == shippingOptionId
                        }?.let { filteredOption ->
                            productDetails.shippingData = ShippingOptionsModel(
                                data = listOf(filteredOption),
                                meta = productDetails.shippingData.meta,
                            )
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }

            // A product counts as favourite exactly when the wishlist holds at least one selected
            // variant for its id.
            productDetails.isFavourite = selectedVariants.isNotEmpty()
            productDetails.selectedVariants = selectedVariants
            productDetails
        } catch (e: retrofit2.HttpException) {
            when (e.code()) {
                404 -> throw ProductNotFoundException()
                else -> throw BusinessException(e.message(), e)
            }
        }

    /** The product's details, as getProduct loads them. */
    suspend fun getProductDetails(productId: String) = getProduct(productId) as de.alrolia.shop.model.response.productDetails.ProductDetails

    suspend fun getRecommendedProducts(productId: String): RecommendedProducts = coroutineScope {
        try {
            // An id like "1_42" requests complementary and campaign products, and any other id
            // requests complementary and brand. The types are joined with "|".
            val types = if (productId.startsWith("1_")) {
                "${RecommendedProductType.Complementary}|${RecommendedProductType.Campaign}"
            } else {
                "${RecommendedProductType.Complementary}|${RecommendedProductType.Brand}"
            }
            val recommendedProducts = suspend { oneShopApi.getRecommendedProducts(productId, types) }.safeApiCall()
            // Login state is read once and shared by all three lists.
            val isLoggedIn = flags.isLoggedIn()
            recommendedProducts.run {
                RecommendedProducts(
                    complementary = annotateProducts(complementary, isLoggedIn),
                    brand = annotateProducts(brand, isLoggedIn),
                    campaign = annotateProducts(campaign, isLoggedIn),
                )
            }
        } catch (ex: BusinessException) {
            // Any failure that safeApiCall maps to BusinessException yields an empty
            // RecommendedProducts instead of an error.
            RecommendedProducts()
        }
    }

    /** Puts one piece of a last-minute deal into the bag at its flash-sale price, signed by its hash. */
    suspend fun addToCart(hash: String, price: Int, productId: String, variantId: String) {
        suspend {
            oneShopApi.addLastMinuteCartItem(
                LastMinuteProductItemBody(FlashSalePriceModel(hash, price), productId, variantId, 1)
            )
        }.safeApiCall()
    }

    /**
     * Invokes the suspend lambda it extends. HttpException and JSONException become a server_error
     * BusinessException, and IOException becomes network_error; other exceptions pass through.
     */
    private suspend fun <T> (suspend () -> T).safeApiCall(): T {
        return try {
            this()
        } catch (exception: retrofit2.HttpException) {
            throw BusinessException(R.string.server_error, exception)
        } catch (exception: JSONException) {
            throw BusinessException(R.string.server_error, exception)
        } catch (exception: IOException) {
            throw BusinessException(R.string.network_error, exception)
        }
    }

    private fun annotateProducts(products: Products, isLoggedIn: Boolean): Products {
        val data = products.data.map { product ->
            val selectedVariants = wishlistStorage.getSelectedVariantsByProductId(product.id).toMutableList()
            product.isFavourite = selectedVariants.isNotEmpty()
            product.selectedVariants = selectedVariants
            // Second-hand needs both a login and a non-empty seller id.
            product.isSecondHand = isLoggedIn && product.seller.id.isNotEmpty()
            product
        }

        // Items are mutated in place by the map, and copy swaps in that list while keeping the
        // other fields of products.
        return products.copy(_data = data)
    }
}
