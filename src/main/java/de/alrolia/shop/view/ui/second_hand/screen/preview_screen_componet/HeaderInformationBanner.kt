/*
 * Draws a full-width yellow strip with a centered preview notice read from string resources. It
 * takes no parameters, so its look depends only on the color, string and typography resources it
 * reads.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun HeaderInformationBanner() {
    // The text is centered on both axes: Arrangement.Center places it horizontally and
    // CenterVertically aligns it inside the strip, whose height comes from the text plus its
    // padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.color_yellow_f4be2c)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two padding calls add up to 4 dp above and below, plus an extra 6 dp on the start
        // side only. The explicit 12.sp fontSize takes precedence over any size set in bannerText.
        Text(
            text = stringResource(R.string.this_is_a_preview),
            modifier = Modifier
                .padding(vertical = 4.dp)
                .padding(start = 6.dp),
            color = colorResource(id = R.color.black_333333),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.bannerText
        )
    }
}
