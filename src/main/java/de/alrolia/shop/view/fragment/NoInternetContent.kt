/*
 * Draws a placeholder of a fixed-size tinted image above a centered headline. They sit in a column
 * that fills its parent with 24dp padding. No vertical arrangement is set, so the content starts
 * at the top.
 */
package de.alrolia.shop.view.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

internal val NoInternetContent: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        // The image is a 250dp square. Fit scales the drawable to fit inside it without cropping,
        // and the tint recolors its drawn pixels with the color resource.
        Image(
            painter = painterResource(R.drawable.no_internet),
            contentDescription = "noInternet",
            modifier = Modifier.size(250.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colorResource(R.color.black_000000_transparent_50))
        )
        // Full width lets the centered alignment span the whole column. Color, size and alignment
        // are layered onto h1 through copy.
        Text(
            stringResource(R.string.no_connection),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.typography.h1.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 24.sp,
                textAlign = TextAlign.Center
            ),
        )
    }
}
