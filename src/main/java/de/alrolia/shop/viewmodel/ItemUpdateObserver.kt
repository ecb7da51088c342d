/*
 * Writes each emitted (key, id) pair into the product's imageIds, then calls l on
 * imagesProcessedLiveData with true on completion or false on error.
 */
package de.alrolia.shop.viewmodel

import de.alrolia.shop.view.adapter.ReclaimsAdapter
import kotlin.Pair
import observer.BaseObserver
import timber.log.Timber

class ItemUpdateObserver(
    private val item: ReclaimsAdapter.ReturnItem.ReturnableProduct,
    private val viewModel: ReturnsViewModel
) : BaseObserver<Pair<Int, Int>>() {

    override fun onNext(t: Pair<Int, Int>) {
        // A first value of -1 or lower is skipped.
        if (t.first > -1) {
            item.imageIds[t.first] = t.second
        }
    }

    override fun onError(e: Throwable) {
        Timber.e(e)
        viewModel.imagesProcessedLiveData.l(false)
    }

    override fun onComplete() {
        viewModel.imagesProcessedLiveData.l(true)
    }
}
