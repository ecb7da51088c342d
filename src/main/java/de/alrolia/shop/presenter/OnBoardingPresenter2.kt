package de.alrolia.shop.presenter

import androidx.lifecycle.MutableLiveData
import de.alrolia.shop.model.response.brand.Brand

class OnBoardingPresenter2 : OnBoardingPresenter() {
    val brandsLiveData = MutableLiveData<List<Brand>>()
    /**
     * Starts at 0 and rises by one per successful favorite add.
     */
    val favoriteCount = MutableLiveData(0)

    /** Groups the wishlist events this onboarding screen sends. */
    val pageViewId: String = java.util.UUID.randomUUID().toString()
}
