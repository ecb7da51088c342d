/*
 * Two states for whether the user is signed in, checked by `AuthStatusChecker`.
 */
package de.alrolia.shop.utils

sealed class AuthState {
    object Authenticated : AuthState()
    object Unauthenticated : AuthState()
}
