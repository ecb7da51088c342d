/*
 * Turns a loaded brand list into an alphabetic list with letter header rows and hands it, together
 * with the constructor's brands, to the presenter's brand filter before showing it. Headers are
 * label Brand entries whose id and name are the uppercased first letter.
 */
package de.alrolia.shop.presenter

import app.model.response.ApiResponse2
import de.alrolia.shop.model.interactor.ProductFilterInteractor
import de.alrolia.shop.model.response.brand.Brand
import de.alrolia.shop.model.response.brand.BrandDTO
import mvp.MvpPresenter
import app.home.view.BrandCampaignView
import java.util.Locale

class BrandsLoadedSubscriber(private val presenter: BrandPresenter, private val brands: List<Brand>) : MvpPresenter.SubscriberCallback<ApiResponse2<List<BrandDTO>>>(presenter, false, true) {
    override fun onNext(response: ApiResponse2<List<BrandDTO>>) {
        val listOfBrands = mutableListOf<Brand>()
        listOfBrands.addAll(
            response.data.map {
                Brand(it.id, it.name)
            }
        )
        if (presenter.isViewAttached) {
            val mutableListOfBrands = listOfBrands.toMutableList() as ArrayList<Brand>
            // With no brands there is nothing to group, so the empty list goes straight to the
            // filter and progress is hidden.
            if (mutableListOfBrands.isEmpty()) {
                presenter.view.showBrands(presenter.brandFilter.getBrandsWithFavoritesRemoved(mutableListOfBrands, brands))
                presenter.hideProgress()
                return
            }

            // insert a letter header before each group of brands sharing a first letter
            val header = mutableListOfBrands[0]
            // Index 0 is read here; the list holds at least one brand at this point.
            var currentLetter = header.getFirstLetter(header).uppercase(Locale.ROOT)
            val mPreviousHeader = Brand(currentLetter, currentLetter, isLabel = true)
            // Skipped when an equal Brand is already in the list, as Brand's equals decides.
            if (!mutableListOfBrands.contains(mPreviousHeader)) {
                mutableListOfBrands.add(0, mPreviousHeader)
            }

            // Headers are inserted into this copy while the loop walks the other list, so the list
            // being iterated never changes during iteration.
            val finalList = mutableListOfBrands.toMutableList() as ArrayList<Brand>
            for (brand in mutableListOfBrands) {
                val letter = brand.getFirstLetter(brand).uppercase(Locale.ROOT)
                if (letter != currentLetter) {
                    // For Adidas, Asics, Boss the result is A, Adidas, Asics, B, Boss; a letter
                    // that appears again after a different one gets a second header.
                    finalList.add(finalList.indexOf(brand), Brand(letter, letter, isLabel = true))
                    currentLetter = letter
                }
            }
            presenter.view.showBrands(presenter.brandFilter.getBrandsWithFavoritesRemoved(finalList, brands))
            presenter.hideProgress()
        }
    }
}
