/*
 * Builds the hot-brands list from the remote config JSON under key and_HotBrands, parsed with
 * Gson, picking the de, pl or nl list by the stored language and converting each entry with
 * toRealBrand.
 */
package de.alrolia.shop.presenter

import com.google.gson.Gson
import de.alrolia.shop.model.HotBrands
import de.alrolia.shop.model.response.brand.Brand
import rx.functions.Func0
import utils.Language
import rx.internal.util.ScalarSynchronousObservable

class HotBrandsCallable(val presenter: OnBoardingPresenter2) : Func0<ScalarSynchronousObservable<List<Brand>>> {
    override fun call(): ScalarSynchronousObservable<List<Brand>> {
        val hotBrands = Gson().fromJson(presenter.utilHelper.remoteConfig.getString("and_HotBrands"), HotBrands::class.java)
        val selectedBrands = mutableListOf<HotBrands.Data.Brand>()
        // Any other language leaves the list empty, so the observable emits an empty list.
        when (presenter.preferences3.getLanguage()) {
            Language.de -> selectedBrands.addAll(hotBrands.data.de)
            Language.pl -> selectedBrands.addAll(hotBrands.data.pl)
            Language.nl -> selectedBrands.addAll(hotBrands.data.nl)
            else -> {}
        }
        return ScalarSynchronousObservable.create(selectedBrands.map { it.toRealBrand() })
    }
}
