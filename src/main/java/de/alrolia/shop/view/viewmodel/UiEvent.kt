/*
 * One-off UI events: search, dismiss and refresh.
 */
package de.alrolia.shop.view.viewmodel

sealed class UiEvent {
    object Search : UiEvent()
    object Dismissed : UiEvent()
    object Refreshed : UiEvent()
}
