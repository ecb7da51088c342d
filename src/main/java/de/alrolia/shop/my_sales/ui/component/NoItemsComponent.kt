/*
 * Lays out an empty-list message as one centred column: a picture on top, then a bold title and a
 * plain subtitle in the same dark colour. All three values come from the caller.
 */
package de.alrolia.shop.my_sales.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

/**
 * Empty state of the sales list: an image, a bold title and a subtitle, centred.
 */
@Composable
fun NoItemsComponent(image: Painter, title: String, subtitle: String) {
    // spacedBy puts 12dp only between neighbours, image to title and title to subtitle. The 32dp
    // vertical padding gives the space above and below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // A null description marks the picture as decorative, so accessibility services skip it
        // and read only the two texts.
        Image(painter = image, contentDescription = null)
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Bold, color = colorResource(R.color.black_333333))
        )
        Text(
            text = subtitle,
            textAlign = TextAlign.Center,
            style = AppTypography.typography.body1.copy(color = colorResource(R.color.black_333333))
        )
    }
}
