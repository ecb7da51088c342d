/*
 * Base for brand presenters that fixes the view and interactor types and holds two field-injected
 * helpers.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.ProductFilterInteractor as BrandFilterInteractor
import de.alrolia.shop.model.utils.ModelUtils
import javax.inject.Inject
import utils.RemoteConfigHelper
import app.home.view.BrandCampaignView as BrandView

abstract class BrandPresenterBase : BasePresenter<BrandView, BrandFilterInteractor>() {
    /**
     * Reading either lateinit field before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var brandFilter: ModelUtils
    @Inject
    lateinit var imageUtils: RemoteConfigHelper
}
