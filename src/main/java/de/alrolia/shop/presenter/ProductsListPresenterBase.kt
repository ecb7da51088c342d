/*
 * Abstract products presenter for WishlistProductView with ProductsInteractorImpl that also
 * implements ProductListener.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductsInteractorImpl
import app.shop.callbacks.ProductListener
import app.home.view.WishlistProductView

abstract class ProductsListPresenterBase : ProductsPresenter<WishlistProductView, ProductsInteractorImpl>(), ProductListener
