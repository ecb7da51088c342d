/*
 * Arguments for a countries dialog; cancelable unless set otherwise.
 */
package de.alrolia.shop.view.popup

data class CountriesDialogArgs(val isCancelable: Boolean = true)
