package de.alrolia.shop.presenter

import de.alrolia.shop.exception.BusinessException
import de.alrolia.shop.model.interactor.HomePageInteractorBase
import de.alrolia.shop.model.interactor.SecondHandRepository
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveString
import de.alrolia.shop.model.preferences.saveStringInBackground
import de.alrolia.shop.model.tracking.TrackingService
import de.alrolia.shop.model.utils.isLowRamDevice
import de.alrolia.shop.use_cases.GetPaymentsBalanceUseCase
import de.alrolia.shop.utils.AuthStatusChecker
import androidx.fragment.app.FragmentActivity as FragmentActivityHost
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.locale.LocalizedSettings
import mvp.MvpPresenter
import app.tracking.AdjustTracker
import app.home.view.SettingsView

class SettingsPresenter : MvpPresenter<SettingsView, HomePageInteractorBase>() {


    @Inject
    lateinit var analyticsTracker: LocalizedSettings

    @Inject
    lateinit var secondHandRepository: SecondHandRepository

    @Inject
    lateinit var trackingService: TrackingService
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var getPaymentsBalanceUseCase: GetPaymentsBalanceUseCase

    @Inject
    lateinit var secondHandFeatureAccessManager: AuthStatusChecker

    @Inject
    lateinit var remoteConfig: AdjustTracker

    @Inject
    lateinit var sharedPreferences: AppPreferences


    /**
     * Both requests run only for a logged-in user. Each is launched in its own new scope on
     * coroutineDispatcher, so they run independently, and no reference to either scope is kept.
     */
    fun getSellerData() {
        if (secondHandFeatureAccessManager.isLoggedIn()) {
            CoroutineScope(coroutineDispatcher).launch {
                try {
                    secondHandRepository.getSellerAccountSuspend().i(
                        SellerDataObserver(this@SettingsPresenter)
                    )
                } catch (e: BusinessException) {
                    // Only a BusinessException from the seller request is caught; its message goes
                    // to the view if one is attached.
                    view?.showError(e.errorMessage)
                }
            }
            CoroutineScope(coroutineDispatcher).launch {
                try {
                    getPaymentsBalanceUseCase.getPaymentsBalance()
                } catch (e: BusinessException) {
                    // A failed balance request overwrites the stored "paymentsBalance" entry with
                    // an empty string, so the earlier value is not kept.
                    sharedPreferences.preferences.saveString("paymentsBalance", "")
                }
            }
        }
    }


    fun updateNotificationSetting(activity: FragmentActivityHost) {
        // Only low-RAM devices write the setting in the background; all other devices take the
        // else branch.
        if (activity.isLowRamDevice()) {
            // The stored value flips: if getLanguage() returns "enabled", "notEnabled" is written,
            // otherwise "enabled".
            sharedPreferences.preferences.saveStringInBackground(
                    "notificationEnabled",
                    if (sharedPreferences.getLanguage() == "enabled") "notEnabled" else "enabled"
            ).i(
                    UserPreferencesCallback(
                            this,
                            activity
                    )
            )
        } else {
            // The view is dismissed first, then notifications are turned off.
            view.dismiss()
            sharedPreferences.setNotificationEnabled(false)

        }
    }
}
