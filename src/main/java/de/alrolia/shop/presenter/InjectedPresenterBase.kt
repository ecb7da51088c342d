/*
 * Abstract presenter base for PreferencesView whose settings, sync, remote config and model
 * helpers are filled by field injection.
 */
package de.alrolia.shop.presenter

import de.alrolia.shop.model.interactor.DefaultInteractor
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.utils.ModelUtils
import javax.inject.Inject
import app.locale.LocalizedSettings
import mvp.MvpPresenter
import sync.SyncManager
import utils.RemoteConfigHelper
import views.PreferencesView

abstract class InjectedPresenterBase : MvpPresenter<PreferencesView, DefaultInteractor>() {
    /**
     * Each lateinit field throws UninitializedPropertyAccessException if read before injection has
     * run.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var localizedSettings: LocalizedSettings

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var modelUtils: ModelUtils
}
