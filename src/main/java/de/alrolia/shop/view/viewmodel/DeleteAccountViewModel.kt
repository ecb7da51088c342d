/*
 * Shows the stored user email and cancels the account. Loading the email is a direct read from
 * preferences into the state flow, which is exposed read-only as userData. Cancelling runs the API
 * call on the io scheduler. On success it clears local login data, sets up Emarsys again and
 * reloads the home page, passing each result to HomePageReloadAction.
 */
package de.alrolia.shop.view.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.alrolia.shop.EmarsysIntegration
import de.alrolia.shop.model.interactor.AuthApiHolder
import de.alrolia.shop.model.interactor.HomePageInteractorImpl
import de.alrolia.shop.model.preferences.AppPreferences
import de.alrolia.shop.model.preferences.saveString
import g.LogoutErrorAction
import app.tasks3.PageDataCallable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rx.functions.Actions
import rx.internal.util.InternalObservableUtils
import rx.internal.util.ActionSubscriber

class DeleteAccountViewModel(
    private val sharedPreferences: AppPreferences,
    private val homePageInteractor: HomePageInteractorImpl,
    private val accountInteractor: AuthApiHolder
) : ViewModel() {

    internal val userDataState = MutableStateFlow<UserDataState>(UserDataState.Loading)
    val userData: StateFlow<UserDataState> = userDataState

    fun loadUserData() {
        viewModelScope.launch {
            val userData = sharedPreferences.getUserEmail()
            userDataState.value = UserDataState.UserDataRetrieved(userData)
        }
    }

    fun logOutUser() {
        // A missing token is sent as an empty string. Errors reach LogoutErrorAction, and the
        // empty error callback in subscribe keeps RxJava from throwing
        // OnErrorNotImplementedException.
        val logoutRequest = accountInteractor.authApi.cancelAccount(sharedPreferences.getToken() ?: "")
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        logoutRequest.doOnError(LogoutErrorAction())
            .subscribe({
                sharedPreferences.preferences.saveString("tutorial_displayed_ids", "")
                // The flag is cleared before the Emarsys setup and the home page reload, so those
                // run with the user marked as logged out.
                sharedPreferences.isLogged = false
                EmarsysIntegration.setUpEmarsys()
                val homePageRequest = rx.Observable.fromCallable(PageDataCallable(homePageInteractor, 1))
                // Applies the interactor's transformer to the home page request
                val abc = homePageInteractor.applySchedulers<Any?>().call(homePageRequest) as rx.Observable<Any?>
                abc.subscribe(ActionSubscriber(HomePageReloadAction(this), {}, {}))
            }, {})
    }
}
