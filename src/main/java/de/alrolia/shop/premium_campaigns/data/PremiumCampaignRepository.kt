/*
 * Wraps ShopApi calls for a premium campaign screen and keeps local wishlist state in
 * WishlistStorage consistent with API results. Each API-backed method runs inside safeApiCall,
 * which turns JSON, network and HTTP failures into a BusinessException carrying a string resource.
 * Product search results are marked as favourites from the variants stored locally. Adding to the
 * wishlist updates the server first and then local storage. Campaign teaser data is reshaped into
 * CampaignsPremiumElements, with banners sorted by start position and products filtered by slot
 * length.
 */
package de.alrolia.shop.premium_campaigns.data

import de.alrolia.shop.R
import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.campaign.premium_campaign.PremiumBanner
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.common.ApiPagination
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Products
import de.alrolia.shop.model.response.product.Variant
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.premium_campaigns.ui.CampaignsPremiumElements
import de.alrolia.shop.view.wishlist.WishlistStorage
import org.json.JSONException
import retrofit2.HttpException
import shop.api.ShopApi
import app.locale.LocalizedSettings
import java.io.IOException
import java.util.TreeMap

class PremiumCampaignRepository(
    private val oneShopApi: ShopApi,
    private val wishlistStorage: WishlistStorage,
    private val languageResourcesProvider: LocalizedSettings,
    private val sharedPreferences: AppPreferences
) {

    /**
     * Returns true only when the raw response contains "true". Only then are the favourite flag,
     * the selected variant and the local storage updated, so a false result leaves the product
     * unchanged.
     */
    suspend fun addProductToWishlist(product: Product, variantUuid: String): Boolean {
        return safeApiCall {
            val body = product.toWishlistBody(variantUuid)

            val result = oneShopApi.addWishlistProducts(body)
            if (result.contains("true")) {
                product.isFavourite = true
                // variantUuid must match one of product.variants, otherwise first throws
                // NoSuchElementException, which safeApiCall does not map.
                product.selectedVariant = product.variants.first { it.uuid == variantUuid }
                // Appends the chosen variant, so variants selected earlier stay in
                // selectedVariants.
                product.selectedVariant?.let { product.selectedVariants += it }
                wishlistStorage.addItem(product)
                true
            } else {
                false
            }
        }
    }

    /**
     * Get all products from campaign from API
     * @param checkedItems  - status of applied filters (brands and categories with checked parameter)
     * @param productRetrievalModel    - model to map api response
     * @param offset  - offset for pagination
     * @param sorting  - sorting filter
     * @param processedQueries - additional params for the api call
     */
    suspend fun getProductsForCampaign(
        checkedItems: CheckedItems,
        productRetrievalModel: ProductRetrievalModel,
        offset: Int?,
        sorting: String?,
        processedQueries: List<String?>?
    ): Pair<ApiPagination, List<Product>> {
        return safeApiCall {
            var catId: String? = null
            // A category is used as the landing page only when exactly one is checked. With two
            // checked, or with categories null (count() is then null, which is not 1), no category
            // is sent.
            var preSelectedCase = if (checkedItems.categories?.count() == 1) {
                checkedItems.categories.firstOrNull()
            } else {
                null
            }
            // A checked name containing a space cancels the preselection. For example, "Summer
            // Sale" sends null for both landingPageId and alias.
            if (preSelectedCase?.name?.contains(" ", ignoreCase = true) == true) {
                preSelectedCase = null
            }
            if (preSelectedCase != null) {
                catId = preSelectedCase.id
            }

            // Passes the fixed shop type "1", whereas getCategoryFilters uses
            // productRetrievalModel.shopType.
            val filters = productRetrievalModel.getMap(
                processedQueries,
                "1",
                languageResourcesProvider.isPolish()
            )

            // Offset 0 becomes null so the first page is requested without an offset. Other
            // values, including null, are passed through.
            val page = if (offset == 0) {
                null
            } else {
                offset
            }

            // The "size" profile key is applied only while the size profile filter is active in
            // preferences.
            val size = if (sharedPreferences.isActiveProfileFilterSizes()) "size" else null

            // Pages hold 36 products. The same catId is sent as both landingPageId and alias.
            val response = oneShopApi.searchProductsV2(
                dataType = "products|grouped-filters|profile",
                landingPageId = catId,
                alias = catId,
                attributes = filters,
                offset = page,
                limit = 36,
                sort = sorting,
                merchantId = null,
                prevOwnedEnabled = 1,
                applyProfileKey = size
            )

            val productsPairs = response.data.products.data.toMutableList()

            val finalProducts = mutableListOf<Product>()

            // Favourite state comes from local storage. Products with no stored variants keep
            // whatever the API returned.
            productsPairs.forEach { product ->

                val selectedVariantsById = wishlistStorage.getSelectedVariantsByProductId(product.id)
                if (selectedVariantsById.isNotEmpty()) {
                    product.isFavourite = true
                    product.selectedVariants = selectedVariantsById.toMutableList()
                }

                finalProducts.add(product)
            }

            // The list is rebuilt through Products with the response pagination, which is also
            // returned as the first element.
            Pair(
                response.data.products.pagination,
                Products(finalProducts, response.data.products.pagination).data
            )
        }
    }

    /**
     * Get all filters from API for category
     * @param productRetrievalModel    - model to map api filter response
     * @param processedQueries - additional params for the api call
     */
    suspend fun getCategoryFilters(
        productRetrievalModel: ProductRetrievalModel,
        processedQueries: List<String?>?
    ): Map<String, Category> {
        return safeApiCall {
            val filters = productRetrievalModel.getMap(
                processedQueries ?: arrayOfNulls<String>(10).toList(),
                productRetrievalModel.shopType,
                languageResourcesProvider.isPolish()
            )
            val response = oneShopApi.getCategories("tree", HashMap(filters))

            // Drops categories with count 0 and keys the rest by id. If ids repeat, the last one
            // wins.
            response.data.filter { it.count > 0 }.associateBy({ it.id }, { it })
        }
    }

    // Maps JSON, network and HTTP failures to a BusinessException
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): T {
        // Exceptions of any other type, such as a BusinessException thrown inside apiCall,
        // propagate unchanged.
        try {
            return apiCall()
        } catch (e: JSONException) {
            throw BusinessException(R.string.server_error, e)
        } catch (e: IOException) {
            throw BusinessException(R.string.network_error, e)
        } catch (e: HttpException) {
            throw BusinessException(R.string.server_error, e)
        }
    }

    suspend fun getUserData(): UserData {
        return safeApiCall {
            oneShopApi.fetchUserData()
        }
    }

    /**
     * Get request for premium campaign and filter it to map with CampaignsPremiumElements model
     * @param campaignID - id for campaign uuid
     */
    suspend fun getPremiumCampaign(
        campaignID: String
    ): CampaignsPremiumElements {
        return safeApiCall {
            val response = oneShopApi.getCampaignTeaser(campaignID)
            // A missing data block or missing mobile fancy banner aborts with a BusinessException
            // that has no message resource.
            val campaignData = response.data ?: throw BusinessException()
            val mainBackground = campaignData.fancyBannerMobile?.mobile?.toFancyBannerWrapper()
                ?: throw BusinessException()

            // Re-keys mobile banners by their start slot. Banners sharing a start collapse to the
            // last one. The TreeMap then orders them ascending, so starts 8, 2, 5 become 2, 5, 8.
            val assets = campaignData.campaignContent.mobile.mapKeys { (_, content) ->
                content.shopPositions.start
            }
            val sortedAssets: TreeMap<Int, PremiumBanner> = TreeMap(assets)

            // Each product gets the logo of the first listed brand when one exists. Afterwards,
            // only products whose slotLength is exactly 2 are kept.
            val products = campaignData.campaignPremiumProducts.mobile.mapValues { (_, product) ->
                val brands = campaignData.brands
                val brand = brands?.firstOrNull()

                if (brands != null && brand != null) {
                    product.copy(
                        brandLogo = brand.logoUrl
                    )
                } else {
                    product
                }
            }.filterValues { it.shopPositions.slotLength == 2 }

            CampaignsPremiumElements(
                fancyBannerWrapper = mainBackground,
                banners = sortedAssets,
                premiumProducts = products
            )
        }
    }

    /**
     * Copies the stored variants into a new ArrayList, so callers can change the result without
     * altering the list returned by storage.
     */
    fun getFavouriteVariants(productId: String): ArrayList<Variant> {
        return ArrayList(wishlistStorage.getSelectedVariantsByProductId(productId))
    }
}
