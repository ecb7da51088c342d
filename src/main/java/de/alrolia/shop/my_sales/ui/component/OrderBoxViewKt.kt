package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.RowScope as y_2
import androidx.compose.runtime.Composable

/**
 * Top-level aliases forwarding to the cancel and confirm-shipment button contents.
 */
@Suppress("ktlint:standard:property-naming")
val orderBoxViewLambda1: @Composable y_2.() -> Unit = OrderBoxViewLambda1.lambda1Of2

@Suppress("ktlint:standard:property-naming")
val orderBoxViewLambda2: @Composable y_2.() -> Unit = OrderBoxViewLambda2.lambda2Of2
