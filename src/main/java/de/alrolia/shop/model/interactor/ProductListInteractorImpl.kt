/*
 * Loads products and category maps, first turning raw filter strings into filter queries via
 * FilterQueryUtils. getProductsWithSh requests products together with user profile data and flags
 * second-hand products for a logged-in user; getCategoriesMap requests the category tree and
 * indexes it by id. Both return observables passed through applySchedulers.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.filters.domain.UserProfileData
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.product.Products
import de.alrolia.shop.model.utils.ProductRetrievalModel
import filterquery.FilterQueryUtils as Interactor
import rx.Observable

class ProductListInteractorImpl : AbstractProductsInteractor() {

    fun getProductsWithSh(
            model: ProductRetrievalModel,
            userId: Int,
            queries: List<String>,
            coupon: String?,
            seoPage: String?,
            checkedItems: CheckedItems): Observable<Pair<Products, UserProfileData>> {

        val filterQueries = Interactor.getFilterQueries(queries)
        // A null coupon is sent as an empty string, while seoPage is passed on as is, possibly
        // null.
        return getProductsObservable(model, userId, filterQueries, coupon.orEmpty(), seoPage, checkedItems)
                .map { response ->
                    Pair<Products, UserProfileData>(response.first, response.second)
                            .apply {
                                for (product in first.data) {
                                    if (secondHandFeatureAccessManager.isLoggedIn() && product.seller.id.isNotEmpty()) {
                                        product.isSecondHand = true
                                    }
                                }
                            }
                }
                .compose(applySchedulers<Pair<Products, UserProfileData>>())
    }


    fun getCategoriesMap(model: ProductRetrievalModel, appliedFilters: List<String>): Observable<Map<String, Category>> {
        val filterQueries = Interactor.getFilterQueries(appliedFilters)
        // Parameters combine the model, its shop type and whether the language is Polish, and are
        // copied into a HashMap for the call.
        val params = model.getMap(filterQueries, model.getShopType(), languageResourcesProvider.isPolish())
        return oneShopApi.listCategories("tree", HashMap(params))
                .flatMap { response ->
                    val categoriesMap = HashMap<String, Category>()
                    // Only entries directly in response.data are indexed; a repeated id keeps the
                    // last category.
                    for (category in response.data) {
                        categoriesMap[category.id] = category
                    }
                    Observable.just<Map<String, Category>>(categoriesMap)
                            .compose(applySchedulers<Map<String, Category>>())
                }
                // The request itself runs off the subscribing thread as well.
                .compose(applySchedulers<Map<String, Category>>())
    }
}
