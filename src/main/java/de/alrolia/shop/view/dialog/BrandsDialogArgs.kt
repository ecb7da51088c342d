/*
 * Carries the brand name a brands dialog starts with, defaulting to a fixed quoted string.
 */
package de.alrolia.shop.view.dialog

data class BrandsDialogArgs(val currentBrandName: String = "\"\"")
