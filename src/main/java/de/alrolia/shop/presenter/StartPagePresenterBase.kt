package de.alrolia.shop.presenter

import app.home.view.StartPageView
import de.alrolia.shop.model.interactor.StartPageInteractorImpl
import de.alrolia.shop.model.tracking.TrackingService
import mvp.MvpPresenter

/**
 * Base of the start page presenter: its view is a StartPageView, its interactor the start page
 * interactor, and it tracks the teasers through the injected tracking service.
 */
abstract class StartPagePresenterBase : MvpPresenter<StartPageView, StartPageInteractorImpl>() {
    lateinit var trackingService: TrackingService
}
