/*
 * Re-exports the sales list's loading placeholder item body and its empty-status item body as
 * top-level properties bound to their objects' lambdas.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
val mySalesListViewLambda1: @Composable LazyItemScope.() -> Unit = MySalesListViewLambda1.lambda1Of2

@Suppress("ktlint:standard:property-naming")
val mySalesListViewLambda2: @Composable LazyItemScope.() -> Unit = MySalesListViewLambda2.lambda2Of2
