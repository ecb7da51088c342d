/*
 * Re-exports the three download button row bodies as top-level properties, each bound to the
 * lambda held in its matching object, so callers need not reach into those objects.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming")
val downloadButtonLambda1: @Composable RowScope.() -> Unit = DownloadButtonLambda1.lambda1Of3

@Suppress("ktlint:standard:property-naming")
val downloadButtonLambda2: @Composable RowScope.() -> Unit = DownloadButtonLambda2.lambda2Of3

@Suppress("ktlint:standard:property-naming")
val downloadButtonLambda3: @Composable RowScope.() -> Unit = DownloadButtonLambda3.lambda3Of3
