/*
 * Drives the forgot-password and change-password screens: it validates and sends the reset
 * request, can resend it, and reports outcomes through LiveData. Requests go straight to
 * interactor.authApi on the interactor's schedulers. Each subscription is collected in one
 * CompositeSubscription, which onCleared unsubscribes. A successful request stores the email under
 * resetPasswordEmail, where ForgotPasswordInteractor.login later reads it.
 */
package de.alrolia.shop.forgot_password

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import rx.subscriptions.CompositeSubscription
import de.alrolia.shop.api.body.ForgotPasswordBody
import de.alrolia.shop.forgot_password.change_password.ChangePasswordActions
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveString
import utils.SingleLiveEvent

class ForgotPasswordViewModel(
    private val interactor: ForgotPasswordInteractor,
    private val sharedPreferences: AppPreferences,
    val analytics: de.alrolia.shop.model.tracking.TrackingService
) : ViewModel(), ForgotPasswordActions, ChangePasswordActions {

    private val subscription = lazy { CompositeSubscription() }

    private val resetPasswordEventLazy = lazy { SingleLiveEvent<Boolean>() }
    private val backToLoginLiveDataLazy = lazy { MutableLiveData<Boolean>() }
    private val resendEmailLiveDataLazy = lazy { MutableLiveData<Boolean>() }
    /**
     * The public fields read each lazy during construction, so all three LiveData objects exist
     * from the start and always share the lazy instance.
     */
    val resetPasswordEvent: SingleLiveEvent<Boolean> = resetPasswordEventLazy.value
    val backToLoginLiveData: MutableLiveData<Boolean> = backToLoginLiveDataLazy.value
    val resendEmailLiveData: MutableLiveData<Boolean> = resendEmailLiveDataLazy.value

    /**
     * Source of the address for both submit and resendEmail.
     */
    val emailLiveData = MutableLiveData<String>()

    /**
     * The email is saved only on success, and login later reads it from there. A failure emits
     * false on resetPasswordEvent.
     */
    override fun resetPassword(email: String) {
        subscription.value.add(
            interactor.authApi.forgotPassword(ForgotPasswordBody(email))
                .subscribeOn(interactor.scheduler.scheduler)
                .observeOn(interactor.scheduler.source)
                .subscribe(
                    {
                        // Saved before the event fires, so an observer reacting to true can
                        // already read it.
                        sharedPreferences.preferences.saveString("resetPasswordEmail", email)
                        resetPasswordEventLazy.value.value = true
                    },
                    {
                        resetPasswordEventLazy.value.value = false
                    }
                )
        )
    }

    override fun backToLogin() {
        // Always posts true; LiveData keeps the value, so an observer that attaches later receives
        // it too.
        backToLoginLiveDataLazy.value.value = true
    }

    override fun submit() = emailLiveData.value.let {
        // The !! runs only after isEmpty is false, so the value is non-null there.
        if (!TextUtils.isEmpty(it) && Patterns.EMAIL_ADDRESS.matcher(it!!).matches())
            resetPassword(it)
        else
            Unit
    }

    /**
     * Resends to the current emailLiveData value without validating it. If the value is null,
     * nothing happens. A failure emits false on resendEmailLiveData.
     */
    override fun resendEmail() {
        emailLiveData.value?.let {
            subscription.value.add(
                interactor.authApi
                    .forgotPassword(ForgotPasswordBody(it))
                    .subscribeOn(interactor.scheduler.scheduler)
                    .observeOn(interactor.scheduler.source)
                    .subscribe(
                        {
                            // Unlike resetPassword, success here does not store the address again.
                            resendEmailLiveDataLazy.value.value = true
                        },
                        {
                            resendEmailLiveDataLazy.value.value = false
                        }
                    )
            )
        }
    }

    override fun onCleared() {
        // Cancels pending forgotPassword requests, so no result reaches the LiveData after the
        // view model is cleared.
        subscription.value.unsubscribe()
    }
}
