/*
 * Shows a full-screen empty state for when no products are left to display. It places an icon and
 * two centred text lines on a grey background. All content is grouped and centred vertically as
 * one block. The texts come from string resources, and their colours come from colour resources.
 */
package de.alrolia.shop.premium_campaigns.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

@Composable
fun NoProductView() {
    // fillMaxSize with Arrangement.Center centres the whole group on the screen. The background is
    // applied before the horizontal padding, so the grey covers the full width and only the
    // content is inset by 16 dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_gray_dddddd))
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fit scales the icon to fit the space without cropping it.
        Image(
            painter = painterResource(R.drawable.ic_no_plus),
            contentDescription = "",
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Kotlin's uppercase() with no arguments uses the root locale, so the headline is
            // upper-cased the same way on every device language.
            Text(
                text = stringResource(R.string.no_more_products_available).uppercase(),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = AppTypography.typography.body1.copy(
                    color = colorResource(R.color.main),
                    fontWeight = FontWeight.Bold
                )
            )
            Text(
                text = stringResource(R.string.try_once_again),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                style = AppTypography.typography.body1.copy(
                    color = colorResource(R.color.color_gray_d99555555),
                    fontWeight = FontWeight.Normal
                )
            )
        }
        // The trailing spacer is counted in the centred block. Its 10 dp shifts the visible
        // content up by 5 dp from the true centre of the screen.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
