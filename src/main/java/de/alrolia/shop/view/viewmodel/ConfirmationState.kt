/*
 * Visibility of a confirmation, either hidden or shown.
 */
package de.alrolia.shop.view.viewmodel

sealed class ConfirmationState {
    object Hidden : ConfirmationState()
    object Shown : ConfirmationState()
}
