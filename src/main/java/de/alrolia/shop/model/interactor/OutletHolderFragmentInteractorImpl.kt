/*
 * Builds the outlet category tree from the navigation response, merges in stored sort orders and
 * photos, and saves the flattened result locally. Both fetch methods request the navigation and
 * hand it to buildCategories, which indexes entries by key, builds the children of the "shop"
 * entry, then walks their descendants breadth-first through a queue using createCategory. Every
 * kept category is collected for persistence, upserted with a refresh timestamp before the
 * top-level list returns.
 */
package de.alrolia.shop.model.interactor

import android.text.TextUtils
import de.alrolia.shop.model.response.Navigation
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.category.CategoryTile
import rx.Observable
import java.util.ArrayDeque

/**
 * Interactor for the {@link OutletHolderFragment}
 */
class OutletHolderFragmentInteractorImpl : ApiBaseInteractor() {

    fun fetchCategories(): Observable<List<Category>> {
        return oneShopApi.getNavigation()
            .subscribeOn(schedulers?.scheduler)
            .flatMap { response ->
                val localCategoryDataList = categoryDao.getAll()
                Observable.just(buildCategories(this, response, localCategoryDataList))
            }
            .compose(applySchedulers())
    }

    /**
     * Same flow as fetchCategories, but the caller supplies the local tiles; the built tree is
     * still persisted.
     */
    fun fetchCategoriesWithDefaults(localCategoryDataList: List<CategoryTile>): Observable<List<Category>> {
        return oneShopApi.getNavigation()
            .subscribeOn(schedulers?.scheduler)
            .flatMap { response: Navigation ->
                Observable.just(buildCategories(this, response, localCategoryDataList))
            }
            .compose(applySchedulers())
    }

    companion object {

        internal fun buildCategories(interactor: OutletHolderFragmentInteractorImpl, response: Navigation,
                                     localCategoryDataList: List<CategoryTile>): ArrayList<Category> {
            val result = ArrayList<Category>()
            val resultForPersistence = ArrayList<CategoryTile>()

            // Keeps navigation order; a repeated key overwrites the earlier entry but keeps its
            // position.
            val navigationShopsByKey = LinkedHashMap<String, Navigation.Data.Shop>().apply {
                response.data.shop.forEach {
                    put(it.key, it)
                }
            }
            val localCategoryDataMap = localCategoryDataList.map { it.id to it }.toMap()

            if (navigationShopsByKey["shop"]?.childrenKeys?.isNotEmpty() == true) {
                val queue = ArrayDeque<Category>()
                val categoryImages = interactor.firebaseRemoteConfigUtil.getCategoryImages()
                // TOP ID
                // Categories without a stored sort order are numbered in navigation order
                var order = 0
                val rootCategory = "shop"
                navigationShopsByKey["shop"]?.childrenKeys?.forEach { id ->
                    val topCategory = createCategory(id, navigationShopsByKey, rootCategory, categoryImages)
                    // Top-level brands categories are dropped with their whole subtree, since they
                    // are never queued or persisted.
                    if (!topCategory.id.startsWith("brands")) {
                        result.add(topCategory)
                        topCategory.order = localCategoryDataMap[topCategory.id]?.sortOrder ?: order++
                        topCategory.photoUrlLocal = localCategoryDataMap[topCategory.id]?.photoUrl ?: ""
                        resultForPersistence.add(topCategory.toCategoryData())
                        queue.add(topCategory)
                    }
                }
                while (!queue.isEmpty()) {
                    val topCategory = queue.poll()
                    if (topCategory != null) {
                        // Children are numbered per parent, and a stored sortOrder does not use up
                        // the counter: children A (stored 5), B and C (none) get 5, 0 and 1.
                        order = 0
                        topCategory.childIds?.forEach { id ->
                            val category = createCategory(id, navigationShopsByKey, topCategory.id, categoryImages)
                            // Unnamed children are skipped together with all their descendants.
                            if (!TextUtils.isEmpty(category.name)) {
                                topCategory.categories.add(category)
                                category.order = localCategoryDataMap[category.id]?.sortOrder ?: order++
                                category.photoUrlLocal = localCategoryDataMap[category.id]?.photoUrl ?: ""
                                resultForPersistence.add(category.toCategoryData())
                                queue.add(category)
                            }
                        }
                    }

                    // Without local data the children keep navigation order; the top-level list is
                    // never sorted.
                    if (localCategoryDataMap.isNotEmpty() && topCategory.categories.size > 1) {
                        topCategory.categories.sortWith(CategoryOrderComparator())
                    }
                }
            }

            // Also runs when "shop" is missing or childless, upserting an empty list and still
            // recording the update time.
            interactor.categoryDao.upsertAll(resultForPersistence)
            interactor.sharedPreferences.setNavigationCategoriesUpdate(System.currentTimeMillis())
            return result
        }

        internal fun createCategory(id: String, navigationShopsByKey: LinkedHashMap<String, Navigation.Data.Shop>,
                                    parentId: String, categoryImages: Map<String, String>): Category {
            val shop = navigationShopsByKey[id]
            // Navigation keys carry a five-character prefix in front of the category id
            return Category(id.substring(5)).apply {
                isFromOutlets = true
                name = shop?.name.orEmpty()
                count = shop?.count ?: 0
                // A parent key of "shop" is kept whole; other parent keys are stripped, and
                // without a navigation entry the caller's parentId is used.
                this.parentId = if (shop?.parentKey == "shop") {
                    shop!!.parentKey!!
                } else {
                    shop?.parentKey?.substring(5) ?: parentId
                }
                childIds = shop?.childrenKeys.orEmpty()
                // Images are looked up by the stripped id, not the navigation key.
                photoUrlServer = categoryImages[this.id].orEmpty()
            }
        }
    }
}
