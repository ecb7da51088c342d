/*
 * A shared no-op callback, passed where a click handler is expected but nothing should happen.
 */
package de.alrolia.shop.my_sales.ui.component

@Suppress("ktlint:standard:property-naming")
val MySalesListViewEmptyAction: () -> Unit = {}
