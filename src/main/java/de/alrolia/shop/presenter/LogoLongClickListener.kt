/*
 * Declares FiltersPresenter, an empty presenter binding LoginPopupView to CategoryCacheInteractor.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.CategoryCacheInteractor
import mvp.MvpPresenter
import app.home.view.LoginPopupView

class FiltersPresenter : MvpPresenter<LoginPopupView, CategoryCacheInteractor>()
