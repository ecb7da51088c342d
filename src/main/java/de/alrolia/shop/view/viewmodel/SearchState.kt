/*
 * Search is in one of three states: empty, searching, or idle.
 */
package de.alrolia.shop.view.viewmodel

sealed class SearchState {
    object Empty : SearchState()
    object Searching : SearchState()
    object Idle : SearchState()
}
