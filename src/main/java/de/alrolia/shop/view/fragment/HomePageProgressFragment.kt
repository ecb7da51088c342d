package de.alrolia.shop.view.fragment

import base.BaseProductsAdapter
import de.alrolia.shop.R
import de.alrolia.shop.view.activity.HomePageActivity
import fragments.PageViewHost
import interactors.Interactor
import mvp.MvpPresenter
import base.BaseView as MvpView

abstract class HomePageProgressFragment<P : MvpPresenter<V, out Interactor>, V : MvpView, A : BaseProductsAdapter<*, *>>() :
    PageViewHost<P, V, A>() {

    override val progressBarId: Int
        get() = R.id.layoutProgressBar

    /**
     * ShoppingBagFragment gets toolbar scroll flags 4, every other subclass 5; a host that is not
     * a HomePageActivity gets none.
     */
    final override fun showHomePageProgress() {
        val activity = requireActivity() as? HomePageActivity
        if (activity != null) {
            if (this is ShoppingBagFragment) {
                activity.setToolbarScrollFlags(4)
            } else {
                activity.setToolbarScrollFlags(5)
            }
        }
    }

    /**
     * These hooks are final and empty, so subclasses cannot add behaviour to them.
     */
    final override fun initContext() {}

    final override fun onLoadingFinished() {}

    final override fun onDataLoaded() {
    }

    final override fun onErrorShown() {}

    final override fun onEmptyStateShown() {}
}
