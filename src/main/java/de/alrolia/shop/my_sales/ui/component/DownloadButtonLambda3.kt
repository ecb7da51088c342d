/*
 * Holds a composable row body that draws the same thing as DownloadButtonLambda1: a single-line
 * bold download label auto-sized from 10 to 14 sp, then a download icon with 4 dp of start
 * padding.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import de.alrolia.shop.view.ui.common.AutoSizeText
import de.alrolia.shop.view.ui.common.FontSizeRange

/**
 * The label color and the icon tint both read R.color.main through colorResource, so changing that
 * resource recolors both together. As an object val, the lambda is built once and shared by every
 * reference to it.
 */
internal object DownloadButtonLambda3 {
    // Secondary button content: single-line download label followed by a tinted download icon.
    @JvmStatic
    @Suppress("unused")
    val lambda3Of3: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.download)
        val textStyle = AppTypography.smallTypography.copy(
            fontWeight = FontWeight.ExtraBold
        )

        AutoSizeText(
            text = text,
            fontSizeRange = FontSizeRange(10.sp, 14.sp),
            color = colorResource(id = R.color.main),
            maxLines = 1,
            style = textStyle
        )

        Image(
            painter = painterResource(R.drawable.ic_download),
            contentDescription = "",
            modifier = Modifier.padding(start = 4.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.main))
        )
    }
}
