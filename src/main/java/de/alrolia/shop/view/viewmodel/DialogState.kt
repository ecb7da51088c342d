/*
 * A dialog is either dismissed or showing an error with a title and message.
 */
package de.alrolia.shop.view.viewmodel

sealed class DialogState {
    object Dismissed: DialogState()
    data class Error(val title: String = "", val message: String = ""): DialogState()
}
