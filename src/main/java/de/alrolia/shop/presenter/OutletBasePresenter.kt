package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.OutletHolderFragmentInteractorImpl
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.presenter.BasePresenter
import utils.RemoteConfigHelper as AppHelper
import views.OutletView

/**
 * Shared base for outlet presenters; helper, tracking service and preferences stay null until
 * assigned.
 */
abstract class OutletBasePresenter : BasePresenter<OutletView, OutletHolderFragmentInteractorImpl>() {
    var helper: AppHelper? = null
    var trackingService: TrackingService? = null
    var preferences: AppPreferences? = null

    /** The user's settings and Remote Config, as the category observer reads them (set by the injector). */
    val sharedPreferences: AppPreferences get() = preferences!!
    val firebaseRemoteConfigUtil: AppHelper get() = helper!!
}
