package de.alrolia.shop.my_account.rating

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.presenter.BasePresenter

/**
 * Adds nothing. RatingWebViewClient reads preferences and view from BasePresenter.
 */
class RatingPresenter : BasePresenter<RatingView, DefaultInteractor>()
