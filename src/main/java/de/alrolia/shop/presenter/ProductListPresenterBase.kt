package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductListInteractorImpl
import de.alrolia.shop.utils.AuthStatusChecker
import utils.RemoteConfigHelper
import views.ProductListingView

/**
 * What ProductListPresenterImpl builds on: the product list view and interactor, and the state
 * the screen's listeners and the add-to-bag countdown share with it.
 */
abstract class ProductListPresenterBase : ProductsPresenter<ProductListingView, ProductListInteractorImpl>() {

    /** Tells whether price labels are on (the shop variant of the product request). */
    lateinit var currencyFormatter: AuthStatusChecker

    /** The brand and campaign list helpers the injector hands over. */
    lateinit var priceFormatter: de.alrolia.shop.model.utils.ModelUtils

    /** The remote config, under the name the product list code uses. */
    val remoteConfigHelper: RemoteConfigHelper
        get() = firebaseRemoteConfigUtil

    /** The add-to-bag countdown running now, if any. */
    var countDownTimer: ProductListCountDownTimer? = null

    /** Once set, each countdown tick reports the end instead of progress. */
    var isCountDownStopped = false

    /** Set before a reload the user asked for (the retry button). */
    var isReloadRequested = false

    /** The attached view; call it only while isViewAttached. */
    fun view(): ProductListingView = getView()

    /** Shows the products kept from all loaded pages again, after a local change. */
    abstract fun loadLocalProducts(value: Any?)
}
