/*
 * Sealed set of authentication states: idle, a shown login or registration screen with country,
 * language and aaid, success with the user id and whether it was a registration, or an error as a
 * string resource id.
 */
package de.alrolia.shop.viewmodel

import androidx.annotation.StringRes
import app.country.Country
import utils.Language

sealed class AuthState {
    object Idle : AuthState()
    data class LoginScreenDisplayed(val country: Country, val userLanguage: Language, val showEmail: Boolean, val aaid: String) : AuthState()
    data class RegistrationScreenDisplayed(val country: Country, val userLanguage: Language, val aaid: String) : AuthState()
    data class Success(val userId: String, val isRegistration: Boolean) : AuthState()
    data class Error(@StringRes val errorResourceId: Int) : AuthState()
}
