/*
 * Maps the preferences' login flag to an `AuthState` and compares it back to `Authenticated`. As a
 * result, `isLoggedIn()` returns the same value as `sharedPreferences.isLoggedIn()`.
 */
package de.alrolia.shop.utils

import de.alrolia.shop.model.preferences.AppPreferences

class AuthStatusChecker(private val sharedPreferences: AppPreferences) {
    fun isLoggedIn(): Boolean {
        val status: AuthState = if (sharedPreferences.isLoggedIn()) {
            AuthState.Authenticated
        } else {
            AuthState.Unauthenticated
        }
        return status == AuthState.Authenticated
    }
}
