/*
 * Drives the change-password screen. It checks the two entered passwords, changes the password
 * with the stored reset code, then logs in with the new one, and reports each outcome through
 * LiveData as a toast, an error dialog or a login redirect. The results of checking the reset code
 * arrive through onResetCodeChecked and onResetCodeError. Callers must set resetCode, query and
 * pageViewId before submit or the tracking calls, because those fields are read when the call
 * runs. All Rx work sits in one composite subscription, which is cancelled in onCleared.
 */
package de.alrolia.shop.forgot_password.change_password

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.alrolia.shop.R
import de.alrolia.shop.forgot_password.ForgotPasswordInteractor
import de.alrolia.shop.forgot_password.TextValidator
import de.alrolia.shop.model.response.cart.UserData
import de.alrolia.shop.model.tracking.TrackingEventFactory
import de.alrolia.shop.model.tracking.events.AccountPasswordResetEvent
import de.alrolia.shop.model.tracking.model.QueryItem
import java.util.Locale
import rx.functions.Actions

class ChangePasswordViewModel(val interactor: ForgotPasswordInteractor, val textValidator: TextValidator) : ViewModel(),
    ChangePasswordActions {
    /**
     * Holds each subscription started by changePasswordAndLoginUser, so onCleared can stop
     * callbacks from writing LiveData after the ViewModel is cleared.
     */
    val subscriptions by lazy { rx.subscriptions.CompositeSubscription() }

    private val _changePasswordLiveData by lazy { MutableLiveData<UiMessage>() }
    /**
     * Exposes the same mutable instance as the private field, so observers and writers share one
     * object; this initializer forces the lazy value at construction.
     */
    val changePasswordLiveData: MutableLiveData<UiMessage> = _changePasswordLiveData

    private val _loginRedirectLiveData by lazy { MutableLiveData<Boolean>() }
    val loginRedirectLiveData: MutableLiveData<Boolean> = _loginRedirectLiveData

    val password = MutableLiveData<String>()

    val confirmPassword = MutableLiveData<String>()

    /**
     * Sent along with the new password; it stays empty unless the caller sets it.
     */
    var resetCode = ""

    var query: List<QueryItem> = emptyList()
    var pageViewId = ""

    override fun submit() {
        val newPassword = password.value
        // Equality is checked first, so mismatched input such as "abc1" and "abc2" shows the
        // no-match toast without calling the validator; two nulls count as equal and leave the
        // decision to the validator.
        if (newPassword == confirmPassword.value && textValidator.isValid(newPassword)) {
            // Reads password.value again instead of newPassword; the !! throws if it is null at
            // this point.
            changePasswordAndLoginUser(password.value!!)
        } else {
            changePasswordLiveData.value = UiMessage.ToastMessage(R.string.change_password_no_match)
        }
    }

    override fun onCleared() {
        subscriptions.unsubscribe()
    }

    fun changePasswordAndLoginUser(password: String) {
        // The chain changes the password, shows the success toast, logs in with the same password,
        // tracks the reset and redirects. If the change step fails, the try-again toast appears
        // and the error still reaches the subscriber's dialog. If the login fails, there is no
        // toast: the error is only logged and the dialog is shown.
        val passwordChanged = interactor.changePassword(resetCode, password)
            .doOnNext(rx.functions.Action1<Unit> {
                changePasswordLiveData.value =
                    UiMessage.ToastMessage(R.string.change_password_successful)
            })
        // Reacts to the error without consuming it, so it still reaches the subscriber
        val passwordChangeReported = passwordChanged.doOnError(
                rx.functions.Action1<Throwable> {
                    changePasswordLiveData.value =
                        UiMessage.ToastMessage(R.string.change_password_try_again)
                    timber.log.Timber.e(it)
                }
        )
        val loggedIn = passwordChangeReported
            .flatMap(rx.functions.Func1<Unit, rx.Observable<UserData>> { interactor.login(password) })
            .doOnNext(rx.functions.Action1<UserData> { trackPasswordReset() })
        val loginReported = loggedIn.doOnError(
                rx.functions.Action1<Throwable> { timber.log.Timber.e(it) }
        )
        subscriptions.add(
            loginReported.subscribe(rx.functions.Action1<UserData> {
                // Tells the observer that login succeeded and the screen can redirect.
                loginRedirectLiveData.value = true
            }, rx.functions.Action1<Throwable> {
                changePasswordLiveData.value = UiMessage.DialogMessage()
            })
        )
    }

    /**
     * The reset code from the link was accepted: the reset page counts as displayed.
     */
    fun onResetCodeChecked() {
        // The action reads query and pageViewId when it is invoked, so both must be set before
        // this call.
        CheckResetCodeAction(this).invoke(null)
    }

    /**
     * The reset code was refused (unknown or expired): the dialog leads the user on.
     */
    fun onResetCodeError(error: Throwable) {
        timber.log.Timber.e(error)
        changePasswordLiveData.value = UiMessage.DialogMessage()
    }

    private fun trackPasswordReset() {
        // The language enum name is upper-cased with the device locale, so a name "de" becomes
        // "DE".
        val country = TrackingEventFactory.getSharedPreferences().getLanguage().name.uppercase(Locale.getDefault())
        val userId = TrackingEventFactory.getSharedPreferences().getShopVisitorId()
        val sessionId = TrackingEventFactory.sessionId
        val eventId = android.support.v4.media.a_2.a()
        // With no breadcrumbs recorded, a single "welcome" entry is sent instead of an empty list.
        val breadcrumbs = if (TrackingEventFactory.breadcrumbs.isEmpty()) {
            listOf("welcome")
        } else {
            TrackingEventFactory.breadcrumbs
        }
        val platform = TrackingEventFactory.getPlatform()
        // An empty test-group set is sent as null rather than as an empty list.
        val segments = if (TrackingEventFactory.getSharedPreferences().getTestGroupSet().isEmpty()) {
            null
        } else {
            TrackingEventFactory.getSharedPreferences().getTestGroupSet().toList()
        }
        val consents = TrackingEventFactory.buildConsents()
        val appVersion = TrackingEventFactory.buildSourceId()
        // Nothing is sent when the interactor has no tracking service. Unlike the page-displayed
        // event, this event carries no query.
        interactor.trackingService?.track(
            AccountPasswordResetEvent(
                TrackingEventFactory.currentScreen,
                country,
                null,
                null,
                userId,
                sessionId,
                null,
                eventId,
                true,
                pageViewId,
                null,
                segments,
                breadcrumbs,
                platform,
                appVersion,
                consents
            )
        )
    }
}
