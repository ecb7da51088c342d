/*
 * Maps each emitted list of category tiles to the value the presenter exposes. An empty list never
 * replaces categories that are already held. A stale last-update time starts a background refetch
 * with defaults, whose result goes to CategoriesObserver.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.OutletHolderFragmentInteractorImpl
import de.alrolia.shop.model.response.category.Category
import de.alrolia.shop.model.response.category.CategoryTile as CategoryData

internal class OutletHolderFragmentPresenterImplObserveCategories1(private val presenter: OutletCategoriesPresenter) :
    Function1<List<CategoryData>, Any> {
    override fun invoke(categoryDataList: List<CategoryData>): Any {
        val temp = presenter.categoriesLiveData.value
        // An empty emission keeps the held categories, unless none are held yet; in that case it
        // is converted like any other list.
        if (categoryDataList.isNotEmpty() || temp.isNullOrEmpty()) {
            // Remote config is in seconds and the stored time is in milliseconds. With 3600, a
            // refetch starts once more than 3,600,000 ms have passed. A missing timestamp reads as
            // 0, so a refetch starts.
            if (System.currentTimeMillis() - presenter.sharedPreferences.prefs.getLong("navigationCategoriesUpdate", 0L) > presenter.firebaseRemoteConfigUtil.firebaseRemoteConfig.getLong(
                    "andRefreshNavigationCategories"
                ) * 1000
            ) {
                presenter.addSubscription((presenter.interactor as OutletHolderFragmentInteractorImpl).fetchCategoriesWithDefaults(categoryDataList)
                    .subscribe(presenter.CategoriesObserver(false, false)))
            }
            if (categoryDataList.isNotEmpty() && presenter.isViewAttached) {
                presenter.view.updateCategories()
            }
            return Category.convertList(categoryDataList, presenter.firebaseRemoteConfigUtil.getCategoryImages())
        } else {
            return temp
        }
    }
}
