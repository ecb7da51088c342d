/*
 * Shows a full-width row with a gray info icon followed by body text, both aligned to the start
 * and the top. The caller's modifier is applied before the component's own padding and width.
 */
package de.alrolia.shop.view.ui.second_hand

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography

@Composable
fun InfoComponentWithIcon(modifier: Modifier = Modifier, text: String) {
    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 18.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The 13dp end padding is the only gap between the icon and the text.
        Icon(
            painter = painterResource(R.drawable.info_gray_italic_icon),
            contentDescription = "info button",
            modifier = Modifier.padding(end = 13.dp),
        )

        Text(
            text = text,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start,
            style = AppTypography.typography.body1,
        )
    }
}
