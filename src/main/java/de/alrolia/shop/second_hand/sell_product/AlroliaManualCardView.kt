/*
 * Draws a fixed-width, tappable card for the manual option, with an "available soon" banner, a
 * camera image and two centred texts stacked inside it. The whole card is the click target, so a
 * tap anywhere on it calls the caller's onManualItemPressed. Colours, strings and the image all
 * come from app resources. Text styles start from the shared typography's h1 or body1, then
 * override colour, size, weight and alignment.
 */
@file:Suppress("DEPRECATION_ERROR")

package de.alrolia.shop.second_hand.sell_product

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * Stateless composable: it renders the same content on every call and reports taps only through
 * the given callback.
 */
@Composable
fun AlroliaManualCardView(onManualItemPressed: () -> Unit) {
    // Modifier order matters here. The shadow comes before the background so both use the same 5dp
    // rounded shape. The clickable comes before the bottom padding, so the 24dp padding still lies
    // inside the tappable, rippling area. The interaction source is remembered so it is kept
    // across recompositions. With bounded = true the ripple is clipped to the card, and role =
    // null sets no semantic role.
    Column(
        modifier = Modifier
            .width(180.dp)
            .shadow(
                elevation = 30.dp,
                shape = RoundedCornerShape(5.dp),
                ambientColor = colorResource(id = R.color.gray_686868),
                spotColor = colorResource(id = R.color.gray_686868)
            )
            .background(colorResource(id = R.color.gray_686868), RoundedCornerShape(5.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                role = null,
                onClick = onManualItemPressed
            )
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner fills the 180dp card width at 40dp high. The column has only bottom padding,
        // so the banner sits flush against the top edge. The column's spacedBy(10dp) adds a 10dp
        // gap after it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(colorResource(id = R.color.black_333333)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Shows white, bold 14sp text on the dark banner, with 8dp side padding so long
            // translations do not touch the card edges.
            Text(
                text = stringResource(id = R.string.available_soon),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = AppTypography.typography.h1.copy(
                    color = colorResource(id = R.color.white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        // The 8dp side padding sits inside the 78dp size, so the drawable gets 62dp of width and
        // 78dp of height. Fit scales it to fit that space without cropping.
        Image(
            painter = painterResource(id = R.drawable.ic_camera_black),
            contentDescription = "",
            modifier = Modifier
                .size(78.dp)
                .padding(horizontal = 8.dp),
            contentScale = ContentScale.Fit
        )
        // The title uses h1 as a base at 16sp bold, centred in case it wraps to more lines.
        Text(
            text = stringResource(id = R.string.manual),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = AppTypography.typography.h1.copy(
                color = colorResource(id = R.color.black_333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
        // The description is smaller (12sp, normal weight) and centred, so wrapped lines stay
        // balanced under the title.
        Text(
            text = stringResource(id = R.string.sell_any_product),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = AppTypography.typography.body1.copy(
                color = colorResource(id = R.color.black_333333),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        )
    }
}
