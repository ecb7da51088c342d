package de.alrolia.shop.presenter

import app.locale.LocalizedSettings
import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.utils.ModelUtils
import sync.SyncManager
import utils.RemoteConfigHelper
import views.BrandWishListView

/**
 * Base of the brand wish list presenter: its view is a BrandWishListView and its interactor the
 * DefaultInteractor, which its result observers read; the injector sets the helpers below.
 */
abstract class WishListPresenterBase : BasePresenter<BrandWishListView, DefaultInteractor>() {
    lateinit var modelUtils: ModelUtils

    lateinit var languageResources: LocalizedSettings

    lateinit var checkoutUrlProvider: SyncManager

    lateinit var firebaseRemoteConfigUtil: RemoteConfigHelper
}
