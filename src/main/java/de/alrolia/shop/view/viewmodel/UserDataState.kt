/*
 * User data is empty, loading, or retrieved with the username.
 */
package de.alrolia.shop.view.viewmodel

sealed class UserDataState {
    object Empty : UserDataState()
    object Loading : UserDataState()
    data class UserDataRetrieved(val username: String) : UserDataState()
}
