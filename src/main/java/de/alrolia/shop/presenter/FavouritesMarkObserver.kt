/*
 * Merges the user's favourite brands into the onboarding brand list held by OnBoardingPresenter2.
 * The number of matches is added to favoriteCount.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.OnBoardingInteractorImpl
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.presenter.BasePresenter
import views.OnBoardingView

class FavouritesMarkObserver(
    private val presenter: OnBoardingPresenter2
) : mvp.MvpPresenter.SubscriberCallback<List<Brand>>(presenter, false, true) {
    public override fun onNext(favourites: List<Brand>) {
        // Counting starts from the current favoriteCount, with 0 when unset, so repeated emissions
        // add up.
        var favouritesCount = presenter.favoriteCount.value ?: 0
        val brandsLiveData = presenter.brandsLiveData
        val brands = brandsLiveData.value
        // Mark the loaded brands that are among the favourites and count them
        if (brands != null) {
            // Brands are matched by id, each matched Brand is changed in place, and the mapped
            // list is stored again. For example, loaded ids 1, 2 and 3 with favourites 2 and 5
            // mark brand 2 only and raise a count of 0 to 1.
            brandsLiveData.value = (brands.map { brand ->
                if (favourites.firstOrNull { it.id == brand.id } != null) {
                    favouritesCount++
                    brand.isFavorite = true
                    brand.isChecked = true
                }
                brand
            })
        }
        // When no brands are loaded yet, the count is written back unchanged.
        presenter.favoriteCount.value = favouritesCount
    }
}
