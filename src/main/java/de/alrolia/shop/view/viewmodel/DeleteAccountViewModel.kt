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
import rx.internal.operators.d0_2
import rx.internal.util.InternalObservableUtils
import rx.internal.util.b_2

class DeleteAccountViewModel(
    private val sharedPreferences: AppPreferences,
    private val homePageInteractor: HomePageInteractorImpl,
    private val accountInteractor: AuthApiHolder
) : ViewModel() {

    private val userDataState = MutableStateFlow<UserDataState>(UserDataState.Loading)
    val userData: StateFlow<UserDataState> = userDataState

    fun loadUserData() {
        viewModelScope.launch {
            val userData = sharedPreferences.username
            userDataState.value = UserDataState.UserDataRetrieved(userData)
        }
    }

    fun logOutUser() {
        // Without a stored token, logout is sent with an empty string.
        val logoutRequest = accountInteractor.authApi.logout(sharedPreferences.authToken ?: "")
            .g(zo.a_2.b())
            .c(uo.a_2.a())
        // Logout failures go to LogoutErrorAction.
        so.o_2(d0_2(logoutRequest, Actions.a, so.q_2(LogoutErrorAction())))
            .f({
                // Stored tutorial ids are reset to an empty string when the user is logged out.
                sharedPreferences.preferences.saveString("tutorial_displayed_ids", "")
                // isLogged is cleared before Emarsys is set up again and before the home page is
                // reloaded.
                sharedPreferences.isLogged = false
                EmarsysIntegration.setUpEmarsys()
                val homePageRequest = so.k_2.e(PageDataCallable(homePageInteractor, 1))
                // Applies the interactor's transformer to the home page request
                val abc = homePageInteractor.transformer.a(homePageRequest) as so.k_2<Any?>
                abc.i(b_2(HomePageReloadAction(this), InternalObservableUtils.b, Actions.a))
            }, Actions.a())
    }
}
