/*
 * Base presenter over BaseView and AbstractProductsInteractor whose subclasses must implement
 * load().
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.AbstractProductsInteractor
import mvp.MvpPresenter

abstract class LoadablePresenter : MvpPresenter<base.BaseView, AbstractProductsInteractor>() {
    abstract fun load()
}
