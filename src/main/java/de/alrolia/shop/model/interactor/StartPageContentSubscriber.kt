/*
 * Takes one start-page content model from an Rx stream and prepares it for display and storage.
 * First, products are marked as favourites from the interactor's wishlist storage and indexed by
 * id. Next, teaser and carousel items have their product lists filled from that index. The model
 * is then posted to the interactor's live data, and the stored items are rewritten only while
 * isStartPageUpdated is false. On error it logs and hands over to the interactor's processDBData.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.model.database.model.ProductsCarouselDataModel
import de.alrolia.shop.model.database.model.ProductsTeaserDataModel
import de.alrolia.shop.model.database.model.StartPageContentModel
import de.alrolia.shop.model.preferences.saveLong
import de.alrolia.shop.model.response.product.Product
import timber.log.Timber
import rx.Subscriber

class StartPageContentSubscriber(val interactor: StartPageInteractorImpl) :
    Subscriber<StartPageContentModel>() {
    override fun onError(e: Throwable) {
        Timber.e(e)
        // None of the onNext processing happens on this path.
        interactor.processDBData()
    }

    override fun onCompleted() {
        Timber.d("onCompleted")
    }

    override fun onNext(startPageContentModel: StartPageContentModel) {
        // Id index used by both the teaser and carousel passes; if an id appears twice, the later
        // product wins.
        val productMap = mutableMapOf<String, Product>()

        /** Update product's favorite state */
        for (product in startPageContentModel.getDataOrDefault().products ?: listOf()) {
            val selectedVariants =
                interactor.wishlistStorage.getSelectedVariantsByProductId(product.id)
            // Products with no selected variants keep their existing favourite flag and variants.
            if (selectedVariants.isNotEmpty()) {
                product.isFavourite = true
                product.selectedVariants = selectedVariants.toMutableList()
            }
            productMap[product.id] = product
        }

        /** Attach the known products to the teaser and carousel elements */
        for (item in startPageContentModel.getDataOrDefault().items ?: listOf()) {
            val data = item.data
            if (data is ProductsTeaserDataModel) {
                for (productId in data.productIds?.filterNotNull() ?: emptyList()) {
                    // Teasers hold at most three products. The check runs before each add and
                    // counts products already present, so with five known ids only the first three
                    // are added. Unknown ids are skipped without using a slot.
                    if ((data.products?.filterNotNull() ?: emptyList()).size < 3) {
                        productMap[productId]?.let { product ->
                            if (data.products == null) {
                                data.products = mutableListOf()
                            }
                            data.products?.add(product)
                        }
                    }
                }
            } else if (data is ProductsCarouselDataModel) {
                // Carousels take every known id in order, with no limit; ids missing from the
                // index are skipped.
                data.productIds?.filterNotNull()?.forEach {
                    productMap[it]?.let { product ->
                        if (data.products == null) {
                            data.products = mutableListOf()
                        }
                        data.products?.add(product)
                    }
                }

                val viewMore = data.viewMore
                // A non-empty viewMore appends a placeholder Product that carries only viewMore,
                // placed after the real products.
                if (viewMore != null && viewMore.isNotEmpty()) {
                    if (data.products == null) {
                        data.products = mutableListOf()
                    }
                    data.products?.add(Product(viewMore = viewMore))
                }

            }

        }

        /** Publish the fresh data */
        interactor.localData?.postValue(startPageContentModel.getDataOrDefault())
        // The flag is checked once here; the timestamp is saved asynchronously through apply.
        if (!interactor.sharedPreferences.isStartPageUpdated) {
            val timestamp = System.currentTimeMillis()
            interactor.sharedPreferences.sharedPreferences.saveLong("startPageUpdate", timestamp)
            /** Remove old data and update */
            interactor.itemDao.deleteAll()
            interactor.itemDao.insertAll(startPageContentModel.getDataOrDefault().sliders ?: listOf())
            interactor.itemDao.insertAll(startPageContentModel.getDataOrDefault().headlines ?: listOf())
            interactor.itemDao.insertAll(startPageContentModel.getDataOrDefault().items ?: listOf())
        }

    }
}
