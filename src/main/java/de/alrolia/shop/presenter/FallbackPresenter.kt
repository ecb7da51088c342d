package de.alrolia.shop.presenter

import app.home.view.UserDataView
import de.alrolia.shop.model.interactor.WishListBaseInteractor

/** BasePresenter over the interactors the two injectors give it (both WishListBaseInteractor). */
typealias AppPresenterBase = BasePresenter<UserDataView, WishListBaseInteractor>

/**
 * Declares nothing of its own; all behaviour comes from AppPresenterBase.
 */
class FallbackPresenter : AppPresenterBase() {

}
