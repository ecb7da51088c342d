/*
 * Exposes resendEmailResult, a lazily created live value of string resource ids that the activity
 * shows as toasts.
 */
package de.alrolia.shop.resend_email_verification

import androidx.lifecycle.MutableLiveData
import de.alrolia.shop.model.preferences.AppPreferences
import mvp.MvpPresenter

class ResendEmailPopupPresenter(val sharedPreferences: AppPreferences) : MvpPresenter<Any, ResendEmailPopupInteractor>() {

    val resendEmailResult by lazy { MutableLiveData<Int>() }
}
