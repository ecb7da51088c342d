package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.RowScope as y_2
import androidx.compose.runtime.Composable

/**
 * Top-level properties forwarding to the object-held lambdas, so each name keeps one shared
 * instance.
 */
@Suppress("ktlint:standard:property-naming")
val downloadButtonLambda1: @Composable y_2.() -> Unit = DownloadButtonLambda1.lambda1Of3

@Suppress("ktlint:standard:property-naming")
val downloadButtonLambda2: @Composable y_2.() -> Unit = DownloadButtonLambda2.lambda2Of3

@Suppress("ktlint:standard:property-naming")
val downloadButtonLambda3: @Composable y_2.() -> Unit = DownloadButtonLambda3.lambda3Of3
