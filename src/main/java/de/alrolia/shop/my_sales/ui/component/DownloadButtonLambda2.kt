/*
 * Holds one reusable composable row body that shows the storage-permission request as a single
 * bold line, auto-sized from 10 to 14 sp.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AutoSizeText
import de.alrolia.shop.view.ui.common.FontSizeRange

/**
 * Unlike the download variants, the label uses R.color.black_333333 instead of the main color, and
 * the row holds only text with no icon.
 */
internal object DownloadButtonLambda2 {
    // Secondary button content asking for the storage permission.
    @JvmStatic
    @Suppress("unused")
    val lambda2Of3: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.grant_storage_permission)
        val textStyle = AppTypography.smallTypography.copy(
            fontWeight = FontWeight.ExtraBold
        )

        AutoSizeText(
            text = text,
            fontSizeRange = FontSizeRange(10.sp, 14.sp),
            color = colorResource(id = R.color.black_333333),
            maxLines = 1,
            style = textStyle
        )
    }
}
