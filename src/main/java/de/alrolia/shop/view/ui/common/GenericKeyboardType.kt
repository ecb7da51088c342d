/*
 * Picks the input mode of GenericInputDialogScreen: free text or numeric filter.
 */
package de.alrolia.shop.view.ui.common

enum class GenericKeyboardType {
    Text, Numbers,
}
