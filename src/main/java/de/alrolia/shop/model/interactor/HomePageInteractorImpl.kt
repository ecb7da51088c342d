/*
 * Loads home-page data: the brands of a campaign, the user's wishlist products, and cart items
 * saved locally, which are replayed to the server. Wishlist products are marked as favourite,
 * flagged as second-hand when the user is logged in and the id matches, and published to
 * wishlistStorage. Saved cart items are uploaded one by one with blocking calls, and the local
 * table is cleared only after all of them succeed.
 */
package de.alrolia.shop.model.interactor

import shop.api.CampaignsApi
import app.dao.CategoryDao
import app.dao.ProductItemDao
import app.dao.StartPageElementDao
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.brand.BrandDTO
import de.alrolia.shop.model.response.product.Product
import de.alrolia.shop.utils.AuthStatusChecker
import de.alrolia.shop.view.wishlist.WishlistStorage
import rx.Observable

class HomePageInteractorImpl : WishListBaseInteractor() {

    lateinit var preferences: AppPreferences

    lateinit var campaignsApi: CampaignsApi

    lateinit var wishlistApi: StartPageElementDao

    lateinit var cartItemDao: ProductItemDao

    lateinit var productDao: CategoryDao

    lateinit var wishlistStorage: WishlistStorage

    lateinit var secondHandFeatureAccessManager: AuthStatusChecker

    fun getBrandsByCampaignId(campaignId: String): Observable<List<BrandDTO>> {
        val observable = oneShopApi.listBrands(campaign = campaignId, available = "all")
                .map { brandsDTO -> brandsDTO.data }

        return observable.compose(applySchedulers<List<BrandDTO>>())
    }

    fun getProductsFromWishlist(): Observable<List<Product>> {
        val wishlistProductsObs = oneShopApi.getWishlistProductsCall("2.0")
                .observeOn(schedulers?.scheduler)
                .subscribeOn(schedulers?.scheduler)
                .map { productsNewResponse ->
                    productsNewResponse.products.run {
                        forEach { item ->
                            item.isFavourite = true
                            // ids of second-hand products start with "6_"
                            if (secondHandFeatureAccessManager.isLoggedIn() &&
                                    item.id.startsWith("6_")) {
                                item.isSecondHand = true
                            }
                        }
                        // The same list instance is both stored in wishlistStorage and emitted, so
                        // later changes to its items show in both places.
                        wishlistStorage._items.value = this
                        this
                    }
                }

        // retry(3) resubscribes after an error at most three times; a fourth error delivers
        // onError to its subscriber.
        return wishlistProductsObs
                .retry(3)
                .compose(applySchedulers<List<Product>>())
    }

    /**
     * Emits how many saved cart items were read. For example, three rows give 3 after three
     * uploads and one deleteAll. An empty table emits 0 and makes no network calls.
     */
    fun processSavedCartItems(): Observable<Int> {
        val savedItemsObs =
                Observable.fromCallable { cartItemDao.getAll() }
                        .observeOn(schedulers!!.scheduler)
                        .subscribeOn(schedulers!!.scheduler)
                        .flatMap { productItemBodies ->
                            Observable.just(productItemBodies.apply {
                                // Each call uses toBlocking().first(), so uploads run strictly one
                                // after another. An error in any upload is thrown out of flatMap
                                // as onError before deleteAll runs, so the saved rows stay in the
                                // table.
                                if (isNotEmpty()) {
                                    forEach { item ->
                                        oneShopApi.addCartItem(item)
                                                .toBlocking()
                                                .first()
                                    }
                                    cartItemDao.deleteAll()
                                }
                            }.size)
                        }

        return savedItemsObs.observeOn(schedulers!!.source)
    }
}
