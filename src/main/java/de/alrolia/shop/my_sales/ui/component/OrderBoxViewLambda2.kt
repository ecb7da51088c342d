/*
 * Holds a row body for a shipment-confirmation button: an extra-bold label in the small typography
 * followed by a checkmark icon, both in R.color.white.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * White matches the text color OrderBoxView uses on its primary buttons. The checkmark gets 8 dp
 * of start padding, twice the gap used beside the download icon, and the lambda is built once as
 * an object val.
 */
internal object OrderBoxViewLambda2 {
    // Primary button content: shipment confirmation label followed by a tinted checkmark.
    @JvmStatic
    @Suppress("unused")
    val lambda2Of2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.confirm_shipment),
            style = AppTypography.smallTypography.copy(fontWeight = FontWeight.ExtraBold),
            color = colorResource(id = R.color.white)
        )

        Image(
            painter = painterResource(R.drawable.ic_checkmark),
            contentDescription = "",
            modifier = Modifier.padding(start = 8.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.white))
        )
    }
}
