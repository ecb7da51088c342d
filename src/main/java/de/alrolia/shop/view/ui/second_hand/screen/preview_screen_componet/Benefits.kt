/*
 * Draws a grey banner of benefit tiles, each tile an icon above a short centered caption. Benefits
 * provides the banner surface and hands its content to benefitsLambda, and BenefitItem lays out
 * one icon-caption pair.
 */
package de.alrolia.shop.view.ui.second_hand.screen.preview_screen_componet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun BenefitItem(imageId: Int, text: String) {
    // Capping the width at 100dp makes longer captions wrap under the icon instead of widening the
    // tile.
    Column(
        modifier = Modifier.sizeIn(minWidth = 0.dp, maxWidth = 100.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = imageId),
            contentDescription = "item icon"
        )

        // The explicit color and 14sp size take precedence over the same attributes in
        // benefitTextStyle.
        Text(
            text = text,
            color = colorResource(id = R.color.black_333333),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.benefitTextStyle
        )
    }
}

@Composable
fun Benefits() {
    // Padding comes before height, so the 102dp height applies inside the 16dp top inset and the
    // banner takes 118dp in total, with no bottom gap.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .height(102.dp),
        color = colorResource(id = R.color.color_gray_ecedf3),
        content = benefitsLambda,
    )
}
