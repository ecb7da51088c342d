/*
 * Shows a full-screen offline message: a tinted 250dp illustration above a centered "no
 * connection" text on the main background color. It reads no state and takes no parameters, so it
 * renders the same each time it is called.
 */
package de.alrolia.shop.view.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun NoInternetContent() {
    // The two chained paddings add up, so content is inset 48dp from the top (24 + 24) and 24dp
    // from the other edges; items stack from the top instead of being centered vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.main_background))
            .padding(top = 24.dp)
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        Image(
            painter = painterResource(R.drawable.no_internet),
            contentDescription = "noInternet",
            modifier = Modifier.size(250.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.black_000000_transparent_50)),
        )

        Text(
            text = stringResource(R.string.no_connection),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.typography.body1.copy(
                color = colorResource(R.color.black_333333),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
            )
        )
    }
}
