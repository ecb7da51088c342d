/*
 * Defines the body of the shipper info row once: a gray info icon followed by the string resource
 * select_at_least_one_option, laid out in a row and vertically centred. Because the lambda is
 * stored in an object field, the same instance is reused on every recomposition, and
 * SelectShipperInfoLabel wraps it in a Surface.
 */
package de.alrolia.shop.view.ui.second_hand.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography as AppTextStyles

/**
 * Holds the content shown inside the shipper info label as a single shared instance.
 */
internal object ComposableSingletonsSelectShipperInfoLabel {
    @JvmField
    val infoLabelContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 13.dp,
                end = 25.dp,
                bottom = 13.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.info_gray_italic_icon),
                    contentDescription = "info button",
                    modifier = Modifier.padding(end = 13.dp),
                )
                Column(verticalArrangement = Arrangement.Top) {
                    // The explicit fontWeight and textAlign arguments override any values set in
                    // labelStyle, so the text is always normal weight and start-aligned.
                    Text(
                        stringResource(R.string.select_at_least_one_option),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        style = AppTextStyles.labelStyle,
                    )
                }
            },
        )
    }
}
