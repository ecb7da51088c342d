package de.alrolia.shop.view.viewmodel

import rx.functions.Action1

/** Once the home page data is reset after logout, the user data is gone: the screen goes to login. */
class HomePageReloadAction(private val viewModel: DeleteAccountViewModel) : Action1<Any?> {
    override fun call(result: Any?) {
        viewModel.userDataState.value = UserDataState.Empty
    }
}
