/*
 * Holds one reusable composable row body: a bold download label auto-sized between 10 and 14 sp on
 * a single line, then a download icon 4 dp after it, with the text and the icon tint both taken
 * from R.color.main.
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
 * The lambda is a val of an object, so it is built once and every caller gets the same instance.
 * It needs a RowScope receiver, which lays out the label and then the icon side by side in the
 * order they are emitted.
 */
internal object DownloadButtonLambda1 {
    // Secondary button content: single-line download label followed by a tinted download icon.
    @JvmStatic
    @Suppress("unused")
    val lambda1Of3: @Composable RowScope.() -> Unit = {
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
