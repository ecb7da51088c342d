/*
 * Declares an abstract presenter base fixed to a nullable FilterView and a
 * ProductSearchInteractor.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductSearchInteractor
import app.home.view.FilterView
import de.alrolia.shop.presenter.BasePresenter as AppPresenterBase

abstract class BasePresenter2 : AppPresenterBase<FilterView?, ProductSearchInteractor>()
