/*
 * Loads product listings and runs cart and wishlist actions through the API client inherited from
 * the base interactor. getProductsObservable turns filter queries and checked items into search
 * parameters, calls the search endpoint, then marks returned products as favourites from the local
 * wishlist store and saves whether the size profile is usable. The add and remove wishlist methods
 * pass the API's result string to processProductWishlist, which updates the product's flags and
 * the local store. All collaborators are field-injected, so injection must happen before any
 * method is called.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.api.body.ProductItemBody
import de.alrolia.shop.filters.domain.UserProfileData
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.error.ApiError
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.model.response.product.Products
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.utils.AuthStatusChecker
import de.alrolia.shop.view.wishlist.WishlistStorage
import app.dao.ProductItemDao
import filterquery.FilterQueryUtils.getFilterQueries
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.locale.LocalizedSettings
import rx.Observable
import rx.Single

abstract class ProductsInteractor : WishListBaseInteractor() {

    @Inject
    lateinit var productItemDao: ProductItemDao

    @Inject
    lateinit var languageResourcesProvider: LocalizedSettings

    @Inject
    lateinit var secondHandFeatureAccessManager: AuthStatusChecker

    @Inject
    lateinit var sharedPreferences: AppPreferences

    @Inject
    lateinit var wishlistStorage: WishlistStorage

    fun getProductsObservable(
        productRetrievalModel: ProductRetrievalModel,
        userCount: Int,
        queries: List<String?>?,
        sortType: String,
        adsTrack: String?,
        checkedItems: CheckedItems?,
    ): Observable<Pair<Products, UserProfileData>> {
        val filterArrayCreator = getFilterQueries(queries)
        // A category is taken only when exactly one is checked; none or several give null.
        val selectedCategorySize = checkedItems?.categories?.takeIf { it.size == 1 }?.single()
        // A lone category whose name contains a space is ignored, so the brand fallback below
        // applies instead.
        val selectedCategory = if (selectedCategorySize != null && selectedCategorySize.name?.contains(" ", true) != true) {
            selectedCategorySize.id
        } else null
        // Index 5 of the queries is read as the brand; a null or shorter list yields "", which
        // disables the brand fallback.
        val selectedBrand = queries?.getOrNull(5) ?: ""
        // The category id wins; otherwise a single brand value (no "|") is used
        val categoryFilterId = selectedCategory
            ?: if (selectedBrand.isNotEmpty() && "|" !in selectedBrand) {
                selectedBrand
            } else null

        val isPolish = languageResourcesProvider.isPolish()
        val parameters = productRetrievalModel.getMap(filterArrayCreator, productRetrievalModel.shopType, isPolish)
        // The same id fills both filter arguments, the page size is fixed at 36, a userCount of 0
        // is sent as null, and an empty sortType becomes "osranking-desc".
        return oneShopApi.searchProducts(
            "products|grouped-filters|profile",
            categoryFilterId,
            categoryFilterId,
            parameters,
            userCount.takeIf { it != 0 },
            36,
            if (sortType.isEmpty()) "osranking-desc" else sortType,
            adsTrack,
            if (secondHandFeatureAccessManager.isLoggedIn()) 1 else 0,
            if (sharedPreferences.isActiveProfileFilterSizes()) "size" else null
        ).map {
            val userProfileSizesData = it.getUserProfileSizesData()
            // This is written on every emission: true only if profile sizes are switched on and
            // the response reports available, non-empty size values.
            sharedPreferences.setSizeProfileAvailable(sharedPreferences.isActiveProfileFilterSizes() && userProfileSizesData.isAvailable && userProfileSizesData.values.isNotEmpty())
            val products = mutableListOf<Product>()
            it.data.products.data.apply {
                forEach { item ->
                    val filteredItems = wishlistStorage.getSelectedVariantsByProductId(item.id)
                    if (filteredItems.isNotEmpty()) {
                        item.isFavourite = true
                        item.selectedVariants = filteredItems.toMutableList()
                    }
                    products.add(item)
                }

            }
            // With an empty product list the response's own products object is returned unchanged.
            Pair(
                if (products.isNotEmpty()) Products(
                    products,
                    it.data.products.pagination,
                    it.data.products.seller
                ) else it.data.products, userProfileSizesData
            )
        }
    }

    // Updates the favourite state and the local wishlist; a result without "true" only reverts the flag
    private suspend fun processProductWishlist(product: Product, operationStatus: Boolean, variantUuid: String?, transactionResult: String): Boolean {
        // Success is a substring check for "true"; otherwise the flag is set opposite to the
        // requested operation and the method still returns true.
        if (!transactionResult.contains("true")) {
            product.isFavourite = !operationStatus
            return true
        }
        // A failed wishlist fetch becomes null, so the variant is then looked up on the product
        // itself.
        val wishlistResponse = try {
            oneShopApi.getWishlistProducts("2.0").products
        } catch (e: Exception) {
            null
        }
        product.isFavourite = operationStatus
        if (operationStatus) {
            // The fallback uses first(), which throws when no variant has the given uuid; callers
            // forward that to the emitter's onError.
            val selectedV = wishlistResponse?.find { it.id == product.id }?.selectedVariant ?: product.variants.first { it.uuid == variantUuid }
            product.selectedVariant = selectedV
            product.selectedVariant?.let {
                product.selectedVariants += it
            }
            wishlistStorage.addItem(product)
        } else {
            // Removal is by variant uuid when one is given, otherwise by product id.
            if (variantUuid != null) wishlistStorage.removeWishListItem(variantUuid)
            else wishlistStorage.removeWishListItemById(product.id)
        }
        return true
    }

    fun addItemToCart(
        productId: String,
        variantId: String,
        currency: String?,
        adsKey: Boolean
    ): Observable<ApiError> {
        // Quantity is always 1.
        val body = ProductItemBody(productId, variantId, 1)
        // With adsKey the API's ApiError is passed through; otherwise the callable's result is
        // dropped and an empty ApiError is emitted after it completes.
        return if (adsKey){
            val response = oneShopApi.addCartItem(body)
            applySchedulers<ApiError>().call(response)
        } else{
            val response = Observable.fromCallable(CartItemAddCallable(this as ProductDetailsInteractorImpl, body))
            applySchedulers<Any?>().call(response)
                .map { ApiError() }
        }
    }

    fun addProductToWishlist(product: Product, variantUuid: String?): Single<Boolean> {
        return oneShopApi.addWishlistProductsAsync(product.toWishlistBody(variantUuid.orEmpty()))
            .flatMap { result ->
                Single.create<Boolean> { emitter ->
                    runBlocking {
                        try {
                            // runBlocking runs the suspend processing inside Single.create,
                            // blocking the subscribing thread until the local store is updated.
                            emitter.onSuccess(processProductWishlist(product, true, variantUuid, result))
                        } catch (e: Exception) {
                            emitter.onError(e)
                        }
                    }
                }
            }
            .subscribeOn(schedulers.scheduler)
            .observeOn(schedulers.source)
    }

    /**
     * A null variantUuid is passed through here, whereas adding sends an empty string instead.
     */
    fun removeProductFromWishlist(product: Product, variantUuid: String?): Single<Boolean> {
        return oneShopApi.removeWishlistProduct(
            product.id,
            variantUuid
        ).flatMap { result ->
            Single.create<Boolean> { emitter ->
                runBlocking {
                    try {
                        emitter.onSuccess(processProductWishlist(product, false, variantUuid, result))
                    } catch (e: Exception) {
                        emitter.onError(e)
                    }
                }
            }
        }
            .subscribeOn(schedulers.scheduler)
            .observeOn(schedulers.source)
    }

}
