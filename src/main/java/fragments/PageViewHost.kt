package fragments

import android.content.Context
import base.BaseView
import basefragments.PageViewFragment
import interactors.Interactor
import mvp.MvpPresenter

/**
 * A page of the home screen that lists its data through an adapter of type A. Subclasses hear of
 * the page's states through the hooks.
 */
abstract class PageViewHost<P : MvpPresenter<V, out Interactor>, V : BaseView, A> : PageViewFragment<P, V>() {

    abstract fun showHomePageProgress()

    abstract fun initContext()

    abstract fun onLoadingFinished()

    abstract fun onDataLoaded()

    abstract fun onErrorShown()

    abstract fun onEmptyStateShown()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
    }

    override fun showProgress() {
        super.showProgress()
        showHomePageProgress()
    }

    override fun hideProgress() {
        super.hideProgress()
        onLoadingFinished()
    }

    override fun showError(message: String?) {
        super.showError(message)
        onErrorShown()
    }
}
