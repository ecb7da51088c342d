package de.alrolia.shop.presenter

import android.content.Context
import de.alrolia.shop.R
import de.alrolia.shop.model.interactor.HomePageInteractorBase
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.utils.isLowRamDevice
import androidx.fragment.app.FragmentActivity as FragmentActivityHost
import mvp.MvpPresenter
import app.home.view.SettingsView

class SettingsToggleSubscriber(private val presenter: SettingsPresenter, host: FragmentActivityHost) : MvpPresenter.SubscriberCallback<String>(presenter, false, false) {
    val context: Context = host
    override fun onCompleted() {
        // The icon follows the stored setting. Only the exact value "enabled" counts as on.
        presenter.view.setNotificationSwitchState(if (presenter.sharedPreferences.getNotificationSetting() == "enabled") R.drawable.ic_switch_on else R.drawable.ic_switch_off)
        // The permission-granted event is tracked on every success, whatever the setting.
        presenter.trackingService.track(TrackingEventFactory.buildNotificationPermissionGrantedEvent(presenter.pageViewId, context.isLowRamDevice()))
        if (presenter.sharedPreferences.getNotificationSetting() == "enabled"){
            // Push opt-in is reported only when the setting is "enabled".
            presenter.adjustEventLogger.trackPushOptIn(context)
            presenter.view.setNotificationSwitchState(R.drawable.ic_switch_on)
        }

    }
}
