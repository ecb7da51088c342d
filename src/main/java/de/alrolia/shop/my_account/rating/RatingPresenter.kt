/*
 * Presenter for the rating screen; it adds nothing to BasePresenter.
 */
package de.alrolia.shop.my_account.rating

import interactor.DataInteractorBase
import de.alrolia.shop.presenter.BasePresenter

class RatingPresenter : BasePresenter<RatingView, DataInteractorBase>()
