/*
 * Holds a row body for a cancel-order button: one text line in the small typography, colored
 * R.color.black_333333 and built once as an object val.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * This label uses the small typography's fixed size and is not auto-sized like the download
 * labels.
 */
internal object OrderBoxViewLambda1 {
    // Secondary button content for cancelling an order.
    @JvmStatic
    @Suppress("unused")
    val lambda1Of2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.my_sales_cancel_order),
            style = AppTypography.smallTypography,
            color = colorResource(id = R.color.black_333333))
    }
}
