/*
 * Builds and runs an unpaged product search. The query map comes from the retrieval model, the
 * category id is taken from the checked filters or from the list, and the login state and
 * profile-size preference set two more arguments. The observable goes through applySchedulers
 * before it is returned. Both lateinit fields must be assigned before searchProducts runs.
 */
package de.alrolia.shop.model.interactor

import de.alrolia.shop.filters.domain.SearchV2Response
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.response.filter.CheckedItems
import de.alrolia.shop.model.response.filter.FilterValue
import de.alrolia.shop.model.utils.ProductRetrievalModel
import de.alrolia.shop.utils.AuthStatusChecker
import app.locale.LocalizedSettings

class ProductSearchInteractor(val networkChecker: AuthStatusChecker) : WishListInteractor() {
    lateinit var sharedPreferences: AppPreferences
    lateinit var languageResourcesProvider: LocalizedSettings

    fun searchProducts(
        productRetrievalModel: ProductRetrievalModel,
        list: List<String>,
        checkedItems: CheckedItems
    ): rx.Observable<SearchV2Response> {
        var getProductsQuery = productRetrievalModel.getMap(
            list,
            productRetrievalModel.shopType,
            languageResourcesProvider.isPolish()
        )
        // Copies the query into a new HashMap, so the map sent with the request is a different
        // object from the one getMap returned.
        getProductsQuery = HashMap(getProductsQuery)

        val categories = checkedItems.categories
        val singleValueIfAny: FilterValue? =
            if (categories != null && categories.size == 1) checkedItems.categories.first() else null
        // A single checked category is sent by id unless its name contains a space
        val nameHasSpace = singleValueIfAny?.name?.contains(" ", true) == true
        // For example, a single checked category named "Shoes" gives its id, while "Summer Shoes"
        // gives null and falls through to the list entry.
        val filterId = if (!nameHasSpace && singleValueIfAny != null) singleValueIfAny.id else null
        // Otherwise the sixth list entry is used when it is a single value
        val listValue = list[5]
        // list needs at least six entries or list[5] throws; an entry such as "12|34" or an empty
        // string gives null, while "12" is used as it is.
        val categoryId = filterId
            ?: if (listValue.isEmpty() || listValue.contains("|", false)) null else listValue

        // categoryId fills two parameters; the login flag is 1 or 0, and "size" is sent only when
        // the active profile's size filter is on, otherwise null.
        val products = oneShopApi.searchProductsUnpaged(
            "grouped-filters|profile|products",
            categoryId,
            categoryId,
            getProductsQuery,
            if (networkChecker.isLoggedIn()) 1 else 0,
            1,
            if (sharedPreferences.isActiveProfileFilterSizes()) "size" else null
        )
        return products.compose(applySchedulers())
    }
}
