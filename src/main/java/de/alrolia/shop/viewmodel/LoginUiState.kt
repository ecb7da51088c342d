/*
 * Idle carries nothing. The two screen states carry the country, the preselected language and
 * aaid, and only the login state adds the email error flag.
 */
package de.alrolia.shop.viewmodel

import app.country.Country
import utils.Language

/** What the login / registration screen shows. */
sealed class LoginUiState {
    object Idle : LoginUiState()

    data class LoginScreenDisplayed(
        val language: Country,
        val initialSelectedLanguage: Language,
        val showEmailError: Boolean,
        val aaid: String,
    ) : LoginUiState()

    data class RegistrationScreenDisplayed(
        val language: Country,
        val initialSelectedLanguage: Language,
        val aaid: String,
    ) : LoginUiState()

    /**
     * customerId is nullable, so a Success can hold no id.
     */
    data class Success(val customerId: String?, val flagForRegistration: Boolean) : LoginUiState()

    data class Error(val messageId: Int) : LoginUiState()
}
