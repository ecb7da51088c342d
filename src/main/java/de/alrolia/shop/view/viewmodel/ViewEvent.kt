/*
 * One-off events from the view model; Close is the only event here.
 */
package de.alrolia.shop.view.viewmodel

sealed class ViewEvent {
    object Close : ViewEvent()
}
